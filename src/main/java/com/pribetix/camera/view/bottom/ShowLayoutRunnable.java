package com.pribetix.camera.view.bottom;

/** Centres the selected filter once the shown list has laid out. */
class ShowLayoutRunnable implements Runnable {
    final CameraBottomLayout layout;

    ShowLayoutRunnable(CameraBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.filterRecycler.scrollBy(layout.calcFilterOffset(layout.filterIndex), 0);
    }
}
