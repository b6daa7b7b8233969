/*
 * Applies sepia at 0.6, then lowers contrast to 0.95 and saturation to 0.8, and adds a 0.5
 * vignette.
 */
package com.fennomex.camera.lite.model.effect.filters;

import android.content.Context;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;

/**
 * Aged brown print with dark corners.
 */
public class AntiqueFilter extends FilterEffect {
    public AntiqueFilter(Context context) {
        sepia(0.6f);
        adjust(0, 0.95f, 0.8f);
        vignette = 0.5f;
    }
}
