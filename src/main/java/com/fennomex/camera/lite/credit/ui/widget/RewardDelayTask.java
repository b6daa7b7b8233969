/*
 * A bolts continuation that runs when the preceding task completes. It counts the amount view from
 * oldValue to newValue only if the view is still attached, so a closed screen gets no animation.
 */
package com.fennomex.camera.lite.credit.ui.widget;

import bolts.Continuation;
import bolts.Task;

/** Starts the count after the reward toast has been seen. */
final class RewardDelayTask implements Continuation<Void, Void> {
    private final CoinsAmountView view;
    private final int oldValue;
    private final int newValue;

    RewardDelayTask(CoinsAmountView view, int oldValue, int newValue) {
        this.view = view;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    @Override
    public Void then(Task<Void> task) {
        if (view.isAttachedToWindow()) {
            view.startCount(oldValue, newValue);
        }
        return null;
    }
}
