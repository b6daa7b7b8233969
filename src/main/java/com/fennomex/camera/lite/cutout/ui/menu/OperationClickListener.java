package com.fennomex.camera.lite.cutout.ui.menu;

import com.fennomex.camera.lite.cutout.callback.MenuListener;
import com.fennomex.camera.lite.cutout.ui.base.CutoutMenuItem;

/**
 * A tap on the bottom row of the edit tab: the operation opens for the selected layer.
 */
class OperationClickListener implements MenuListener {
    private final TypeEditTab tab;

    OperationClickListener(TypeEditTab tab) {
        this.tab = tab;
    }

    @Override
    public void onMenuItemClick(CutoutMenuItem item) {
        if (item != null && tab.model != null) {
            tab.model.onOperationSelected(item);
        }
    }
}
