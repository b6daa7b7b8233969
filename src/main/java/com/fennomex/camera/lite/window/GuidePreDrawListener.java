package com.fennomex.camera.lite.window;

import android.view.ViewTreeObserver;

/** Places the guide's parts once the background has its size, then starts the guide. */
class GuidePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final PermissionGuideImageView guideView;

    GuidePreDrawListener(PermissionGuideImageView guideView) {
        this.guideView = guideView;
    }

    @Override
    public boolean onPreDraw() {
        guideView.backgroundView.getViewTreeObserver().removeOnPreDrawListener(this);
        guideView.positionViews();
        return true;
    }
}
