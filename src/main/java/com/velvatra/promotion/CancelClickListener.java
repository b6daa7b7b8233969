/*
 * Handles the cancel button of the leave-page dialog. It logs an exit-cancel event tagged with the
 * activity's action and leaves the page open.
 */
package com.velvatra.promotion;

import android.content.DialogInterface;

import unnamed.UiDelayCallback;

/** Stays on the page while the analysis runs. */
class CancelClickListener implements DialogInterface.OnClickListener {
    private final ImageAnalysisActivity activity;

    CancelClickListener(ImageAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UiDelayCallback.trackEvent("i_a_exit_cancel", activity.action);
    }
}
