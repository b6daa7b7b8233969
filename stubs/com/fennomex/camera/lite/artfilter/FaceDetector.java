// Stands in for the remote art-filter service: the style is rendered on this device, off the UI thread.
package com.fennomex.camera.lite.artfilter;

import android.graphics.Bitmap;

import com.fennomex.camera.lite.utils.FilterHelper;

import bolts.Task;

public class FaceDetector {
    public interface Listener {
        void onResult(Bitmap result, String bitmapKey);

        void onError(String bitmapKey);
    }

    private static final FaceDetector INSTANCE = new FaceDetector();
    private volatile Listener listener;

    public static FaceDetector getInstance() {
        return INSTANCE;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void startDetection(final Bitmap bitmap, final String filterKey, final String bitmapKey) {
        Task.callInBackground(() -> new FilterHelper(null).apply(filterKey, bitmap)).continueWith(task -> {
            Listener l = listener;
            if (l != null) {
                if (task.getResult() != null) {
                    l.onResult(task.getResult(), bitmapKey);
                } else {
                    l.onError(bitmapKey);
                }
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }
}
