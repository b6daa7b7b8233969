/*
 * Answers the dialog about turning personalised ads off. Either answer ends with
 * initPrivacyOptions, so the screen is rebuilt from current state.
 */
package com.fennomex.camera.lite.activites;

import com.fennomex.camera.lite.widget.ConfirmDialog;

/** Turning personalised ads off once confirmed; otherwise the switch goes back on. */
class PersonalAdDisableListener implements ConfirmDialog.Listener {
    final PrivacyPersonalAdCheckListener checkListener;

    PersonalAdDisableListener(PrivacyPersonalAdCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void onConfirm(int dialogId) {
        // The activity is reached through the check listener this object was built with.
        PrivacySettingActivity activity = checkListener.activity;
        // Only a confirmed answer passes false to l_2.b for this activity.
        org.d.a.f.l_2.b(activity, false);
        activity.initPrivacyOptions();
    }

    @Override
    public void onCancel(int dialogId) {
        checkListener.activity.initPrivacyOptions();
    }
}
