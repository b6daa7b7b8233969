/*
 * Selects the one recommended topic it was built for, in the TopicPickActivity owning the tapped
 * view.
 */
package com.fennomex.camera.lite.materialugc.activities;

import android.view.View;

import com.fennomex.camera.lite.materialugc.bean.TopicBean;

/** Tap on a recommended topic picks it. */
final class eventCreate implements View.OnClickListener {
    private final TopicBean topic;

    eventCreate(Object adapter, TopicBean topic) {
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        // A view whose context isn't the activity itself does nothing.
        if (v.getContext() instanceof TopicPickActivity) {
            TopicPickActivity.selectTopic((TopicPickActivity) v.getContext(), topic);
        }
    }
}
