/*
 * Animator callback for the end of the progress animation. It hides the loading layout, shows the
 * results layout and logs how long loading took.
 */
package com.velvatra.promotion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import unnamed.UiDelayCallback;

/** When the progress ring reaches 100%, swaps the loading view for the results. */
class ColorItemDecoration extends AnimatorListenerAdapter {
    private final ImageAnalysisActivity activity;

    ColorItemDecoration(ImageAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A finishing activity gets no view swap and no timing event.
        if (activity.isFinishing()) {
            return;
        }
        activity.loadingLayout.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.VISIBLE);
        // Logs the time since pageStartTime as loading time. It then restarts the clock, so later
        // timing counts from when the results appeared.
        UiDelayCallback.trackDuration("i_a_page_loading", System.currentTimeMillis() - activity.pageStartTime, activity.action);
        activity.pageStartTime = System.currentTimeMillis();
    }
}
