package com.fennomex.camera.lite.sticker;

import android.view.MotionEvent;

/**
 * Asks the listener to add a copy of the selected sticker (reported as onStickerChanged, which the
 * cut-out editor answers with a copy and its menu entry).
 */
public class CopyIconAction implements StickerIcon.IconAction {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null && stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerChanged(sticker);
        }
    }
}
