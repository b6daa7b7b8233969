package com.pribetix.camera.view.bottom;

/** Redraws the mode list after its selected flags changed. */
class GlobalLayoutListener implements Runnable {
    final CameraBottomLayout layout;

    GlobalLayoutListener(CameraBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.modeAdapter.notifyDataSetChanged();
    }
}
