package com.fennomex.camera.lite.activites;

import android.widget.CompoundButton;

import com.fennomex.camera.lite.utils.AppPreferences;

/** Saving to the memory card: turning it on checks that the card can be written. */
class SdCardSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final CameraSettingActivity cameraSettings;
    final SettingActivity settings;

    SdCardSwitchListener(CameraSettingActivity activity) {
        this.cameraSettings = activity;
        this.settings = null;
    }

    SdCardSwitchListener(SettingActivity activity) {
        this.cameraSettings = null;
        this.settings = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPreferences.getInstance().setSaveToSdCard(isChecked);
        if (!isChecked) return;
        // A test copy to the card asks for folder access when the card cannot be written yet.
        if (settings != null) settings.copyTraceFileToSdCard();
        else cameraSettings.copyTraceFile();
    }
}
