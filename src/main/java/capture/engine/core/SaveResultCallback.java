package capture.engine.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Ends a capture: a camera opened for a result returns the saved picture to its caller; otherwise
 * the camera activity is told through forwardCameraResult-style callbacks of its own.
 */
public class SaveResultCallback {
    private final Activity activity;

    public SaveResultCallback(Activity activity) {
        this.activity = activity;
    }

    public void onSaved(Uri uri) {
        if (activity != null && activity.getCallingActivity() != null) {
            activity.setResult(Activity.RESULT_OK, new Intent().setData(uri));
            activity.finish();
        }
    }

    public void onFailed() {
        if (activity != null && activity.getCallingActivity() != null) {
            activity.setResult(Activity.RESULT_CANCELED);
        }
    }
}
