package com.fennomex.camera.lite.home.fragment;

import android.view.ViewTreeObserver;

/** Places the square view once the home layout has been measured, then stops listening. */
class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final HomeContentFragment fragment;

    BannerLayoutListener(HomeContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (fragment.rootView == null) return;
        fragment.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.alignSquareView();
    }
}
