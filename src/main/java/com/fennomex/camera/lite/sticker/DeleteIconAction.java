/*
 * A handle action that works on release only: lifting the finger removes the current sticker,
 * while press and drag do nothing.
 */
package com.fennomex.camera.lite.sticker;

import android.view.MotionEvent;

/**
 * Removes the selected sticker.
 */
public class DeleteIconAction implements StickerIcon.IconAction {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
