/*
 * Handles the end of a single heart animation on a card. It unregisters itself first, so the
 * animation keeps no reference to it, then detaches the view, but only if its parent is a
 * ViewGroup.
 */
package com.fennomex.camera.lite.feed.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;

/** Removes the double-tap heart from the banner once it has played. */
final class LikeAnimEndListener extends AnimatorListenerAdapter {
    private final MaterialCardView card;
    private final LottieAnimationView anim;

    LikeAnimEndListener(MaterialCardView card, LottieAnimationView anim) {
        this.card = card;
        this.anim = anim;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        anim.removeAnimatorListener(this);
        if (anim.getParent() instanceof ViewGroup) {
            ((ViewGroup) anim.getParent()).removeView(anim);
        }
    }
}
