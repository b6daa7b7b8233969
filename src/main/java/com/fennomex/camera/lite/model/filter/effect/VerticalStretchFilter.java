/*
 * Scales the vertical sample offset by 1 − 0.5·strength·(1 − t²), which is 1 at the rim, so the
 * circle meets the unchanged picture there.
 */
package com.fennomex.camera.lite.model.filter.effect;

/**
 * Stretches the circle up and down.
 */
public class VerticalStretchFilter extends WarpFilter {
    @Override
    protected void map(float dx, float dy, float t, float strength, float[] out) {
        out[0] = dx;
        out[1] = dy * (1 - strength * 0.5f * (1 - t * t));
    }
}
