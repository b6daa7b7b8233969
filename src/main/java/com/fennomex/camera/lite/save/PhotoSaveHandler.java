package com.fennomex.camera.lite.save;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fennomex.camera.lite.activites.CameraActivity;
import com.fennomex.camera.lite.pip.model.PipItem;

/**
 * Receives a saved photo on the main thread and shows it: the capture-complete page, or the
 * camera screen's own result handling.
 */
public class PhotoSaveHandler extends Handler {
    private final Activity activity;
    private final PipItem pipItem;
    private final int orientation;
    private int fromType;

    public PhotoSaveHandler(Activity activity, PipItem pipItem, int orientation) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.pipItem = pipItem;
        this.orientation = orientation;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    /** A capture that could not be written: the user is told and the camera takes the next one. */
    public void onSaveFailed(final int filterId) {
        post(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof CameraActivity && !activity.isFinishing()) {
                    android.widget.Toast.makeText(activity, com.ImageCutter.PhotoEditor.CutPastePhoto.R.string.save_failed,
                            android.widget.Toast.LENGTH_SHORT).show();
                    ((CameraActivity) activity).forwardCameraResult(null, filterId, fromType);
                }
            }
        });
    }

    /** Called with the saved file once a capture is written. */
    public void onPhotoSaved(final String path, final int filterId, final boolean showPreview) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!(activity instanceof CameraActivity) || activity.isFinishing()) {
                    return;
                }
                CameraActivity camera = (CameraActivity) activity;
                if (showPreview) {
                    camera.showCompleteFragment(path, path, filterId);
                } else {
                    camera.forwardCameraResult(path, filterId, fromType);
                }
            }
        });
    }
}
