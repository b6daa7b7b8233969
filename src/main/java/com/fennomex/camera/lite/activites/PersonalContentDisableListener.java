/*
 * Answers the dialog about turning personalised content off. Either answer re-runs
 * initPrivacyOptions, so the screen reflects current state.
 */
package com.fennomex.camera.lite.activites;

import com.fennomex.camera.lite.widget.ConfirmDialog;

/** Turning personalised content off once confirmed; otherwise the switch goes back on. */
class PersonalContentDisableListener implements ConfirmDialog.Listener {
    final PrivacyPersonalContentCheckListener checkListener;

    PersonalContentDisableListener(PrivacyPersonalContentCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void onConfirm(int dialogId) {
        PrivacySettingActivity activity = checkListener.activity;
        // Only a confirmed answer passes false to l_2.c, the content counterpart of the ads
        // listener's l_2.b.
        org.d.a.f.l_2.c(activity, false);
        activity.initPrivacyOptions();
    }

    @Override
    public void onCancel(int dialogId) {
        checkListener.activity.initPrivacyOptions();
    }
}
