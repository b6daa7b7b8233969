/*
 * Adds the mask painter to the smart crop. The painter fills its container, the brush list is
 * pointed at it and reset to the default pen, and the loaded picture is shown in it. Nothing
 * happens until both the painter and the container exist.
 */
package com.fennomex.camera.lite.cutout.smartcrop;

import android.widget.FrameLayout;

/**
 * Puts the mask painter over the preview once the preview is laid out, showing the picture.
 */
class GraffitiInitRunnable implements Runnable {
    private final OperationUISmartCrop crop;

    GraffitiInitRunnable(OperationUISmartCrop crop) {
        this.crop = crop;
    }

    @Override
    public void run() {
        if (crop.graffitiController == null || crop.mGraffitiViewContainer == null) {
            return;
        }
        // Clearing first keeps a rerun from adding the painter twice, since a view can have only
        // one parent.
        crop.mGraffitiViewContainer.removeAllViews();
        crop.mGraffitiViewContainer.addView(crop.graffitiController, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        crop.mSmartBrushListView.setGraffitiView(crop.graffitiController);
        crop.mSmartBrushListView.resetToDefaultPen();
        if (crop.bitmap != null) {
            crop.graffitiController.setDisplayBitmap(crop.bitmap, false);
        }
    }
}
