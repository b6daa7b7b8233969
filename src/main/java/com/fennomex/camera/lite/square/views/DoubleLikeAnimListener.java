/*
 * Removes the one-shot double-tap heart animation view from its parent once the animation has
 * finished.
 */
package com.fennomex.camera.lite.square.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;

/** Removes the double-tap heart from the banner once it has played. */
final class DoubleLikeAnimListener extends AnimatorListenerAdapter {
    private final MomentCardView card;
    private final LottieAnimationView view;

    DoubleLikeAnimListener(MomentCardView card, LottieAnimationView view) {
        this.card = card;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Detaches itself first, so this view cannot call it again.
        view.removeAnimatorListener(this);
        // The parent check covers a view that has already been taken out of the layout.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
