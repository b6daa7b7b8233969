/*
 * Base for tabs that list menu items with one selected; the subclass supplies the list operations,
 * and the helpers here build on them.
 */
package com.fennomex.camera.lite.cutout.ui.base;

import com.fennomex.camera.lite.cutout.layer.CutOutLayer;

/**
 * A tab whose content is a list of menu items, one of them selected.
 */
public abstract class BaseTabPresenter<P> extends BaseOperationItemView<P> {

    public abstract void showItem(CutoutMenuItem item);

    public abstract CutoutMenuItem getSelectedItem();

    public abstract CutOutLayer getDefaultItem();

    public abstract void setOperationEnabled(boolean enabled);

    public abstract void insertAfter(CutoutMenuItem item, CutoutMenuItem afterItem);

    public abstract void removeItem(CutoutMenuItem item);

    public abstract void addItem(CutoutMenuItem item);

    /**
     * Null when nothing is selected; otherwise the selected item's layer, which may itself be
     * null.
     */
    public CutOutLayer getSelectedLayer() {
        CutoutMenuItem item = getSelectedItem();
        return item == null ? null : item.getLayer();
    }

    public void setEditMode(boolean editMode) {
        setOperationEnabled(editMode);
    }

    public void replaceItem(CutoutMenuItem item, CutoutMenuItem afterItem) {
        insertAfter(item, afterItem);
    }

    public void refreshItem(CutoutMenuItem item) {
        // Only the selected item is redrawn, so refreshing an unselected or null item does
        // nothing.
        if (item != null && item == getSelectedItem()) {
            showItem(item);
        }
    }
}
