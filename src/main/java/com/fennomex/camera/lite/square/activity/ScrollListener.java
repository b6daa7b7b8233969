package com.fennomex.camera.lite.square.activity;

import android.view.View;

import com.fennomex.camera.lite.square.views.JudgeNestedScrollView;

/** The join button hides while the tabs are stuck at the top (the user is browsing works). */
final class ScrollListener implements JudgeNestedScrollView.OnScrollListener {
    private final MissionDetailActivity activity;

    ScrollListener(MissionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        View join = activity.findViewById(com.fennomex.camera.lite.square.R.id.join_btn);
        if (join != null && join.getTag() != null) {
            join.setVisibility(activity.isTabStuck(false) ? View.VISIBLE : View.GONE);
        }
    }
}
