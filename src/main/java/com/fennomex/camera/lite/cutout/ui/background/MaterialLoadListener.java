/*
 * Receives the pages of one sub-category's materials and hands each to the store view while the
 * fragment is attached. Load errors are shown against the same sub-category.
 */
package com.fennomex.camera.lite.cutout.ui.background;

import com.fennomex.camera.lite.store.data.error.StoreErrorCode;
import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;
import com.fennomex.camera.lite.store.data.source.callback.StoreLoadCallback;

import java.util.List;

/**
 * A page of a sub-category's materials for the online page.
 */
class MaterialLoadListener implements StoreLoadCallback<List<MaterialItem>> {
    private final OnlineFragment fragment;
    private final int subCategory;
    private boolean loaded;

    MaterialLoadListener(OnlineFragment fragment, int subCategory) {
        this.fragment = fragment;
        this.subCategory = subCategory;
    }

    @Override
    public void onDataLoaded(List<MaterialItem> data, boolean isFinish) {
        if (!fragment.isDetachedFromHost()) {
            // The third argument is false for the first page delivered while attached and true for
            // every later one. A page dropped while detached leaves the flag unchanged.
            fragment.mEditStoreView.setWordicsList(subCategory, data, loaded);
            loaded = true;
        }
    }

    @Override
    public void onLoadError(StoreErrorCode errorCode) {
        if (!fragment.isDetachedFromHost()) {
            fragment.mEditStoreView.showClassifyError(errorCode, subCategory);
        }
    }
}
