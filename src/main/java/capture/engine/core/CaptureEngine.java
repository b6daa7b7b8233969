package capture.engine.core;

import android.content.Context;
import android.view.View;

/** Holds the camera screen while it is shown, so capture tasks can reach its context. */
public class CaptureEngine {
    private static final CaptureEngine INSTANCE = new CaptureEngine();
    private View owner;

    public static CaptureEngine getInstance() {
        return INSTANCE;
    }

    public void register(View owner) {
        this.owner = owner;
    }

    public Context getContext() {
        return owner == null ? null : owner.getContext().getApplicationContext();
    }

    public void release() {
        owner = null;
    }
}
