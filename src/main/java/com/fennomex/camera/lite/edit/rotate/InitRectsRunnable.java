package com.fennomex.camera.lite.edit.rotate;

/**
 * Builds the mask's rectangles once the view has its size.
 */
class InitRectsRunnable implements Runnable {
    final RotateMaskView view;

    InitRectsRunnable(RotateMaskView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.initRects();
    }
}
