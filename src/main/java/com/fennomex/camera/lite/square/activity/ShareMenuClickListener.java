/*
 * Share button handler for the mission page. It uses the mission given at construction, not one
 * read from the view's tag, and passes it to the presenter only when ClickUtils allows the tap.
 */
package com.fennomex.camera.lite.square.activity;

import android.view.View;

import com.fennomex.camera.lite.square.bean.Mission;
import com.fennomex.camera.lite.utils.ClickUtils;

/** The title bar's share button shares the mission. */
final class ShareMenuClickListener implements View.OnClickListener {
    private final MissionDetailActivity activity;
    private final Mission mission;

    ShareMenuClickListener(MissionDetailActivity activity, Mission mission) {
        this.activity = activity;
        this.mission = mission;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isClickAllowed()) activity.presenter.shareMission(activity, mission);
    }
}
