/*
 * Keeps the matrix at the identity and turns grey every pixel that is not clearly red.
 */
package com.fennomex.camera.lite.model.effect.filters;

import android.content.Context;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;

/**
 * Colour splash: reds stay, everything else turns grey.
 */
public class RedFilter extends FilterEffect {
    public RedFilter(Context context) {
    }

    @Override
    protected int mapColor(int r, int g, int b) {
        // (200, 150, 100) is kept, but (200, 170, 100) turns grey because its green is within 40
        // of its red.
        if (r > g + 40 && r > b + 40) {
            return (r << 16) | (g << 8) | b;
        }
        int l = lum(r, g, b);
        return (l << 16) | (l << 8) | l;
    }
}
