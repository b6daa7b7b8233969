/*
 * Routes the sticker pages of one category into the panel. Data and the end-of-data flag go to
 * updatePageData, and errors go to handleLoadResult, the same error path PageFetchCallback uses.
 */
package com.fennomex.camera.lite.cutout.ui.sticker;

import com.fennomex.camera.lite.store.data.error.StoreErrorCode;
import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;
import com.fennomex.camera.lite.store.data.source.callback.StoreLoadCallback;

import java.util.List;

/**
 * A page of a category's stickers.
 */
class PageLoadCallback implements StoreLoadCallback<List<MaterialItem>> {
    private final StickerPanel panel;
    /**
     * Sent with every reply so the panel can tell which category's page arrived.
     */
    private final int categoryId;

    PageLoadCallback(StickerPanel panel, int categoryId) {
        this.panel = panel;
        this.categoryId = categoryId;
    }

    @Override
    public void onDataLoaded(List<MaterialItem> data, boolean isFinish) {
        panel.updatePageData(data, isFinish, categoryId);
    }

    @Override
    public void onLoadError(StoreErrorCode errorCode) {
        panel.handleLoadResult(errorCode, categoryId);
    }
}
