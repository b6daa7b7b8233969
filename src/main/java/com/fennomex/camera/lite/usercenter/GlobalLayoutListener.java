package com.fennomex.camera.lite.usercenter;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/** Once laid out, the pager is made as tall as the scroll view below the tabs, so pages fill the screen. */
final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final UserCenterInfoFragment fragment;

    GlobalLayoutListener(UserCenterInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        fragment.viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int height = fragment.scrollView.getHeight() - fragment.tabLayout.getHeight();
        ViewGroup.LayoutParams lp = fragment.viewPager.getLayoutParams();
        if (height > 0 && lp.height != height) {
            lp.height = height;
            fragment.viewPager.setLayoutParams(lp);
        }
    }
}
