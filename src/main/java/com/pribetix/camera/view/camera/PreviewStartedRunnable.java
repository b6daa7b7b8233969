package com.pribetix.camera.view.camera;

/** After a restart, restarts the preview once more if no frame has arrived. */
class PreviewStartedRunnable implements Runnable {
    final CameraView view;

    PreviewStartedRunnable(CameraView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (!view.previewFrameReceived && view.cameraProxy != null) {
            view.mainHandler.sendEmptyMessage(8);
        }
    }
}
