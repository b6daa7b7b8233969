package com.pribetix.camera.view.menu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * When the choice row has slid back, the first-row entry it covered shows again.
 */
class ShowMenuListener extends AnimatorListenerAdapter {
    final CameraTopMenuLayout menuLayout;

    ShowMenuListener(CameraTopMenuLayout menuLayout) {
        this.menuLayout = menuLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        menuLayout.firstFunctionLayout.setVisibility(View.GONE);
        if (menuLayout.anchorView != null) {
            menuLayout.anchorView.setVisibility(View.VISIBLE);
        }
    }
}
