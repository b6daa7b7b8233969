/*
 * Saves the shutter-sound switch state under the "shutter_sound" key the moment it changes, with
 * no confirmation step.
 */
package com.fennomex.camera.lite.activites;

import android.widget.CompoundButton;

import com.fennomex.camera.lite.utils.AppPreferences;

class ShutterSoundSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final CameraSettingActivity activity;

    ShutterSoundSwitchListener(CameraSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPreferences.getInstance().putBoolean("shutter_sound", isChecked);
    }
}
