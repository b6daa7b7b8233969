/*
 * Selects the topic of the search result the handler was built for.
 */
package com.fennomex.camera.lite.materialugc.activities;

import android.view.View;

/** Tap on a search result picks its topic. */
final class SearchResultClickListener implements View.OnClickListener {
    private final TopicPickActivity.SearchResultItem item;

    SearchResultClickListener(Object adapter, TopicPickActivity.SearchResultItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // When the view's context isn't the activity itself, such as a wrapper, the tap does
        // nothing.
        if (v.getContext() instanceof TopicPickActivity) {
            TopicPickActivity.selectTopic((TopicPickActivity) v.getContext(), item.getTopic());
        }
    }
}
