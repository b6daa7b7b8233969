/*
 * Receives the recommended-tag result from TagStore for the tag picker and fills the
 * recommendation flow layout with a tag adapter built from it.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;

import com.fennomex.camera.lite.R;
import com.fennomex.camera.lite.store.data.error.StoreErrorCode;
import com.fennomex.camera.lite.store.net.usecase.TagStore;
import com.fennomex.camera.lite.tags.TagSearchResult;
import com.fennomex.camera.lite.views.flowlayout.FlowLayout;

/** Shows the recommended tags once they arrive; none leaves the block hidden. */
class TagLoadCallback implements TagStore.SolidCaseCallback<TagSearchResult> {
    private final TagPickActivity activity;

    TagLoadCallback(TagPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TagSearchResult response) {
        // A finishing activity, a null list or an empty list returns before any view is touched,
        // so the block keeps the visibility it already had.
        if (activity.isFinishing() || response.getTags() == null || response.getTags().isEmpty()) {
            return;
        }
        ((FlowLayout) activity.findCachedViewById(R.id.tag_recommend_fl)).setAdapter(activity.new MyTagAdapter(response.getTags()));
        // The adapter is filled either way, but the block is only made visible when no search is
        // in progress.
        if (!TagPickActivity.isSearching(activity)) {
            activity.findCachedViewById(R.id.tag_recommend_ly).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Errors and search responses are ignored; only onSuccess drives the recommendation block.
     */
    @Override
    public void onSearchError(StoreErrorCode errorCode) {
    }

    @Override
    public void onSearchResponse(TagSearchResult response) {
    }
}
