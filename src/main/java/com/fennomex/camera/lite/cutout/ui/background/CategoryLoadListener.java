/*
 * Store-category load callback for the online page. Loaded categories become tabs, and errors show
 * on the store view only while the fragment is still attached.
 */
package com.fennomex.camera.lite.cutout.ui.background;

import com.fennomex.camera.lite.store.data.category.StickerCategory;
import com.fennomex.camera.lite.store.data.error.StoreErrorCode;
import com.fennomex.camera.lite.store.data.source.callback.StoreLoadCallback;

import java.util.List;

/**
 * Store categories for the online page's tabs; an error shows on the page.
 */
class CategoryLoadListener implements StoreLoadCallback<List<StickerCategory>> {
    final OnlineFragment fragment;

    CategoryLoadListener(OnlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataLoaded(List<StickerCategory> data, boolean isFinish) {
        // isFinish is inverted on the way in, so an unfinished load passes true.
        fragment.buildTabs(data, !isFinish);
    }

    @Override
    public void onLoadError(StoreErrorCode errorCode) {
        if (!fragment.isDetachedFromHost()) {
            fragment.mEditStoreView.showError(errorCode);
        }
    }
}
