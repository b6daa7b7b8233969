/*
 * Feeds photo-search categories to its fragment's tab bar and shows load errors. Either result is
 * dropped once the fragment's activity is no longer alive.
 */
package com.fennomex.camera.lite.cutout.ui.background;

import com.fennomex.camera.lite.store.data.category.StickerCategory;
import com.fennomex.camera.lite.store.data.error.StoreErrorCode;
import com.fennomex.camera.lite.store.data.source.callback.StoreLoadCallback;

import java.util.List;

/**
 * The photo-search categories become the page's tabs.
 */
class CategoryCallback implements StoreLoadCallback<List<StickerCategory>> {
    private final UnsplashFragment fragment;

    CategoryCallback(UnsplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataLoaded(List<StickerCategory> data, boolean isFinish) {
        if (UnsplashFragment.accessIsActivityAlive(fragment, fragment.getContext())) {
            // isFinish is passed inverted, so a final batch arrives with the flag false and an
            // unfinished one with it true.
            UnsplashFragment.accessShowTabResources(fragment, data, !isFinish);
        }
    }

    @Override
    public void onLoadError(StoreErrorCode errorCode) {
        if (UnsplashFragment.accessIsActivityAlive(fragment, fragment.getContext())) {
            fragment.mEditStoreView.showError(errorCode);
        }
    }
}
