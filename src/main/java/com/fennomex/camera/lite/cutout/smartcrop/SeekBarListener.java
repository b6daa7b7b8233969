/*
 * Updates the painter's pen size while the slider moves and resets the crop view when the finger
 * lifts. Touch start does nothing.
 */
package com.fennomex.camera.lite.cutout.smartcrop;

/**
 * The brush-size slider: 0..100 gives a pen 4..64 px wide; the magnifier hides while sliding.
 */
class SeekBarListener implements SmartCropOperationView.OnSeekBarProgressChangedListener {
    private final OperationUISmartCrop crop;

    SeekBarListener(OperationUISmartCrop crop) {
        this.crop = crop;
    }

    @Override
    public void onStartTrackingTouch() {
    }

    @Override
    public void onProgressChanged(int progress) {
        if (crop.graffitiController != null) {
            // Linear map: progress 50 gives 4 + 50 * 0.6 = 34 px.
            crop.graffitiController.setPaintSize(4 + progress * 0.6f);
        }
    }

    @Override
    public void onStopTrackingTouch() {
        crop.resetView();
    }
}
