/*
 * Converts linearly in both directions between an input range and a radius range, clamping the
 * fraction to 0–1. toInput maps a 0–1 ratio onto the input range, and toRadius maps an input onto
 * the radius range.
 */
package com.fennomex.camera.lite.views.focus;

/** Maps an input range linearly onto a radius range, clamping at both ends. */
public class RadiusInterpolator {
    private final float inMin, inMax, outMin, outMax;

    public RadiusInterpolator(float inMin, float inMax, float outMin, float outMax) {
        this.inMin = inMin;
        this.inMax = inMax;
        this.outMin = outMin;
        this.outMax = outMax;
    }

    public float toInput(float ratio) {
        return inMin + Math.max(0f, Math.min(1f, ratio)) * (inMax - inMin);
    }

    public float toRadius(float input) {
        // For example, with inputs 0–100 and radii 20–60, an input of 50 gives t = 0.5 and a
        // radius of 40, while 150 clamps to 60.
        float t = (input - inMin) / (inMax - inMin);
        return outMin + Math.max(0f, Math.min(1f, t)) * (outMax - outMin);
    }
}
