/*
 * Passes each camera preview frame to the face swap view's GL renderer, with the preview size read
 * from the camera's current parameters. Frames are dropped while the renderer, data or camera is
 * null.
 */
package com.fennomex.camera.lite.views.camerapreview;

import android.hardware.Camera;

/** Hands each preview frame to the renderer, which shows it. */
class FramePreviewCallback implements Camera.PreviewCallback {
    final CameraFaceSwapView view;

    FramePreviewCallback(CameraFaceSwapView view) {
        this.view = view;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (view.glRenderer != null && data != null && camera != null) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            view.glRenderer.onPreviewFrame(data, size.width, size.height);
        }
    }
}
