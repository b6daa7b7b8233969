/*
 * Handles the auth dialog's answer. Only an allowed result calls a_2.a(true), and
 * initPrivacyOptions runs on the check listener's activity either way.
 */
package com.fennomex.camera.lite.activites;

import org.alex.analytics.a_2;
import com.fennomex.camera.lite.widget.AuthRequestDialog;

/** Joining the user-experience program; a refusal puts the switch back. */
class AlexAuthEnableListener implements AuthRequestDialog.Listener {
    final PrivacyAlexAuthCheckListener checkListener;

    AlexAuthEnableListener(PrivacyAlexAuthCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void onAuthResult(boolean allowed) {
        PrivacySettingActivity activity = checkListener.activity;
        if (allowed) a_2.a(true);
        activity.initPrivacyOptions();
    }
}
