/*
 * Shows the crop's current picture in the painter and redraws it when the painter exists and the
 * picture is not recycled. The loading overlay is hidden in every case.
 */
package com.fennomex.camera.lite.cutout.smartcrop;

/**
 * Redraws the painter over the current picture after a pause.
 */
class RefreshGraffitiRunnable implements Runnable {
    private final OperationUISmartCrop crop;

    RefreshGraffitiRunnable(OperationUISmartCrop crop) {
        this.crop = crop;
    }

    @Override
    public void run() {
        if (crop.graffitiController != null && crop.bitmap != null && !crop.bitmap.isRecycled()) {
            crop.graffitiController.setDisplayBitmap(crop.bitmap, false);
            crop.graffitiController.refresh();
        }
        crop.hideLoading();
    }
}
