package com.fennomex.camera.lite.views;

import android.widget.CompoundButton;

/**
 * Recolours the row for the switch's new state and passes the change on.
 */
class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SLPreference preference;

    SwitchCheckListener(SLPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        preference.setItemStatusInner(checked);
        if (preference.checkedListener != null) {
            preference.checkedListener.onCheckedChanged(button, checked);
        }
    }
}
