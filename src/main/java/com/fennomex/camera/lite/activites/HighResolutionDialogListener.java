/*
 * Handles the answer to the high-resolution prompt for either settings screen. Each constructor
 * sets one activity and leaves the other null; onCancel relies on that to find the switch it must
 * uncheck.
 */
package com.fennomex.camera.lite.activites;

import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.camera.lite.widget.ConfirmDialog;

/** The high-resolution prompt: OK turns it on, cancel puts the switch back off. */
class HighResolutionDialogListener implements ConfirmDialog.Listener {
    final CameraSettingActivity cameraSettings;
    final SettingActivity settings;

    HighResolutionDialogListener(CameraSettingActivity activity) {
        this.cameraSettings = activity;
        this.settings = null;
    }

    HighResolutionDialogListener(SettingActivity activity) {
        this.cameraSettings = null;
        this.settings = activity;
    }

    @Override
    public void onConfirm(int dialogId) {
        // The switch is already checked when the prompt appears, so confirming only has to save
        // the preference.
        AppPreferences.getInstance().setHighResolutionEnabled(true);
    }

    @Override
    public void onCancel(int dialogId) {
        AppPreferences.getInstance().setHighResolutionEnabled(false);
        // Exactly one activity is non-null, so this picks the switch on whichever screen built the
        // listener.
        if (settings != null) settings.highResolutionSwitch.setChecked(false);
        else cameraSettings.highResolutionSwitch.setChecked(false);
    }
}
