/*
 * Applies each frame of a tilt animation to the guide image, choosing the axis from the guide's
 * tiltDirection at that frame.
 */
package com.pribetix.camera.composition.view;

import android.animation.ValueAnimator;

/** Swings the guide image about the axis the device leans on. */
class TiltUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final Composition3DGuide guide;

    TiltUpdateListener(Composition3DGuide guide) {
        this.guide = guide;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        // Directions 1 and 2 swing the image about its vertical axis; every other value swings it
        // about the horizontal one.
        if (guide.tiltDirection == 1 || guide.tiltDirection == 2) {
            guide.guideImage.setRotationY(value);
        } else {
            guide.guideImage.setRotationX(value);
        }
    }
}
