package unnamed;

/** One card of the image analysis page; type 1 low resolution, 2 similar images, 3 the summary. */
public class AnalysisItem {
    public int type;
}
