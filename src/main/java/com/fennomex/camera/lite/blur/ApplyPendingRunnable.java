package com.fennomex.camera.lite.blur;

/**
 * Blurs again with the mask where it is now, once the user has paused.
 */
class ApplyPendingRunnable implements Runnable {
    private final BlurEditView view;

    ApplyPendingRunnable(BlurEditView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.pendingApply = false;
        if (view.sourceBitmap != null && view.blurItem != null) {
            view.applyMaskToItem();
        }
    }
}
