package com.fennomex.camera.lite.model.effect.filters;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;

/**
 * Flash look: bright, crisp centre fading to darker edges.
 */
public class FlashEyeFilter extends FilterEffect {
    public FlashEyeFilter() {
        adjust(25, 1.15f, 1.1f);
        vignette = 0.6f;
    }
}
