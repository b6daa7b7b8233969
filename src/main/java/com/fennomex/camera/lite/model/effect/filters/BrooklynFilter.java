/*
 * Brightens by 8 with contrast and saturation at 0.9, then slightly boosts green and blue, with
 * offsets added to red and green.
 */
package com.fennomex.camera.lite.model.effect.filters;

import android.content.Context;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;

/**
 * Faded, slightly green-cyan film.
 */
public class BrooklynFilter extends FilterEffect {
    public BrooklynFilter(Context context) {
        adjust(8, 0.9f, 0.9f);
        tint(1f, 1.04f, 1.02f, 10, 12, 0);
    }
}
