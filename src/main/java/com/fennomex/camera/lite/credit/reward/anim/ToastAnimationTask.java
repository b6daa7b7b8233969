/*
 * A bolts continuation that runs once the reward toast step finishes. It stops the icon's Lottie
 * animation, then starts the burst toward endLocation unless the burst animator was cancelled or
 * the activity is closing.
 */
package com.fennomex.camera.lite.credit.reward.anim;

import android.app.Activity;

import com.airbnb.lottie.LottieAnimationView;

import bolts.Continuation;
import bolts.Task;

/** After the reward toast: replaces it with the coin burst flying to the amount view. */
final class ToastAnimationTask implements Continuation<Void, Void> {
    private final CoinBurstAnimator animator;
    private final LottieAnimationView icon;
    private final Activity activity;
    private final int[] endLocation;

    ToastAnimationTask(CoinBurstAnimator animator, LottieAnimationView icon, Activity activity, int[] endLocation) {
        this.animator = animator;
        this.icon = icon;
        this.activity = activity;
        this.endLocation = endLocation;
    }

    @Override
    public Void then(Task<Void> task) {
        icon.cancelAnimation();
        if (!animator.cancelled && !activity.isFinishing()) {
            animator.show(activity, endLocation, 0, true);
        }
        // A Void continuation; the null result only ends this step of the chain.
        return null;
    }
}
