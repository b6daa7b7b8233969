package com.fennomex.camera.lite.socialshare;

import android.view.View;

/** A tap on the dimmed background outside the sheet closes it. */
class ShareClickListener implements View.OnClickListener {
    private final PickShareAppActivity activity;

    ShareClickListener(PickShareAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
