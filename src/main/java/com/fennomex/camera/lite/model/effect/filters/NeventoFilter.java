/*
 * Raises contrast and lowers saturation, then shifts each colour by its luminance in mapColor.
 */
package com.fennomex.camera.lite.model.effect.filters;

import android.content.Context;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;

/**
 * Film look: teal shadows, orange highlights.
 */
public class NeventoFilter extends FilterEffect {
    public NeventoFilter(Context context) {
        adjust(0, 1.1f, 0.9f);
    }

    @Override
    protected int mapColor(int r, int g, int b) {
        float t = lum(r, g, b) / 255f;
        // At luminance 0 this adds −20, −2 and +20 to the channels; at 255 it adds +20, +6 and
        // −15.
        return (clamp(r + 40 * t - 20) << 16) | (clamp(g + 8 * t - 2) << 8) | clamp(b - 35 * t + 20);
    }
}
