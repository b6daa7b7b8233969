/*
 * Handles the answer to the request to allow personalised content; initPrivacyOptions runs
 * whatever the answer.
 */
package com.fennomex.camera.lite.activites;

import com.fennomex.camera.lite.widget.AuthRequestDialog;

/** Allowing personalised content; a refusal puts the switch back. */
class PersonalContentEnableListener implements AuthRequestDialog.Listener {
    final PrivacyPersonalContentCheckListener checkListener;

    PersonalContentEnableListener(PrivacyPersonalContentCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void onAuthResult(boolean allowed) {
        PrivacySettingActivity activity = checkListener.activity;
        // Only an allowed answer passes true to l_2.c; a refusal just re-runs the options.
        if (allowed) org.d.a.f.l_2.c(activity, true);
        activity.initPrivacyOptions();
    }
}
