package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Pictures that look like the picture taken just before them. */
public class SimilarImageItem extends AnalysisItem {
    public List<ImageInfo> images = new ArrayList<>();
    public long similarSize;
    public long deletedSize;

    public SimilarImageItem() {
        type = 2;
    }
}
