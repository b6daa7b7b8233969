/*
 * A handle action that, on release, passes the selected sticker to the listener's onStickerEdited;
 * press and drag do nothing.
 */
package com.fennomex.camera.lite.sticker;

import android.view.MotionEvent;

/**
 * Asks the listener to edit the selected sticker.
 */
public class EditIconAction implements StickerIcon.IconAction {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        Sticker sticker = stickerView.getCurrentSticker();
        // Nothing happens when no sticker is selected or no listener is set.
        if (sticker != null && stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerEdited(sticker);
        }
    }
}
