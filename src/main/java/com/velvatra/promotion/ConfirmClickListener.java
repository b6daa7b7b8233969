/*
 * Handles the confirm button of the leave-page dialog. It logs an exit-confirm event with the
 * activity's action, then finishes the activity.
 */
package com.velvatra.promotion;

import android.content.DialogInterface;

import unnamed.UiDelayCallback;

/** Leaves the page although the analysis has not finished. */
class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final ImageAnalysisActivity activity;

    ConfirmClickListener(ImageAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UiDelayCallback.trackEvent("i_a_exit_confirm", activity.action);
        // Closes the page even if the analysis has not finished.
        activity.finish();
    }
}
