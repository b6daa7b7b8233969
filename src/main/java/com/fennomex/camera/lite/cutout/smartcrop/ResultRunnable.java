package com.fennomex.camera.lite.cutout.smartcrop;

/**
 * Ends the wait after a segmentation and shows the picture with its mask.
 */
class ResultRunnable implements Runnable {
    private final OperationUISmartCrop crop;

    ResultRunnable(OperationUISmartCrop crop) {
        this.crop = crop;
    }

    @Override
    public void run() {
        crop.hideLoading();
        crop.resetView();
        crop.showPreview();
    }
}
