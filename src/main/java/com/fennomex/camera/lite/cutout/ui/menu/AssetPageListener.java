/*
 * Reacts to a material being applied on one page of the asset picker: every other page clears its
 * store mark, and the tab's model receives the item and whether it came from the store.
 */
package com.fennomex.camera.lite.cutout.ui.menu;

import com.fennomex.camera.lite.cutout.ui.background.BackgroundPageListener;
import com.fennomex.camera.lite.cutout.ui.background.BackgroundTabHost;
import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;

/**
 * A material applied on any page goes to the tab's model; the other pages drop their mark.
 */
class AssetPageListener implements BackgroundPageListener {
    private final AssetTab tab;

    AssetPageListener(AssetTab tab) {
        this.tab = tab;
    }

    @Override
    public void onResourceApplied(boolean fromStore, MaterialItem item, BackgroundTabHost host) {
        if (tab.pagerAdapter != null) {
            for (int i = 0; i < tab.pagerAdapter.getCount(); i++) {
                // Every pager item is cast, so each one must be a BackgroundTabHost.
                BackgroundTabHost page = (BackgroundTabHost) tab.pagerAdapter.getItem(i);
                if (page != host) {
                    page.clearStore();
                }
            }
        }
        if (tab.model != null) {
            tab.model.onMaterialSelected(item, fromStore);
        }
    }
}
