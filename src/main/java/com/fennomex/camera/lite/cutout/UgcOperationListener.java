package com.fennomex.camera.lite.cutout;

import com.fennomex.camera.lite.materialugc.dialog.UploadProgressDialog;

/**
 * The editor's answers to the upload dialog: leaving it closes the dialog, confirming the
 * uploaded material ends the page.
 */
class UgcOperationListener implements UploadProgressDialog.OnOperationListener {
    private final CutEditActivity activity;

    UgcOperationListener(CutEditActivity activity) {
        this.activity = activity;
    }

    private void dismiss() {
        if (activity.ugcManager != null) {
            activity.ugcManager.dismiss();
            activity.ugcManager = null;
        }
    }

    @Override
    public void onRetryUpload() {
        if (activity.ugcManager != null) {
            activity.ugcManager.showProgress();
        }
    }

    @Override
    public void onUploadCancel() {
        dismiss();
    }

    @Override
    public void onPreviewBack() {
        dismiss();
    }

    @Override
    public void onPreviewConfirm() {
        dismiss();
        activity.finish();
    }
}
