package com.pribetix.camera.view.camera;

/** Applies a new crop: new sizes, a restarted preview and the new preview shape. */
class CropChangeRunnable implements Runnable {
    final CameraView view;

    CropChangeRunnable(CameraView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.cameraProxy == null) {
            return;
        }
        view.calculateSizes();
        view.startPreviewSession();
        view.updateAspectRatio();
        view.cameraState = 3;
    }
}
