package com.fennomex.camera.lite.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** After a new banner has scrolled in, drops the ones before it and resets the scroll position. */
class BannerAnimatorListener extends AnimatorListenerAdapter {
    private final HomeBannerView view;

    BannerAnimatorListener(HomeBannerView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        while (view.container.getChildCount() > 1) {
            View first = view.container.getChildAt(0);
            if (first == view.currentAdView) break;
            view.container.removeViewAt(0);
        }
        view.mScrollView.scrollTo(0, 0);
    }
}
