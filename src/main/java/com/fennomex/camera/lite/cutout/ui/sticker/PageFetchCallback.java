/*
 * Routes the topic pages of one category into the panel. Data and the end-of-data flag go to
 * setPageItems, and errors go to handleLoadResult.
 */
package com.fennomex.camera.lite.cutout.ui.sticker;

import com.fennomex.camera.lite.store.data.error.StoreErrorCode;
import com.fennomex.camera.lite.store.data.material.bean.StickerTopic;
import com.fennomex.camera.lite.store.data.source.callback.StoreLoadCallback;

import java.util.List;

/**
 * A page of a category's topics (the sticker classify type pages by topic).
 */
class PageFetchCallback implements StoreLoadCallback<List<StickerTopic>> {
    private final StickerPanel panel;
    /**
     * Fixed at construction and sent with every reply, so loads for different categories reach the
     * panel with their own id.
     */
    private final int categoryId;

    PageFetchCallback(StickerPanel panel, int categoryId) {
        this.panel = panel;
        this.categoryId = categoryId;
    }

    @Override
    public void onDataLoaded(List<StickerTopic> data, boolean isFinish) {
        panel.setPageItems(data, isFinish, categoryId);
    }

    @Override
    public void onLoadError(StoreErrorCode errorCode) {
        panel.handleLoadResult(errorCode, categoryId);
    }
}
