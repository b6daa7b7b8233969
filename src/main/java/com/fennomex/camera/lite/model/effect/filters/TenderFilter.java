/*
 * Brightens by 12 and lowers contrast and saturation to 0.85, then adds a faint red and green
 * gain.
 */
package com.fennomex.camera.lite.model.effect.filters;

import android.content.Context;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;

/**
 * Light and gentle.
 */
public class TenderFilter extends FilterEffect {
    public TenderFilter(Context context) {
        adjust(12, 0.85f, 0.85f);
        tint(1.03f, 1.02f, 1f, 0, 0, 0);
    }
}
