/*
 * When the loading view's shrink animation ends, this plays the completion that was flagged as
 * pending while it ran.
 */
package com.fennomex.camera.lite.gallery.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Plays the completion that arrived while the loading view was still shrinking. */
class SmallLoadingAnimatorListener extends AnimatorListenerAdapter {
    private final PortraitFragment fragment;

    SmallLoadingAnimatorListener(PortraitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (fragment.completePending && !fragment.isActivityGone()) {
            // The flag is cleared before showing, so a later end of the animation cannot show the
            // completion twice.
            fragment.completePending = false;
            fragment.showLoadingComplete();
        }
    }
}
