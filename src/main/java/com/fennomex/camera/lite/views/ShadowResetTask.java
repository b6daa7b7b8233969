package com.fennomex.camera.lite.views;

/**
 * Lets the word-shadow toggle take taps again after its animation.
 */
class ShadowResetTask implements Runnable {
    final TextStickerView view;

    ShadowResetTask(TextStickerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.shadowToggling = true;
    }
}
