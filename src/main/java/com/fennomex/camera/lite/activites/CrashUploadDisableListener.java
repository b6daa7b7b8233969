/*
 * Confirming calls b_2.a with the activity and false. Confirming and cancelling both end with
 * initPrivacyOptions on the activity the check listener holds.
 */
package com.fennomex.camera.lite.activites;

import com.fennomex.camera.lite.widget.ConfirmDialog;

/** Stopping crash report uploads once confirmed; otherwise the switch goes back on. */
class CrashUploadDisableListener implements ConfirmDialog.Listener {
    final PrivacyCrashUploadCheckListener checkListener;

    CrashUploadDisableListener(PrivacyCrashUploadCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void onConfirm(int dialogId) {
        PrivacySettingActivity activity = checkListener.activity;
        // Runs before initPrivacyOptions, so the options are set up after this change.
        org.hera.crash.b_2.a(activity, false);
        activity.initPrivacyOptions();
    }

    @Override
    public void onCancel(int dialogId) {
        checkListener.activity.initPrivacyOptions();
    }
}
