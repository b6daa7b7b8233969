/*
 * Scales the horizontal sample offset by 1 − 0.5·strength·(1 − t²), which gives 0.6 at the centre
 * at strength 0.8 and 1 at the rim.
 */
package com.fennomex.camera.lite.model.filter.effect;

/**
 * Stretches the circle sideways.
 */
public class HorizontalStretchFilter extends WarpFilter {
    @Override
    protected void map(float dx, float dy, float t, float strength, float[] out) {
        out[0] = dx * (1 - strength * 0.5f * (1 - t * t));
        out[1] = dy;
    }
}
