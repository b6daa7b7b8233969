/*
 * Update listener that stores each animated Float as the focus ring's dotRadius and invalidates
 * the view so the dot redraws at its new size.
 */
package com.pribetix.camera.view.focus;

import android.animation.ValueAnimator;

class PulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final FocusRingView view;

    PulseUpdateListener(FocusRingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.dotRadius = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
