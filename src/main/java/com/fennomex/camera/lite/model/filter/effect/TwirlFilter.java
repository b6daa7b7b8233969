/*
 * Rotates each sample offset by strength·π·(1 − t)². At strength 0.8 the centre turns 144° while
 * the rim turns 0°, so the edge of the circle joins its surroundings.
 */
package com.fennomex.camera.lite.model.filter.effect;

/**
 * Twists the circle, most at its centre.
 */
public class TwirlFilter extends WarpFilter {
    @Override
    protected void map(float dx, float dy, float t, float strength, float[] out) {
        double a = strength * Math.PI * (1 - t) * (1 - t);
        float cos = (float) Math.cos(a), sin = (float) Math.sin(a);
        out[0] = dx * cos - dy * sin;
        out[1] = dx * sin + dy * cos;
    }
}
