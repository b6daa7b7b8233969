/*
 * Runs after ProcessBitmapTask. It shows the picture the task stored on the crop, refreshes the
 * painter, and applies the returned mask at the picture's size.
 */
package com.fennomex.camera.lite.cutout.smartcrop;

import bolts.Continuation;
import bolts.Task;

/**
 * Shows a processed picture and lays its automatic cut in as a mask step.
 */
class ProcessBitmapContinuation implements Continuation<int[], Void> {
    private final OperationUISmartCrop crop;

    ProcessBitmapContinuation(OperationUISmartCrop crop) {
        this.crop = crop;
    }

    @Override
    public Void then(Task<int[]> task) {
        if (crop.bitmap != null) {
            crop.mPreviewView.setImageBitmap(crop.bitmap);
        }
        crop.refreshGraffiti();
        // A faulted task or a null result skips the mask and leaves the painter as refreshed.
        int[] mask = task.isFaulted() ? null : task.getResult();
        if (mask != null && crop.graffitiController != null) {
            crop.graffitiController.applyMask(mask, crop.previewWidth, crop.previewHeight, false);
        }
        return null;
    }
}
