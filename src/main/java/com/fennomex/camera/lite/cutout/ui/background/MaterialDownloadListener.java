/*
 * Follows one store material download on the online page. Progress is shown under the category and
 * the item's id. Success marks the item downloaded and then reports it applied through the tab's
 * request with its category and tab name, and failure marks an error. Success and failure are
 * skipped once the fragment is detached from its host; progress is not.
 */
package com.fennomex.camera.lite.cutout.ui.background;

import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;
import com.fennomex.camera.lite.store.data.material.download.StickerDownloader;

/**
 * Shows a material's download on its store tab and applies it once it is on the device.
 */
class MaterialDownloadListener implements StickerDownloader.Callback {
    private final OnlineFragment fragment;
    private final OnlineFragment.TabResourceRequest request;
    private final int categoryId;
    private final MaterialItem item;
    private final String tabName;

    MaterialDownloadListener(OnlineFragment fragment, OnlineFragment.TabResourceRequest request, int categoryId,
                             MaterialItem item, String tabName) {
        this.fragment = fragment;
        this.request = request;
        this.categoryId = categoryId;
        this.item = item;
        this.tabName = tabName;
    }

    @Override
    public void onProgress(MaterialItem material, int progress) {
        fragment.mEditStoreView.updateProgress(categoryId, item.getId(), progress);
    }

    @Override
    public void onSuccess(MaterialItem material, String path) {
        if (fragment.isDetachedFromHost()) {
            return;
        }
        // The ids come from the item captured at construction, not from the material passed by the
        // downloader.
        fragment.mEditStoreView.onDownloadFinished(categoryId, item.getId(), path);
        request.onItemApplied(categoryId, tabName, item);
    }

    @Override
    public void onError(MaterialItem material) {
        if (!fragment.isDetachedFromHost()) {
            fragment.mEditStoreView.onDownloadError(categoryId, item.getId(), null);
        }
    }
}
