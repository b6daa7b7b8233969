/*
 * Handles the answer to the request to allow personalised ads; initPrivacyOptions runs whatever
 * the answer.
 */
package com.fennomex.camera.lite.activites;

import com.fennomex.camera.lite.widget.AuthRequestDialog;

/** Allowing personalised ads; a refusal puts the switch back. */
class PersonalAdEnableListener implements AuthRequestDialog.Listener {
    final PrivacyPersonalAdCheckListener checkListener;

    PersonalAdEnableListener(PrivacyPersonalAdCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void onAuthResult(boolean allowed) {
        PrivacySettingActivity activity = checkListener.activity;
        // Only an allowed answer passes true to l_2.b; a refusal changes nothing before the
        // options are re-run.
        if (allowed) org.d.a.f.l_2.b(activity, true);
        activity.initPrivacyOptions();
    }
}
