/*
 * One listener per flying coin. When a coin's animation ends the coin is hidden and its parent's
 * children are scanned; if any child is still visible, this coin was not the last. Only when none
 * is visible and the animator was not cancelled is the animator's listener told.
 */
package com.fennomex.camera.lite.credit.reward.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/** Hides a coin that has arrived; when the last one is in, tells the animator's listener. */
final class BurstEndListener extends AnimatorListenerAdapter {
    private final CoinBurstAnimator animator;
    private final View view;
    private final int index;

    BurstEndListener(CoinBurstAnimator animator, View view, int index) {
        this.animator = animator;
        this.view = view;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
        ViewGroup parent = (ViewGroup) view.getParent();
        for (int i = 0; parent != null && i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).getVisibility() == View.VISIBLE) {
                return;
            }
        }
        if (!animator.cancelled && animator.listener != null) {
            animator.listener.onAnimationEnd();
        }
    }
}
