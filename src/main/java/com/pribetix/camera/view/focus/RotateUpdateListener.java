/*
 * Update listener that stores each animated Integer as the focus ring's rotation and invalidates
 * the view. The animator must produce Integer values or the cast fails.
 */
package com.pribetix.camera.view.focus;

import android.animation.ValueAnimator;

class RotateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final FocusRingView view;

    RotateUpdateListener(FocusRingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.rotation = (Integer) animation.getAnimatedValue();
        view.invalidate();
    }
}
