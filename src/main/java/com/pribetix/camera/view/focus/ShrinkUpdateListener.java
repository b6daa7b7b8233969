/*
 * Update listener that writes each animated Float into ringRadius, the same field the expand
 * animation drives, then invalidates the ring so it redraws.
 */
package com.pribetix.camera.view.focus;

import android.animation.ValueAnimator;

class ShrinkUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final FocusRingView view;

    ShrinkUpdateListener(FocusRingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.ringRadius = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
