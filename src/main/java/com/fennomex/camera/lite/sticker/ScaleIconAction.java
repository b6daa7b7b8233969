/*
 * A handle action that passes every drag event to the view's zoomSticker for the selected sticker.
 * On release, it reports onStickerZoomFinished to the listener.
 */
package com.fennomex.camera.lite.sticker;

import android.view.MotionEvent;

/**
 * Dragging scales and rotates the selected sticker about its centre.
 */
public class ScaleIconAction implements StickerIcon.IconAction {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        // Each move event is handled on its own; this action keeps no state between moves.
        stickerView.zoomSticker(stickerView.getCurrentSticker(), event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null && stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerZoomFinished(sticker);
        }
    }
}
