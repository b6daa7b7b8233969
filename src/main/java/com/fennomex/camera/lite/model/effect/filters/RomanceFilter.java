/*
 * Boosts red and adds offsets to red and blue, then brightens by 10 and raises saturation.
 */
package com.fennomex.camera.lite.model.effect.filters;

import android.content.Context;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;

/**
 * Rosy and soft.
 */
public class RomanceFilter extends FilterEffect {
    public RomanceFilter(Context context) {
        tint(1.1f, 0.95f, 1f, 15, 0, 10);
        adjust(10, 0.95f, 1.1f);
    }
}
