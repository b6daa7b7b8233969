/*
 * Runnable wrapper that lets CameraView.applyRotation be queued and run later.
 */
package com.pribetix.camera.view.camera;

class ApplyRotationRunnable implements Runnable {
    final CameraView view;

    ApplyRotationRunnable(CameraView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.applyRotation();
    }
}
