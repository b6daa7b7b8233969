/*
 * Animator listener that invalidates the focus ring each time its animation repeats, so the ring
 * is redrawn once per cycle.
 */
package com.pribetix.camera.view.focus;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Each blink step redraws the ring. */
class FocusBlinkListener extends AnimatorListenerAdapter {
    final FocusRingView view;

    FocusBlinkListener(FocusRingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        view.invalidate();
    }
}
