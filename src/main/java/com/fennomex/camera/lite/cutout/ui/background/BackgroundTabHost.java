package com.fennomex.camera.lite.cutout.ui.background;

import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;

/**
 * A page of the cut-out background/material picker.
 */
public interface BackgroundTabHost {
    /** Told when the user applies a material from a page. */
    interface BackgroundResourceListener {
        void onResourceApplied(boolean fromStore, MaterialItem item, BackgroundTabHost host);
    }

    void setBackgroundResourceListener(BackgroundResourceListener listener);

    /** Marks the item with key as the applied one in category (or position) id. */
    void updateItem(int id, String key);

    /** The picker's kind: 0 backgrounds, 1 smart-crop sources, 2 stickers. */
    default void onTabSelected(int type) {
    }

    /** Drops the page's applied-item mark. */
    default void clearStore() {
    }
}
