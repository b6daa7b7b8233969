package com.pribetix.camera.composition.view;

import android.animation.ValueAnimator;

/** Turns the guide image to show which way to rotate the device. */
class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final Composition3DGuide guide;

    RotationUpdateListener(Composition3DGuide guide) {
        this.guide = guide;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        guide.guideImage.setRotation((Float) animation.getAnimatedValue());
    }
}
