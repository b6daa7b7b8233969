package com.fennomex.camera.lite.faceswap;

import com.fennomex.camera.lite.faceswap.dialog.FaceSwapRetryDialog;

/** Retrying reopens the editor, which loads the templates again. */
class RetryDialogCallback implements FaceSwapRetryDialog.Callback {
    final FaceSwapEditActivity activity;

    RetryDialogCallback(FaceSwapEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.recreate();
    }
}
