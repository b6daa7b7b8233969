/*
 * When the fade-out animation ends, it hides the loading layout, but only while the fragment's
 * activity still exists.
 */
package com.fennomex.camera.lite.gallery.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Removes the loading layout once it has faded out. */
class HideLoadingAnimatorListener extends AnimatorListenerAdapter {
    private final PortraitFragment fragment;

    HideLoadingAnimatorListener(PortraitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The animation can finish after the screen has closed; in that case the views are left
        // alone.
        if (!fragment.isActivityGone()) {
            fragment.hideLoading();
        }
    }
}
