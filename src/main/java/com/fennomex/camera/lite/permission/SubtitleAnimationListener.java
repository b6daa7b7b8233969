/*
 * Reads tv_title_sub from the dialog at the moment the animation starts, so the dialog's views
 * must still be bound. End and repeat do nothing, so the view stays shown afterwards.
 */
package com.fennomex.camera.lite.permission;

import android.view.View;
import android.view.animation.Animation;

/** Shows the dialog's tv_title_sub when its fade-in starts. */
class SubtitleAnimationListener implements Animation.AnimationListener {
    private final PermissionListDialog dialog;

    SubtitleAnimationListener(PermissionListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        dialog.tv_title_sub.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
