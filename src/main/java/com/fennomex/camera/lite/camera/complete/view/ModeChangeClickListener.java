package com.fennomex.camera.lite.camera.complete.view;

import android.content.Intent;
import android.view.View;

import com.fennomex.camera.lite.activites.CameraSettingActivity;

/** "Change mode" opens the camera settings, where auto save is switched; the tip closes. */
class ModeChangeClickListener implements View.OnClickListener {
    final ModeChangeTipView tipView;

    ModeChangeClickListener(ModeChangeTipView tipView) {
        this.tipView = tipView;
    }

    @Override
    public void onClick(View v) {
        tipView.activity.startActivity(new Intent(tipView.activity, CameraSettingActivity.class));
        tipView.dismiss();
    }
}
