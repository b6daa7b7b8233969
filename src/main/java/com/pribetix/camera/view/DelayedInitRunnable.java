package com.pribetix.camera.view;

/** The part of the camera page set-up that waits until the preview is up: the first-use guide. */
class DelayedInitRunnable implements Runnable {
    final CameraFragment fragment;

    DelayedInitRunnable(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded()) {
            fragment.showCameraGuide();
        }
    }
}
