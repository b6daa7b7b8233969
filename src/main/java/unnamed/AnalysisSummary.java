package unnamed;

/** How the pictures' total size splits into low resolution, similar and other pictures. */
public class AnalysisSummary extends AnalysisItem {
    public long lowResolutionSize;
    public long similarSize;
    public long otherSize;
    public long totalImageSize;

    public AnalysisSummary() {
        type = 3;
    }
}
