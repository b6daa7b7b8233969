package com.fennomex.camera.lite.cutout.ui.sticker;

import com.fennomex.camera.lite.store.view.DragViewLayout;

/**
 * Hides the member popup while the sticker drawer is pulled down.
 */
class StickerDragStateListener implements DragViewLayout.OnStateChangeListener {
    private final StickerPanel panel;

    StickerDragStateListener(StickerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onStateChanged(boolean expanded, int offset) {
        if (!expanded && panel.popup != null && panel.popup.isShowing()) {
            panel.popup.dismiss();
        }
    }
}
