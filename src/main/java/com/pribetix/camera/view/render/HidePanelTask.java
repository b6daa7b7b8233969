package com.pribetix.camera.view.render;

/** Hides the filter panel when its display time runs out. */
class HidePanelTask implements Runnable {
    final FilterRenderer renderer;

    HidePanelTask(FilterRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        renderer.hideOverlays();
    }
}
