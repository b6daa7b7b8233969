/*
 * Hides the tapped error view first, then asks the guide list activity it was built with to reload
 * its data.
 */
package com.fennomex.camera.lite.guide;

import android.view.View;

/** Tap on the error view retries the load. */
final class ErrorViewClickListener implements View.OnClickListener {
    private final GuideDisplayListActivity activity;

    ErrorViewClickListener(GuideDisplayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setVisibility(View.GONE);
        GuideDisplayListActivity.access$reloadData(activity);
    }
}
