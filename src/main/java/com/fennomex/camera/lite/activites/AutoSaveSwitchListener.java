package com.fennomex.camera.lite.activites;

import android.view.View;
import android.widget.CompoundButton;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.utils.AppPreferences;

/** Auto save on keeps the photo the capture-complete page saved; touching it also clears its red dot. */
class AutoSaveSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final CameraSettingActivity activity;

    AutoSaveSwitchListener(CameraSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPreferences.getInstance().putBoolean("auto_save", isChecked);
        AppPreferences.getInstance().setShowModeChangeTip(false);
        activity.findViewById(R.id.mode_red_dot).setVisibility(View.GONE);
    }
}
