// Stands in for the GL off-screen render target: the renderer's picture is computed on the CPU.
package com.fennomex.camera.lite.gl;

import android.graphics.Bitmap;

public class GLRenderTarget {
    private final int width;
    private final int height;
    private GLRenderer renderer;

    public GLRenderTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setRenderer(GLRenderer renderer) {
        this.renderer = renderer;
    }

    public Bitmap getResult() {
        return renderer == null ? null : renderer.render(width, height);
    }

    public void release() {
        renderer = null;
    }
}
