package com.fennomex.camera.lite.activites;

import com.fennomex.camera.lite.prefs.SharedPrefsHelper;
import com.fennomex.camera.lite.widget.ConfirmDialog;

import org.alex.analytics.a_2;

/** The user-experience agreement: agree joins, cancel puts the switch back off. */
class UxAgreeDialogListener implements ConfirmDialog.Listener {
    final SettingActivity activity;

    UxAgreeDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(int dialogId) {
        SharedPrefsHelper.putBoolean("key_ux", true);
        a_2.a(true);
    }

    @Override
    public void onCancel(int dialogId) {
        SharedPrefsHelper.putBoolean("key_ux", false);
        activity.userExperiencePreference.setChecked(false);
    }
}
