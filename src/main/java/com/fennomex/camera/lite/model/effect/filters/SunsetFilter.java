/*
 * Strongly boosts red and cuts blue, then raises contrast and saturation, with a 0.3 vignette.
 */
package com.fennomex.camera.lite.model.effect.filters;

import android.content.Context;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;

/**
 * Orange evening light with dark corners.
 */
public class SunsetFilter extends FilterEffect {
    public SunsetFilter(Context context) {
        tint(1.2f, 0.95f, 0.8f, 15, 0, 0);
        adjust(0, 1.1f, 1.15f);
        vignette = 0.3f;
    }
}
