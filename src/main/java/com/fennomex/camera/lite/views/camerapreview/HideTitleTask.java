package com.fennomex.camera.lite.views.camerapreview;

/** Hides the selected filter title when its display time runs out. */
class HideTitleTask implements Runnable {
    final FilterRenderer renderer;

    HideTitleTask(FilterRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        renderer.hideSelectedFilter();
    }
}
