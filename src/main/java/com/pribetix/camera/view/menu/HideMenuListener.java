/*
 * Animator listener that sets secondMenu to GONE when the animation ends. The row therefore stays
 * in place while it animates and only leaves the layout, taking no space, once the animation has
 * finished.
 */
package com.pribetix.camera.view.menu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideMenuListener extends AnimatorListenerAdapter {
    final CameraTopMenuLayout menuLayout;

    HideMenuListener(CameraTopMenuLayout menuLayout) {
        this.menuLayout = menuLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        menuLayout.secondMenu.setVisibility(View.GONE);
    }
}
