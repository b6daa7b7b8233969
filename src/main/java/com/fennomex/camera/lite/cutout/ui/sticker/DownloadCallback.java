/*
 * Tracks one sticker download for a tab request. On success it reports the category id, tab title
 * and item captured at construction back to that request. Progress and error events do nothing.
 */
package com.fennomex.camera.lite.cutout.ui.sticker;

import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;
import com.fennomex.camera.lite.store.data.material.download.StickerDownloader;

/**
 * A downloaded sticker is applied at once, unless the user picked another meanwhile.
 */
class DownloadCallback implements StickerDownloader.Callback {
    private final StickerPanel.TabResourceRequest request;
    private final int categoryId;
    private final MaterialItem item;
    private final String tabTitle;

    DownloadCallback(StickerPanel.TabResourceRequest request, int categoryId, MaterialItem item, String tabTitle) {
        this.request = request;
        this.categoryId = categoryId;
        this.item = item;
        this.tabTitle = tabTitle;
    }

    @Override
    public void onProgress(MaterialItem material, int progress) {
    }

    @Override
    public void onSuccess(MaterialItem material, String path) {
        // Reports the captured item, not the material passed in, and does not use the saved path.
        request.onStickerSelected(categoryId, tabTitle, item);
    }

    @Override
    public void onError(MaterialItem material) {
    }
}
