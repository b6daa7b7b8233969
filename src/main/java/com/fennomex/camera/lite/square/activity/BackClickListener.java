/*
 * Back button handler for the moment report screen. It hands closing to MomentReportActivity's
 * static closeActivity instead of calling finish.
 */
package com.fennomex.camera.lite.square.activity;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private final MomentReportActivity activity;

    BackClickListener(MomentReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MomentReportActivity.closeActivity(activity);
    }
}
