/*
 * Delivers one category's topics to the store view while the fragment is attached, then asks the
 * fragment to show that category's mission badge. Errors are shown against the category.
 */
package com.fennomex.camera.lite.cutout.ui.background;

import com.fennomex.camera.lite.store.data.error.StoreErrorCode;
import com.fennomex.camera.lite.store.data.material.bean.StickerTopic;
import com.fennomex.camera.lite.store.data.source.callback.StoreLoadCallback;

import java.util.List;

/**
 * A page of a category's topics; a mission badge is added once the first page is in.
 */
class TopicLoadListener implements StoreLoadCallback<List<StickerTopic>> {
    private final OnlineFragment fragment;
    private final int categoryId;

    TopicLoadListener(OnlineFragment fragment, int categoryId) {
        this.fragment = fragment;
        this.categoryId = categoryId;
    }

    @Override
    public void onDataLoaded(List<StickerTopic> data, boolean isFinish) {
        if (fragment.isDetachedFromHost()) {
            return;
        }
        // isFinish is inverted, so each unfinished delivery passes true. The badge call that
        // follows runs after every delivered page, not only the first.
        fragment.mEditStoreView.setTopicsList(categoryId, data, !isFinish);
        fragment.showMissionBadge(categoryId);
    }

    @Override
    public void onLoadError(StoreErrorCode errorCode) {
        if (!fragment.isDetachedFromHost()) {
            fragment.mEditStoreView.showClassifyError(errorCode, categoryId);
        }
    }
}
