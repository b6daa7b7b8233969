package com.fennomex.camera.lite.socialshare;

import android.view.ViewTreeObserver;

/** Starts the slide-in once the share content has its height, then stops listening. */
class ShareContentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final PickShareAppActivity activity;

    ShareContentLayoutListener(PickShareAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.shareContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.startSlideInAnimation();
    }
}
