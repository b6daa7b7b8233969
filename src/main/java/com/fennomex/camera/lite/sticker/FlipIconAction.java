/*
 * A handle action that, on release, asks the view to flip the current sticker with argument 1;
 * press and drag do nothing.
 */
package com.fennomex.camera.lite.sticker;

import android.view.MotionEvent;

/**
 * Mirrors the selected sticker left to right.
 */
public class FlipIconAction implements StickerIcon.IconAction {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(1);
    }
}
