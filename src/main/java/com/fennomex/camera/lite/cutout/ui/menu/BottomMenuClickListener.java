/*
 * Forwards taps on the bottom tab's items to its model.
 */
package com.fennomex.camera.lite.cutout.ui.menu;

import com.fennomex.camera.lite.cutout.callback.MenuListener;
import com.fennomex.camera.lite.cutout.ui.base.CutoutMenuItem;

/**
 * Passes a tap on the single-row tab to its model.
 */
class BottomMenuClickListener implements MenuListener {
    private final BottomEditTab tab;

    BottomMenuClickListener(BottomEditTab tab) {
        this.tab = tab;
    }

    @Override
    public void onMenuItemClick(CutoutMenuItem item) {
        // Null items, and taps before a model is set, are ignored.
        if (item != null && tab.model != null) {
            tab.model.onMenuItemClick(item);
        }
    }
}
