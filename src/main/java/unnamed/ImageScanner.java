package unnamed;

import android.content.Context;

/** Prepares the analysis of the device's photo library for a page. */
public class ImageScanner {
    private final AnalysisCallback callback;

    public ImageScanner(AnalysisCallback callback) {
        this.callback = callback;
    }

    public void scan() {
        callback.setTask(new AnalysisTask(((Context) callback).getApplicationContext(), callback));
    }
}
