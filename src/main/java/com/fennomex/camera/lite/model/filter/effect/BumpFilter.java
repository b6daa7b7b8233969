package com.fennomex.camera.lite.model.filter.effect;

/**
 * Magic mirror: swells the circle outwards like a convex lens.
 */
public class BumpFilter extends WarpFilter {
    @Override
    protected void map(float dx, float dy, float t, float strength, float[] out) {
        float k = 1 - strength * 0.6f * (1 - t * t);
        out[0] = dx * k;
        out[1] = dy * k;
    }
}
