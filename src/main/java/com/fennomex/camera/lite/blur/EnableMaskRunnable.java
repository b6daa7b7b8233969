package com.fennomex.camera.lite.blur;

/**
 * Blurs again with the mask where it is now, once the user has paused.
 */
class EnableMaskRunnable implements Runnable {
    private final BlurEditView view;

    EnableMaskRunnable(BlurEditView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.sourceBitmap != null && view.blurItem != null) {
            view.applyMaskToItem();
        }
    }
}
