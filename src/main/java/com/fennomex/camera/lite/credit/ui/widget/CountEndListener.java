/*
 * When the number-counting animator ends, asks the amount view to play its scale pop. It also
 * fires after a cancelled count, because Android ends cancelled animators too.
 */
package com.fennomex.camera.lite.credit.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Pops the amount once the count has finished. */
final class CountEndListener extends AnimatorListenerAdapter {
    private final CoinsAmountView view;

    CountEndListener(CoinsAmountView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.playScale();
    }
}
