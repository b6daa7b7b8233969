/*
 * Handles both buttons of the user-experience confirm dialog opened from SettingActivity; the
 * dialog id is not consulted.
 */
package com.fennomex.camera.lite.activites;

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
        // The switch is already on at this point, so only the analytics call is needed.
        a_2.a(true);
    }

    @Override
    public void onCancel(int dialogId) {
        // Cancel only resets the switch; the analytics call with true is not made on this path.
        activity.userExperiencePreference.setChecked(false);
    }
}
