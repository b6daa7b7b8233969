/*
 * Saturation 0 removes colour, and contrast 1.15 stretches the greys around 128.
 */
package com.fennomex.camera.lite.model.effect.filters;

import android.content.Context;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;

/**
 * High-contrast black and white.
 */
public class InkwellFilter extends FilterEffect {
    public InkwellFilter(Context context) {
        adjust(0, 1.15f, 0f);
    }
}
