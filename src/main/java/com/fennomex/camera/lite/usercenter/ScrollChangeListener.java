package com.fennomex.camera.lite.usercenter;

import android.view.View;

import com.fennomex.camera.lite.square.views.JudgeNestedScrollView;

/** The upload button hides while the profile scrolls down and comes back when it scrolls up. */
final class ScrollChangeListener implements JudgeNestedScrollView.OnScrollListener {
    private final UserCenterInfoFragment fragment;

    ScrollChangeListener(UserCenterInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        if (fragment.uploadButton == null || fragment.pagerAdapter == null
                || fragment.viewPager.getCurrentItem() != fragment.pagerAdapter.materialPageIndex) {
            return;
        }
        fragment.uploadButton.setVisibility(y > oldY ? View.GONE : View.VISIBLE);
    }
}
