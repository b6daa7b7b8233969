/*
 * Closes the topic picking activity when the bound view is tapped.
 */
package com.fennomex.camera.lite.materialugc.activities;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private final TopicPickActivity activity;

    BackClickListener(TopicPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
