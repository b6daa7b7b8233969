/*
 * Configures inherited adjust and tint steps when built; lacking a mapping override, the base
 * class applies them.
 */
package com.fennomex.camera.lite.model.effect.filters;

import android.content.Context;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;

/**
 * Bright, saturated and warm.
 */
public class PixarFilter extends FilterEffect {
    public PixarFilter(Context context) {
        adjust(10, 1.05f, 1.3f);
        tint(1.05f, 1f, 0.95f, 0, 0, 0);
    }
}
