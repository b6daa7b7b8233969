/*
 * Closes the rating dialog on a tap, allowing state loss so it also works after the activity's
 * state is saved. It then logs a close event under the dialog's source.
 */
package com.fennomex.camera.lite.rate;

import android.view.View;

import com.fennomex.camera.lite.stats.EventTracker;

class CancelClickListener implements View.OnClickListener {
    private final RateUsDialog dialog;

    CancelClickListener(RateUsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
        EventTracker.logAction(dialog.source, "close");
    }
}
