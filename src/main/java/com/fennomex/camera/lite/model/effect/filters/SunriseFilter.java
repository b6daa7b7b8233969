/*
 * Boosts red and green with gains and offsets and cuts blue, then brightens by 5 and raises
 * contrast and saturation.
 */
package com.fennomex.camera.lite.model.effect.filters;

import android.content.Context;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;

/**
 * Golden morning light.
 */
public class SunriseFilter extends FilterEffect {
    public SunriseFilter(Context context) {
        tint(1.15f, 1.05f, 0.85f, 10, 5, 0);
        adjust(5, 1.05f, 1.1f);
    }
}
