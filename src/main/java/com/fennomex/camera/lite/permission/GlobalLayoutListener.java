/*
 * Reads the dialog's tv_done_btn field only when the animation starts, so the dialog's views must
 * be bound then and not yet cleared by unbind. Ending and repeating change nothing.
 */
package com.fennomex.camera.lite.permission;

import android.view.View;
import android.view.animation.Animation;

/** Shows the dialog's tv_done_btn when its fade-in starts. */
class GlobalLayoutListener implements Animation.AnimationListener {
    private final PermissionListDialog dialog;

    GlobalLayoutListener(PermissionListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        dialog.tv_done_btn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
