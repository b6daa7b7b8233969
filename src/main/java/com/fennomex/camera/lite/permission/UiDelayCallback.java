/*
 * Ignores the permission names it is given. 200 ms after the answer it rebinds the stored row view
 * and refreshes the done button, skipping both if the dialog is no longer showing.
 */
package com.fennomex.camera.lite.permission;

import android.view.View;

/**
 * Rebinds the tapped row and the done button shortly after its request is answered.
 */
class UiDelayCallback implements PermissionRequester.Callback {
    private final PermissionListDialog dialog;
    private final PermissionItem item;
    private final View view;

    UiDelayCallback(PermissionListDialog dialog, PermissionItem item, View view) {
        this.dialog = dialog;
        this.item = item;
        this.view = view;
    }

    @Override
    public void onResult(String[] permissions) {
        view.postDelayed(() -> {
            if (dialog.isShowing()) {
                dialog.bindItem(item, view);
                dialog.updateDoneButton();
            }
        }, 200);
    }
}
