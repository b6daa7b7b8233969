/*
 * Other keys return false and go on to the dialog's normal handling.
 */
package com.fennomex.camera.lite.rate;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.fennomex.camera.lite.stats.EventTracker;

/** The back key closes the rating dialog. */
class DialogKeyListener implements DialogInterface.OnKeyListener {
    private final RateUsDialog dialog;

    DialogKeyListener(RateUsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Back is consumed on both press and release but acted on only at release, so one press
        // dismisses the dialog and logs once.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismissAllowingStateLoss();
            EventTracker.logAction(dialog.source, "back");
        }
        return true;
    }
}
