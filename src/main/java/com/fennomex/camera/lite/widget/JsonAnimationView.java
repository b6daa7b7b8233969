/*
 * Loops a Lottie animation with a pause between runs. An end listener posts the replay runnable
 * after interruptWaitTime. cancelAnimation sets the cancelled flag and drops any pending replay,
 * and detaching also drops it; both stop the loop. playAnimation clears the flag, so the next play
 * loops again.
 */
package com.fennomex.camera.lite.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/** A Lottie animation that, once given an interrupt wait, replays itself after each such pause. */
public class JsonAnimationView extends LottieAnimationView {
    private int interruptWaitTime;
    private boolean cancelled;
    /**
     * Kept as a single instance so removeCallbacks can find and drop the same runnable that was
     * posted.
     */
    private final Runnable replay = this::playAnimation;

    public JsonAnimationView(Context context) {
        this(context, null);
    }

    public JsonAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A wait of zero or less plays the animation once. A cancelled or detached view
                // posts nothing.
                if (interruptWaitTime > 0 && !cancelled && isAttachedToWindow()) postDelayed(replay, interruptWaitTime);
            }
        });
    }

    public void setInterruptWaitTime(int millis) {
        interruptWaitTime = millis;
    }

    @Override
    public void playAnimation() {
        cancelled = false;
        super.playAnimation();
    }

    @Override
    public void cancelAnimation() {
        // The flag is set before super.cancelAnimation because cancelling may fire onAnimationEnd.
        // The flag stops that callback from scheduling another replay.
        cancelled = true;
        removeCallbacks(replay);
        super.cancelAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(replay);
        super.onDetachedFromWindow();
    }
}
