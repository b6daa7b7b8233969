/*
 * Receives the upload topics query result for TopicPickActivity. On success it stores the topics,
 * fills the recommended tags, and runs any search typed while loading. Both outcomes clear the
 * loading flag and reset the request id to -1, so SearchTextWatcher searches directly from then
 * on.
 */
package com.fennomex.camera.lite.materialugc.activities;

import android.widget.EditText;

import com.fennomex.camera.lite.materialugc.R;
import com.fennomex.camera.lite.materialugc.bean.TopicBean;
import com.fennomex.camera.lite.query.DataQuery;
import com.fennomex.camera.lite.views.flowlayout.FlowLayout;

import java.util.List;

/** The upload topics arrived: they are recommended as tags and searched from now on. */
final class TopicQueryCallback implements DataQuery.DataQueryCallback<List<TopicBean>> {
    private final TopicPickActivity activity;

    TopicQueryCallback(TopicPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<TopicBean> topics) {
        // Activity state is updated before the finishing check, so it is current even if the views
        // are not touched.
        TopicPickActivity.setLoading(activity, false);
        TopicPickActivity.setRequestId(activity, -1);
        TopicPickActivity.setTopics(activity, topics);
        // A finishing activity's views are left alone.
        if (activity.isFinishing()) return;
        ((FlowLayout) activity.getCachedView(R.id.topic_recommend_fl)).setAdapter(activity.new TopicTagAdapter(topics));
        String keyword = ((EditText) activity.getCachedView(R.id.search_text_input_edt)).getText().toString().trim();
        // Runs the search that SearchTextWatcher put off while loading.
        if (!keyword.isEmpty()) TopicPickActivity.showSearchResult(activity, keyword);
    }

    @Override
    public void onFailure(int code, String message) {
        // On failure the stored topics and tags stay as they were; later searches run against
        // whatever topics are already held.
        TopicPickActivity.setLoading(activity, false);
        TopicPickActivity.setRequestId(activity, -1);
    }
}
