package com.pribetix.camera.view.camera;

/** Reopens the camera after a switch between front and back. */
class SwitchCameraRunnable implements Runnable {
    final CameraView view;

    SwitchCameraRunnable(CameraView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.openCamera();
        if (view.cameraProxy != null) {
            view.cameraState = 3;
        }
    }
}
