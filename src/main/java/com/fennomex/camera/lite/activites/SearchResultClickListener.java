/*
 * Reports a tapped search result's tag back through TagPickActivity.finishWithTag.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;

/** Picks the tapped search result. */
class SearchResultClickListener implements View.OnClickListener {
    private final TagPickActivity.SearchResultItem item;

    SearchResultClickListener(TagPickActivity.TagSearchResultAdapter adapter, TagPickActivity.SearchResultItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The row's context must be the TagPickActivity itself for this cast to hold; false marks
        // an ordinary pick rather than the mission choice.
        TagPickActivity.finishWithTag((TagPickActivity) v.getContext(), item.getTagBean(), false);
    }
}
