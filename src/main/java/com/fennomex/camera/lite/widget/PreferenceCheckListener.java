package com.fennomex.camera.lite.widget;

import android.widget.CompoundButton;

/** Passes the row's switch changes on to the listener the row was given. */
class PreferenceCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final CAPreference preference;

    PreferenceCheckListener(CAPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (preference.checkedChangeListener != null) preference.checkedChangeListener.onCheckedChanged(buttonView, isChecked);
    }
}
