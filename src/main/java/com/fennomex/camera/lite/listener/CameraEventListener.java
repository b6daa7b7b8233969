package com.fennomex.camera.lite.listener;

import android.graphics.Bitmap;

import com.fennomex.camera.lite.callback.CaptureListener;

/** Frame analysis events of a camera view: captured frames, detected faces, dropped frames. */
public interface CameraEventListener extends CaptureListener {
    void onBitmapCaptured(Bitmap bitmap);

    void onFaceDetected(String tag);

    void onDropRate(int dropRate);

    @Override
    default void onCaptureStarted() {
    }

    @Override
    default void onUiStateChanged() {
    }
}
