// Stands in for the GL image renderer of the complete page: the effect is applied on the CPU.
package com.fennomex.camera.lite.gl;

import android.graphics.Bitmap;

import com.fennomex.camera.lite.model.effect.filter.FilterEffect;

public class GLRenderer {
    private final FilterEffect effect;
    private Bitmap input;
    private boolean recycleInput;

    public GLRenderer(FilterEffect effect) {
        this.effect = effect;
    }

    public void setInputBitmap(Bitmap bitmap, boolean recycle) {
        input = bitmap;
        recycleInput = recycle;
    }

    /** The input with the effect, at the given size. */
    Bitmap render(int width, int height) {
        if (input == null) {
            return null;
        }
        Bitmap result = effect == null ? input.copy(Bitmap.Config.ARGB_8888, true) : effect.apply(input);
        if (result.getWidth() != width || result.getHeight() != height) {
            result = Bitmap.createScaledBitmap(result, width, height, true);
        }
        return result;
    }

    public void release() {
        if (recycleInput && input != null) {
            input.recycle();
        }
        input = null;
    }
}
