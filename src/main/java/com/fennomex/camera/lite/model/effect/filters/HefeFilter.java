/*
 * Raises contrast to 1.2 and saturation to 1.3, then boosts red and cuts blue, and adds a 0.5
 * vignette.
 */
package com.fennomex.camera.lite.model.effect.filters;

import android.content.Context;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;

/**
 * Punchy warm colours, dark corners.
 */
public class HefeFilter extends FilterEffect {
    public HefeFilter(Context context) {
        adjust(0, 1.2f, 1.3f);
        tint(1.08f, 1f, 0.9f, 0, 0, 0);
        vignette = 0.5f;
    }
}
