package com.pribetix.camera.view.posterpip;

import android.view.animation.Animation;

/** Redraws the bands at their final size when the crop animation ends. */
class CropAnimationListener implements Animation.AnimationListener {
    final NomoChangeRenderer renderer;

    CropAnimationListener(NomoChangeRenderer renderer) {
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
