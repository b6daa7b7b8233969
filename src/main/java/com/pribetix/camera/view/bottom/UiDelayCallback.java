/*
 * Animator update listener that sets the shared LayoutParams height from each animated value, cast
 * to Integer. It then reapplies the params to bottomLayout, because setLayoutParams is what makes
 * the panel lay out again at that height.
 */
package com.pribetix.camera.view.bottom;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

/** Applies the animated height to the bottom panel. */
class UiDelayCallback implements ValueAnimator.AnimatorUpdateListener {
    final CameraBottomLayout layout;
    final ViewGroup.LayoutParams params;

    UiDelayCallback(CameraBottomLayout layout, ViewGroup.LayoutParams params) {
        this.layout = layout;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        params.height = (Integer) animation.getAnimatedValue();
        layout.bottomLayout.setLayoutParams(params);
    }
}
