/*
 * Writes the watermark switch state to AppPreferences whenever either settings screen toggles it.
 */
package com.fennomex.camera.lite.activites;

import android.widget.CompoundButton;

import com.fennomex.camera.lite.utils.AppPreferences;

/** Stores the watermark switch of either settings screen. */
class WatermarkSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Exactly one of the two activity fields is set, depending on the constructor used; the other
     * is null.
     */
    final CameraSettingActivity cameraSettings;
    final SettingActivity settings;

    WatermarkSwitchListener(CameraSettingActivity activity) {
        this.cameraSettings = activity;
        this.settings = null;
    }

    WatermarkSwitchListener(SettingActivity activity) {
        this.cameraSettings = null;
        this.settings = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The stored value is the new checked state whichever screen raised it, so both screens
        // share one watermark setting.
        AppPreferences.getInstance().setWatermarkEnabled(isChecked);
    }
}
