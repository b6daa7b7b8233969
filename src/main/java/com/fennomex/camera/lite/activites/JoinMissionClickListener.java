package com.fennomex.camera.lite.activites;

import android.view.View;

/** Joining the mission returns with no tag of its own (result 1000): the caller adds the mission tag. */
class JoinMissionClickListener implements View.OnClickListener {
    private final TagPickActivity activity;

    JoinMissionClickListener(TagPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TagPickActivity.finishWithTag(activity, null, true);
    }
}
