package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Pictures below the resolution worth keeping, and the size of all pictures scanned. */
public class LowResolutionItem extends AnalysisItem {
    public List<ImageInfo> images = new ArrayList<>();
    public long lowResolutionSize;
    public long totalImageSize;
    public long deletedSize;

    public LowResolutionItem() {
        type = 1;
    }
}
