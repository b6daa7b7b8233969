/*
 * Hides the loading overlay, then handles SaveCropTask's result. A null or faulted result means
 * nothing was saved, so a hint is shown and the page stays open. Otherwise the host gets code 0
 * with the path and display name and is closed.
 */
package com.fennomex.camera.lite.cutout.smartcrop;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.utils.ToastUtils;

import bolts.Continuation;
import bolts.Task;

/**
 * Hands the saved cut-out to the host, or asks the user to mark the subject first.
 */
class SaveContinuation implements Continuation<String, Void> {
    private final OperationUISmartCrop crop;

    SaveContinuation(OperationUISmartCrop crop) {
        this.crop = crop;
    }

    @Override
    public Void then(Task<String> task) {
        crop.hideLoading();
        String path = task.isFaulted() ? null : task.getResult();
        if (path == null) {
            ToastUtils.show(crop.rootView.getContext(), R.string.choice_prospects);
            return null;
        }
        if (crop.callback != null) {
            crop.callback.onResult(0, path, crop.displayName, crop.cropMode);
            crop.callback.close();
        }
        return null;
    }
}
