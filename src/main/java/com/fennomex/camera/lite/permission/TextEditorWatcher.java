/*
 * Makes layout_permission_list visible through the dialog's bound field at animation start. The
 * end and repeat callbacks are empty, so nothing here hides the list again.
 */
package com.fennomex.camera.lite.permission;

import android.view.View;
import android.view.animation.Animation;

/** Shows the dialog's layout_permission_list when its fade-in starts. */
class TextEditorWatcher implements Animation.AnimationListener {
    private final PermissionListDialog dialog;

    TextEditorWatcher(PermissionListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        dialog.layout_permission_list.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
