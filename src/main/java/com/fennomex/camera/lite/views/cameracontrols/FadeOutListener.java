/*
 * When the menu's fade-out animation ends, its switch-camera, home, poster list, more, beauty and
 * timer controls are set to INVISIBLE; start and repeat events are ignored.
 */
package com.fennomex.camera.lite.views.cameracontrols;

import android.view.View;
import android.view.animation.Animation;

/** Leaves the faded-out controls hidden. */
class FadeOutListener implements Animation.AnimationListener {
    final MenuControlView menuView;

    FadeOutListener(MenuControlView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE keeps each control's layout space, and a control that is null is skipped.
        View[] views = {menuView.switchCamera, menuView.homeButton, menuView.posterListButton, menuView.moreButton,
                menuView.beautyToggleButton, menuView.timerToggleButton};
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
