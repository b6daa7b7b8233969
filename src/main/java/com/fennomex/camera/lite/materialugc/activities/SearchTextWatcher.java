/*
 * Drives the topic search from the input's text, acting only after each edit is complete.
 */
package com.fennomex.camera.lite.materialugc.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fennomex.camera.lite.materialugc.R;

/** Searches the topics as the user types; empty text hides the results. */
final class SearchTextWatcher implements TextWatcher {
    private final TopicPickActivity activity;

    SearchTextWatcher(TopicPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed first, so "  cat " searches for "cat" and whitespace alone counts as empty.
        String keyword = s.toString().trim();
        // Empty text restores the recommended topics and hides the tip, the clear control and the
        // results.
        if (keyword.isEmpty()) {
            activity.getCachedView(R.id.search_tip_ly).setVisibility(View.GONE);
            activity.getCachedView(R.id.search_text_clear_iv).setVisibility(View.GONE);
            activity.getCachedView(R.id.topic_search_result_rv).setVisibility(View.GONE);
            activity.getCachedView(R.id.topic_recommend_ly).setVisibility(View.VISIBLE);
            return;
        }
        activity.getCachedView(R.id.search_tip_ly).setVisibility(View.VISIBLE);
        // While topics are still loading, a progress view is shown instead of searching.
        // TopicQueryCallback runs the search for the current text once the topics arrive.
        if (TopicPickActivity.isLoading(activity)) {
            activity.getCachedView(R.id.search_tip_pw).setVisibility(View.VISIBLE);
        } else {
            TopicPickActivity.showSearchResult(activity, keyword);
        }
    }
}
