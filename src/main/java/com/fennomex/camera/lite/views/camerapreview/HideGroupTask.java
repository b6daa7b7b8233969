package com.fennomex.camera.lite.views.camerapreview;

/** Hides the selected filter group when its display time runs out. */
class HideGroupTask implements Runnable {
    final FilterRenderer renderer;

    HideGroupTask(FilterRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        renderer.hideSelectedFilter();
    }
}
