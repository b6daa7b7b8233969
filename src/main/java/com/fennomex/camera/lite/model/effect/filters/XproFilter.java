/*
 * Boosts red and cuts blue with a tint and adds a 0.5 vignette; mapColor then curves red and green
 * and compresses blue.
 */
package com.fennomex.camera.lite.model.effect.filters;

import android.content.Context;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;

/**
 * Cross-processed: strong S-curve on each channel, yellow highlights, dark corners.
 */
public class XproFilter extends FilterEffect {
    public XproFilter(Context context) {
        tint(1.05f, 1f, 0.85f, 0, 0, 0);
        vignette = 0.5f;
    }

    /**
     * Applies a smoothstep curve: 64 becomes about 40, while 128 stays 128.
     */
    private static int curve(int v) {
        float x = v / 255f;
        return clamp(255 * (x * x * (3 - 2 * x)));
    }

    @Override
    protected int mapColor(int r, int g, int b) {
        // Blue is not curved: its range 0..255 maps to 30..234.
        return (curve(r) << 16) | (curve(g) << 8) | clamp(b * 0.8f + 30);
    }
}
