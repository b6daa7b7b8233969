/*
 * Handles the high-resolution switch on the settings screen.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;
import android.widget.CompoundButton;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.utils.AppPreferences;

class QualityToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    QualityToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Any toggle dismisses the red dot hint for good, clearing both the stored flag and the
        // view.
        if (AppPreferences.getInstance().shouldShowHighRedDot()) {
            AppPreferences.getInstance().setShowHighRedDot(false);
        }
        activity.findViewById(R.id.high_red_dot).setVisibility(View.GONE);
        // Turning the switch on only opens the activity's dialog; turning it off writes the
        // disabled setting directly.
        if (isChecked) {
            activity.showHighResolutionDialog();
        } else {
            AppPreferences.getInstance().setHighResolutionEnabled(false);
        }
    }
}
