package com.pribetix.camera.view.bottom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Once the filter list has slid out it is hidden, and the poster list comes back. */
class TextEditorWatcher extends AnimatorListenerAdapter {
    final CameraBottomLayout layout;

    TextEditorWatcher(CameraBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!layout.filterShown) {
            layout.filterRecycler.setVisibility(View.INVISIBLE);
            layout.posterRecycler.setVisibility(View.VISIBLE);
        }
    }
}
