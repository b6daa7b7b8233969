/*
 * Produces the adjusted bitmap for the panel. It reads the panel's bitmap at call time rather than
 * at construction, records the settings with the panel, and then returns the result of applying
 * them.
 */
package com.fennomex.camera.lite.edit.adjust;

import android.graphics.Bitmap;

import com.fennomex.camera.lite.model.effect.enhance.EnhanceParams;

import java.util.concurrent.Callable;

/**
 * Applies the adjust settings to the panel's full-size bitmap.
 */
class AdjustTask implements Callable<Bitmap> {
    final AdjustPanel panel;
    final EnhanceParams params;

    AdjustTask(AdjustPanel panel, EnhanceParams params) {
        this.panel = panel;
        this.params = params;
    }

    @Override
    public Bitmap call() {
        Bitmap input = panel.bitmap;
        // Either input missing gives null, which AdjustSuccessHandler reports as a cancel.
        if (input == null || params == null) {
            return null;
        }
        panel.trackChanges(params);
        return params.apply(input);
    }
}
