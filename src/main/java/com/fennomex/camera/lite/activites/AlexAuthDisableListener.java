/*
 * Runs after the confirm dialog closes. Confirming calls a_2.a(false); both confirming and
 * cancelling then call initPrivacyOptions on the activity taken from the check listener.
 */
package com.fennomex.camera.lite.activites;

import org.alex.analytics.a_2;
import com.fennomex.camera.lite.widget.ConfirmDialog;

/** Leaving the user-experience program once confirmed; otherwise the switch goes back on. */
class AlexAuthDisableListener implements ConfirmDialog.Listener {
    final PrivacyAlexAuthCheckListener checkListener;

    AlexAuthDisableListener(PrivacyAlexAuthCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void onConfirm(int dialogId) {
        PrivacySettingActivity activity = checkListener.activity;
        // Called before initPrivacyOptions, so the options are set up after this change.
        a_2.a(false);
        activity.initPrivacyOptions();
    }

    @Override
    public void onCancel(int dialogId) {
        checkListener.activity.initPrivacyOptions();
    }
}
