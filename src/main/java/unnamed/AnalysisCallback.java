package unnamed;

/** The page an image analysis reports to. */
public interface AnalysisCallback {
    void setTask(AnalysisTask task);

    boolean isClosed();

    void onItemAnalyzed(AnalysisItem item);
}
