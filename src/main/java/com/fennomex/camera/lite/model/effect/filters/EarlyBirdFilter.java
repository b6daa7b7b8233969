/*
 * Applies light sepia, brightens by 5, raises contrast and lowers saturation, then boosts red and
 * cuts blue, with a 0.4 vignette.
 */
package com.fennomex.camera.lite.model.effect.filters;

import android.content.Context;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;

/**
 * Warm vintage with dark corners.
 */
public class EarlyBirdFilter extends FilterEffect {
    public EarlyBirdFilter(Context context) {
        sepia(0.3f);
        adjust(5, 1.05f, 0.85f);
        tint(1.1f, 1f, 0.85f, 0, 0, 0);
        vignette = 0.4f;
    }
}
