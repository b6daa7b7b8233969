/*
 * Update listener that stores each animated Float as the focus ring's ringRadius and invalidates
 * the view so it redraws at that radius.
 */
package com.pribetix.camera.view.focus;

import android.animation.ValueAnimator;

class ExpandUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final FocusRingView view;

    ExpandUpdateListener(FocusRingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.ringRadius = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
