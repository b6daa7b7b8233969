/*
 * Receives photo pages for one tab of the photo-search page and hands them to the store view, or
 * shows the error on that tab. Both happen only while the fragment's activity is alive.
 */
package com.fennomex.camera.lite.cutout.ui.background;

import com.fennomex.camera.lite.store.data.error.StoreErrorCode;
import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;
import com.fennomex.camera.lite.store.data.source.callback.StoreLoadCallback;

import java.util.List;

/**
 * A page of photos for a tab of the photo-search page.
 */
class PageCallback implements StoreLoadCallback<List<MaterialItem>> {
    private final UnsplashFragment fragment;
    private final int tab;
    private boolean loaded;

    PageCallback(UnsplashFragment fragment, int tab) {
        this.fragment = fragment;
        this.tab = tab;
    }

    @Override
    public void onDataLoaded(List<MaterialItem> data, boolean isFinish) {
        if (UnsplashFragment.accessIsActivityAlive(fragment, fragment.getContext())) {
            // The flag is false for the first page delivered while the activity is alive and true
            // for later ones. A page dropped because the activity is gone does not change it.
            fragment.mEditStoreView.setWordicsList(tab, data, loaded);
            loaded = true;
        }
    }

    @Override
    public void onLoadError(StoreErrorCode errorCode) {
        if (UnsplashFragment.accessIsActivityAlive(fragment, fragment.getContext())) {
            fragment.mEditStoreView.showClassifyError(errorCode, tab);
        }
    }
}
