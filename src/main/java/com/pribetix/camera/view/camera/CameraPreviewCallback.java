/*
 * Preview callback that flags every arriving frame. When a renderer, the data and the camera are
 * all present, it also passes the frame on with the camera's current preview width and height.
 */
package com.pribetix.camera.view.camera;

import android.hardware.Camera;

/** Hands each preview frame to the renderer, which shows it filtered. */
class CameraPreviewCallback implements Camera.PreviewCallback {
    final CameraView view;

    CameraPreviewCallback(CameraView view) {
        this.view = view;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // This flag is set before the null checks, so PreviewStartedRunnable sees that frames are
        // arriving even while no renderer is attached.
        view.previewFrameReceived = true;
        if (view.glRenderer != null && data != null && camera != null) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            view.glRenderer.onPreviewFrame(data, size.width, size.height);
        }
    }
}
