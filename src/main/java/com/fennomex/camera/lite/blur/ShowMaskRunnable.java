package com.fennomex.camera.lite.blur;

/**
 * Blurs again with the mask where it is now, once the user has paused.
 */
class ShowMaskRunnable implements Runnable {
    private final BlurEditView view;

    ShowMaskRunnable(BlurEditView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.sourceBitmap != null && view.blurItem != null) {
            view.applyMaskToItem();
        }
    }
}
