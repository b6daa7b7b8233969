package com.fennomex.camera.lite.cutout.ui.menu;

import com.fennomex.camera.lite.store.view.DragViewLayout;

/**
 * Passes the drawer's drag to the model, which keeps the canvas above it.
 */
class DragStateListener implements DragViewLayout.OnStateChangeListener {
    private final AssetTab tab;

    DragStateListener(AssetTab tab) {
        this.tab = tab;
    }

    @Override
    public void onStateChanged(boolean expanded, int offset) {
        if (tab.model != null) {
            tab.model.onPageScrolled(expanded ? 1 : 0, -offset, offset);
        }
    }
}
