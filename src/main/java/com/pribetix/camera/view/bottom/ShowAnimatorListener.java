package com.pribetix.camera.view.bottom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Once the filter list has slid in, the poster list behind it stops taking touches. */
class ShowAnimatorListener extends AnimatorListenerAdapter {
    final CameraBottomLayout layout;

    ShowAnimatorListener(CameraBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (layout.filterShown) {
            layout.posterRecycler.setVisibility(View.INVISIBLE);
        }
    }
}
