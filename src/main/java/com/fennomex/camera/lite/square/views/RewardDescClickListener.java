package com.fennomex.camera.lite.square.views;

import android.view.View;

/** Tap on the reward description toggles it between 2 and 10 lines. */
final class RewardDescClickListener implements View.OnClickListener {
    private final MissionRewardView view;

    RewardDescClickListener(MissionRewardView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.setDescExpanded(!view.descExpanded);
    }
}
