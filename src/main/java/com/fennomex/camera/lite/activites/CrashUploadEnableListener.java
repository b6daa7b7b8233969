/*
 * Only an allowed result calls b_2.a with the activity and true; initPrivacyOptions on the check
 * listener's activity follows in both cases.
 */
package com.fennomex.camera.lite.activites;

import com.fennomex.camera.lite.widget.AuthRequestDialog;

/** Allowing crash reports to be uploaded; a refusal puts the switch back. */
class CrashUploadEnableListener implements AuthRequestDialog.Listener {
    final PrivacyCrashUploadCheckListener checkListener;

    CrashUploadEnableListener(PrivacyCrashUploadCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void onAuthResult(boolean allowed) {
        PrivacySettingActivity activity = checkListener.activity;
        if (allowed) org.hera.crash.b_2.a(activity, true);
        activity.initPrivacyOptions();
    }
}
