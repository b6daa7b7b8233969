package com.fennomex.camera.lite.credit.ui.widget;

import android.animation.ValueAnimator;

/** Shows the old amount plus the counted part while the count runs. */
final class AnalyticsTracker implements ValueAnimator.AnimatorUpdateListener {
    private final CoinsAmountView view;
    private final int oldValue;

    AnalyticsTracker(CoinsAmountView view, int oldValue) {
        this.view = view;
        this.oldValue = oldValue;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setCoinsAmount(oldValue + (Integer) animation.getAnimatedValue());
    }
}
