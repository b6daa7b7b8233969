package com.fennomex.camera.lite.cutout.ui.menu;

import com.fennomex.camera.lite.cutout.callback.MenuListener;
import com.fennomex.camera.lite.cutout.ui.base.CutoutMenuItem;

/**
 * A tap on the top row of the edit tab: the item becomes the selected layer.
 */
class TypeMenuClickListener implements MenuListener {
    private final TypeEditTab tab;

    TypeMenuClickListener(TypeEditTab tab) {
        this.tab = tab;
    }

    @Override
    public void onMenuItemClick(CutoutMenuItem item) {
        if (item == null || item.isSelected()) {
            return;
        }
        if (tab.model != null) {
            tab.model.onItemSelected(item);
        }
        tab.showItem(item);
    }
}
