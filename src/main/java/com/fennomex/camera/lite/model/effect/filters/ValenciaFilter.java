/*
 * Applies sepia at 0.15, brightens by 5 and raises contrast and saturation, then boosts red and
 * trims blue.
 */
package com.fennomex.camera.lite.model.effect.filters;

import android.content.Context;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;

/**
 * Warm, slightly aged.
 */
public class ValenciaFilter extends FilterEffect {
    public ValenciaFilter(Context context) {
        sepia(0.15f);
        adjust(5, 1.08f, 1.1f);
        tint(1.08f, 1f, 0.95f, 0, 0, 0);
    }
}
