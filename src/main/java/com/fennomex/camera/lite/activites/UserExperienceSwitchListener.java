package com.fennomex.camera.lite.activites;

import android.widget.CompoundButton;

import org.alex.analytics.a_2;

/** The user-experience program switch: on asks for agreement first, off leaves at once. */
class UserExperienceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    UserExperienceSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) activity.showUserExperienceDialog();
        else a_2.a(false);
    }
}
