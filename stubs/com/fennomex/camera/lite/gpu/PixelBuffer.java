// Stands in for the GL off-screen pixel buffer: the renderer draws on the CPU.
package com.fennomex.camera.lite.gpu;

import android.graphics.Bitmap;

public class PixelBuffer {
    private final int width, height;
    private ImageRenderer renderer;

    public PixelBuffer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setRenderer(ImageRenderer renderer) {
        this.renderer = renderer;
    }

    public Bitmap getBitmap() {
        return renderer == null ? null : renderer.render(width, height);
    }

    public void destroy() {
        renderer = null;
    }
}
