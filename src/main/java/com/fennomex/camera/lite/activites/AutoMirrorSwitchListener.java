/*
 * Each constructor sets one activity field and leaves the other null. The handler reads neither
 * field; it writes the new checked state to the auto mirror setting in AppPreferences.
 */
package com.fennomex.camera.lite.activites;

import android.widget.CompoundButton;

import com.fennomex.camera.lite.utils.AppPreferences;

/** Stores the front-camera mirror switch of either settings screen. */
class AutoMirrorSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final CameraSettingActivity cameraSettings;
    final SettingActivity settings;

    AutoMirrorSwitchListener(CameraSettingActivity activity) {
        this.cameraSettings = activity;
        this.settings = null;
    }

    AutoMirrorSwitchListener(SettingActivity activity) {
        this.cameraSettings = null;
        this.settings = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fires on every change, including ones made in code while the listener is attached, so
        // each change is stored.
        AppPreferences.getInstance().setAutoMirrorEnabled(isChecked);
    }
}
