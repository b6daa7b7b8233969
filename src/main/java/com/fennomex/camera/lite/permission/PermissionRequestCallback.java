/*
 * Passes the permission names a request reports straight to the dialog's onPermissionsUpdated,
 * without the grant results.
 */
package com.fennomex.camera.lite.permission;

class PermissionRequestCallback implements PermissionRequester.Callback {
    private final PermissionListDialog dialog;

    PermissionRequestCallback(PermissionListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(String[] permissions) {
        dialog.onPermissionsUpdated(permissions);
    }
}
