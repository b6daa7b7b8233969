package capture.engine.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fennomex.camera.lite.activites.CameraActivity;
import com.fennomex.camera.lite.model.filter.helper.FilterCatalog;

/**
 * Ends a capture: a camera opened for a result returns the saved picture to its caller; otherwise
 * the camera activity shows it on its result page.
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
        } else if (activity instanceof CameraActivity) {
            final String path = uri.getPath();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing()) {
                        ((CameraActivity) activity).showCompleteFragment(path, path, FilterCatalog.originalFilter.id);
                    }
                }
            });
        }
    }

    public void onFailed() {
        if (activity != null && activity.getCallingActivity() != null) {
            activity.setResult(Activity.RESULT_CANCELED);
        }
    }
}
