package com.pribetix.camera.view.render;

/** Hides the filter title when its display time runs out. */
class HideTitleTask implements Runnable {
    final FilterRenderer renderer;

    HideTitleTask(FilterRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        renderer.hideOverlays();
    }
}
