package com.fennomex.camera.lite.cutout.smartcrop;

import android.graphics.Bitmap;

import bolts.Continuation;
import bolts.Task;

/**
 * Shows the decoded picture and starts the automatic cut; a picture that cannot be read ends the
 * smart crop as cancelled.
 */
class LoadImageContinuation implements Continuation<Bitmap, Void> {
    private final OperationUISmartCrop crop;

    LoadImageContinuation(OperationUISmartCrop crop) {
        this.crop = crop;
    }

    @Override
    public Void then(Task<Bitmap> task) {
        Bitmap bitmap = task.isFaulted() ? null : task.getResult();
        if (bitmap == null) {
            crop.hideLoading();
            if (crop.callback != null) {
                crop.callback.onResult(-1, null, crop.failedTag, crop.cropMode);
                crop.callback.close();
            }
            return null;
        }
        crop.bitmap = bitmap;
        crop.previewWidth = bitmap.getWidth();
        crop.previewHeight = bitmap.getHeight();
        crop.mPreviewView.setImageBitmap(bitmap);
        crop.initGraffiti();
        crop.runBackgroundCrop();
        return null;
    }
}
