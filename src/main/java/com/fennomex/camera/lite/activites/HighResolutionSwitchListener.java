/*
 * Reacts to the high-resolution switch on the camera settings screen: turning it off saves at
 * once, while turning it on only opens the confirmation dialog.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;
import android.widget.CompoundButton;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.utils.AppPreferences;

/** Turning high resolution on asks first (the dialog's OK enables it); off takes effect at once. */
class HighResolutionSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final CameraSettingActivity activity;

    HighResolutionSwitchListener(CameraSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any toggle, in either direction, clears the red-dot flag and hides the dot, so it never
        // comes back once touched.
        AppPreferences.getInstance().setShowHighRedDot(false);
        activity.findViewById(R.id.high_red_dot).setVisibility(View.GONE);
        // Nothing is saved here for on; the preference becomes true only when the dialog is
        // confirmed.
        if (isChecked) {
            activity.showHighResolutionDialog();
        } else {
            AppPreferences.getInstance().setHighResolutionEnabled(false);
        }
    }
}
