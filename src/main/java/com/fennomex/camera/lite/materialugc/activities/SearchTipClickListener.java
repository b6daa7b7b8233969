/*
 * Creates a topic from the typed words when the search tip is tapped.
 */
package com.fennomex.camera.lite.materialugc.activities;

import android.text.TextUtils;
import android.view.View;

import com.fennomex.camera.lite.materialugc.bean.TopicBean;

/** No topic matched: the tip offers the typed words as a new topic. */
final class SearchTipClickListener implements View.OnClickListener {
    private final TopicPickActivity activity;

    SearchTipClickListener(TopicPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String keyword = TopicPickActivity.getKeyword(activity);
        // Taps are ignored while topics load or when the keyword is empty.
        if (!TextUtils.isEmpty(keyword) && !TopicPickActivity.isLoading(activity)) {
            // The new topic carries only the keyword; its other three fields are null.
            TopicPickActivity.selectTopic(activity, new TopicBean(null, keyword, null, null));
        }
    }
}
