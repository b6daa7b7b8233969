package com.fennomex.camera.lite.activites;

import android.view.View;

/** The title bar's back arrow leaves the tag picker. */
class BackClickListener2 implements View.OnClickListener {
    private final TagPickActivity activity;

    BackClickListener2(TagPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
