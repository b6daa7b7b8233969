package com.pribetix.camera.view.bottom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Shows the guide picker before it slides in, and hides it once it has slid out. */
class FontListAdapter extends AnimatorListenerAdapter {
    final CameraBottomLayout layout;
    final boolean visible;

    FontListAdapter(CameraBottomLayout layout, boolean visible) {
        this.layout = layout;
        this.visible = visible;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (visible) {
            layout.compositionContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!visible) {
            layout.compositionContainer.setVisibility(View.GONE);
        }
    }
}
