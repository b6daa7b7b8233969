/*
 * Cuts blue and adds offsets to red and green, then brightens by 10 with softer contrast.
 */
package com.fennomex.camera.lite.model.effect.filters;

import android.content.Context;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;

/**
 * Yellow wash, lifted shadows.
 */
public class WaldenFilter extends FilterEffect {
    public WaldenFilter(Context context) {
        tint(1f, 1f, 0.8f, 10, 15, 0);
        adjust(10, 0.9f, 1.1f);
    }
}
