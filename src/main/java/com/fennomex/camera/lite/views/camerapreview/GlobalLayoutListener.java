package com.fennomex.camera.lite.views.camerapreview;

import android.view.animation.Animation;

/** Redraws the renderer when its bar animation ends, so the bars rest at their final place. */
class GlobalLayoutListener implements Animation.AnimationListener {
    final CameraRenderer renderer;

    GlobalLayoutListener(CameraRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        renderer.invalidate();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
