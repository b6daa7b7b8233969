package com.fennomex.camera.lite.model.effect.filters;

import android.content.Context;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;

/**
 * Dark parts become black shapes against a warm, brightened sky.
 */
public class SilhouetteFilter extends FilterEffect {
    public SilhouetteFilter(Context context) {
        tint(1.15f, 1f, 0.85f, 20, 5, 0);
    }

    @Override
    protected int mapColor(int r, int g, int b) {
        return lum(r, g, b) < 120 ? 0 : (r << 16) | (g << 8) | b;
    }
}
