/*
 * Builds an alert with a cancel button that only closes it and a retry button that calls back to
 * the owner, which decides what retrying does.
 */
package com.fennomex.camera.lite.faceswap.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

/** Tells the user a face swap failed and offers to try again. */
public class FaceSwapRetryDialog {

    public interface Callback {
        void onRetry();
    }

    private final Activity activity;
    private final Callback callback;

    public FaceSwapRetryDialog(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void showDialog() {
        // Nothing is shown for an activity that is finishing, since its window is going away.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.swap_swap_camera_common_error_title)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onRetry();
                    }
                })
                .show();
    }
}
