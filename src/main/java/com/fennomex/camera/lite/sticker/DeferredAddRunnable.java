package com.fennomex.camera.lite.sticker;

/**
 * Places a sticker added before the view was laid out, once it is.
 */
class DeferredAddRunnable implements Runnable {
    private final StickerView view;
    private final Sticker sticker;
    private final int position;
    private final float maxScale;

    DeferredAddRunnable(StickerView view, Sticker sticker, int position, float maxScale) {
        this.view = view;
        this.sticker = sticker;
        this.position = position;
        this.maxScale = maxScale;
    }

    @Override
    public void run() {
        view.placeStickerWithScale(sticker, position, maxScale);
    }
}
