/*
 * Join button handler on the mission detail page. An allowed tap reads the Mission stored in the
 * button's tag and asks the page's presenter to open it. Taps that ClickUtils rejects, or taps on
 * a button without a Mission tag, do nothing.
 */
package com.fennomex.camera.lite.square.activity;

import android.view.View;

import com.fennomex.camera.lite.square.bean.Mission;
import com.fennomex.camera.lite.utils.ClickUtils;

/** "Join": starts the editor for this mission. */
final class JoinClickListener implements View.OnClickListener {
    private final MissionDetailActivity activity;

    JoinClickListener(MissionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!ClickUtils.isClickAllowed() || !(v.getTag() instanceof Mission)) return;
        activity.presenter.openMission(activity, (Mission) v.getTag());
    }
}
