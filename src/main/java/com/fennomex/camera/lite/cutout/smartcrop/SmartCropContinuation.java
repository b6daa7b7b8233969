package com.fennomex.camera.lite.cutout.smartcrop;

import bolts.Continuation;
import bolts.Task;

/**
 * Lays the automatic cut in as the first mask step (once the painter exists) and shows the result.
 */
class SmartCropContinuation implements Continuation<int[], Void> {
    private final OperationUISmartCrop crop;

    SmartCropContinuation(OperationUISmartCrop crop) {
        this.crop = crop;
    }

    @Override
    public Void then(Task<int[]> task) {
        int[] mask = task.isFaulted() ? null : task.getResult();
        if (mask != null && crop.graffitiController != null) {
            crop.graffitiController.post(() -> {
                if (crop.graffitiController != null) {
                    crop.graffitiController.applyMask(mask, crop.previewWidth, crop.previewHeight, false);
                }
            });
        }
        crop.hideLoading();
        crop.showPreview();
        return null;
    }
}
