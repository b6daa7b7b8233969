/*
 * Tints towards blue first, then brightens and raises contrast, so the tint's blue offset is also
 * stretched. Adds a 0.3 vignette.
 */
package com.fennomex.camera.lite.model.effect.filters;

import android.content.Context;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;

/**
 * Cool and bright.
 */
public class HudsonFilter extends FilterEffect {
    public HudsonFilter(Context context) {
        tint(0.9f, 1f, 1.2f, 0, 0, 15);
        adjust(10, 1.1f, 1f);
        vignette = 0.3f;
    }
}
