package com.fennomex.camera.lite.model.effect.filter;

import android.graphics.Bitmap;

/**
 * An image effect computed on the CPU: {@link #apply(Bitmap)} returns a new bitmap.
 */
public abstract class FilterEffect {

    public abstract Bitmap apply(Bitmap src);

    public void release() {
    }
}
