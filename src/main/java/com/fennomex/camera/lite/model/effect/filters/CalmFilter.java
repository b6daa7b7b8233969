/*
 * Brightens by 6 and lowers contrast and saturation, then trims red, boosts blue and adds 6 to
 * blue.
 */
package com.fennomex.camera.lite.model.effect.filters;

import android.content.Context;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;

/**
 * Soft, cool and desaturated.
 */
public class CalmFilter extends FilterEffect {
    public CalmFilter(Context context) {
        adjust(6, 0.9f, 0.7f);
        tint(0.95f, 1f, 1.06f, 0, 0, 6);
    }
}
