/*
 * Tracks one photo download for the photo-search page. Progress goes to the store view under the
 * tab position and asset id. Success marks the download done there and then hands the material to
 * the fragment to apply, and failure marks it failed. Success and failure are dropped once the
 * fragment's activity is gone, but progress updates are forwarded without that check.
 */
package com.fennomex.camera.lite.cutout.ui.background;

import com.fennomex.camera.lite.store.data.material.download.StickerDownloader;
import com.fennomex.camera.lite.store.data.resource.model.MaterialItem;

/**
 * A photo's download shown on its tab; once on the device it is applied.
 */
class DownloadCallback implements StickerDownloader.Callback {
    private final UnsplashFragment fragment;
    private final int position;
    /**
     * This is the resource-model item captured when the download starts. It, not the downloader's
     * bean item, is what onResourceLoaded receives.
     */
    private final MaterialItem material;
    private final String assetId;

    DownloadCallback(UnsplashFragment fragment, int position, MaterialItem material, String assetId) {
        this.fragment = fragment;
        this.position = position;
        this.material = material;
        this.assetId = assetId;
    }

    @Override
    public void onProgress(com.fennomex.camera.lite.store.data.material.bean.MaterialItem item, int progress) {
        fragment.mEditStoreView.updateProgress(position, assetId, progress);
    }

    @Override
    public void onSuccess(com.fennomex.camera.lite.store.data.material.bean.MaterialItem item, String path) {
        if (UnsplashFragment.accessIsActivityAlive(fragment, fragment.getContext())) {
            fragment.mEditStoreView.onDownloadFinished(position, assetId, path);
            fragment.onResourceLoaded(position, assetId, material);
        }
    }

    @Override
    public void onError(com.fennomex.camera.lite.store.data.material.bean.MaterialItem item) {
        if (UnsplashFragment.accessIsActivityAlive(fragment, fragment.getContext())) {
            fragment.mEditStoreView.onDownloadError(position, assetId, null);
        }
    }
}
