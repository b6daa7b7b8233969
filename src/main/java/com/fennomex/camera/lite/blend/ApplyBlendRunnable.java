package com.fennomex.camera.lite.blend;

/**
 * Puts the chosen background and the photo on the blend canvas with the current slider values.
 */
class ApplyBlendRunnable implements Runnable {
    private final BlendView view;
    private final android.graphics.Bitmap background;
    private final BlendItem item;

    ApplyBlendRunnable(BlendView view, android.graphics.Bitmap background, BlendItem item) {
        this.view = view;
        this.background = background;
        this.item = item;
    }

    @Override
    public void run() {
        view.blendCanvasView.setImages(background, view.bitmap);
        view.blendCanvasView.setSizeProgress(view.seekProgress);
        view.blendCanvasView.setAlphaProgress(view.alphaProgress);
    }
}
