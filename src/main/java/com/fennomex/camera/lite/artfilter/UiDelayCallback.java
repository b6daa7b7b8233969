package com.fennomex.camera.lite.artfilter;

import android.graphics.Bitmap;

/**
 * Result of the art-filter service. A failure is reported only when no on-device run is going on.
 */
class UiDelayCallback implements FaceDetector.Listener {
    final ArtFilterShowView view;

    UiDelayCallback(ArtFilterShowView view) {
        this.view = view;
    }

    @Override
    public void onResult(Bitmap result, String bitmapKey) {
        deliver(view, result);
    }

    @Override
    public void onError(String bitmapKey) {
        if (!view.filterRunning) {
            deliver(view, null);
        }
    }

    /** Hands the first result (or failure, retryable) of a request to its callback. */
    static void deliver(ArtFilterShowView view, Bitmap result) {
        ArtFilterShowView.FilterApplyCallback callback = view.callback;
        view.callback = null;
        if (result != null) {
            view.filterApplied = true;
        }
        if (callback != null) {
            callback.onFilterApplied(result, true);
        }
    }
}
