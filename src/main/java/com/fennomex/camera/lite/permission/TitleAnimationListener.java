/*
 * Acts once per animation start on the dialog's tv_title field, which must be bound at that
 * moment. The end and repeat callbacks are empty, so the title stays visible.
 */
package com.fennomex.camera.lite.permission;

import android.view.View;
import android.view.animation.Animation;

/** Shows the dialog's tv_title when its fade-in starts. */
class TitleAnimationListener implements Animation.AnimationListener {
    private final PermissionListDialog dialog;

    TitleAnimationListener(PermissionListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        dialog.tv_title.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
