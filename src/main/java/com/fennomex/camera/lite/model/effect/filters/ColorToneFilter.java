/*
 * Replaces each pixel with one tone colour scaled by the pixel's luminance. The matrix stays the
 * identity, so only mapColor changes the picture.
 */
package com.fennomex.camera.lite.model.effect.filters;

import android.content.Context;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;
import com.fennomex.camera.lite.model.filter.helper.Filter;

/**
 * Monochrome in one colour (green, blue, yellow, orange or purple by filter id 200027-200031).
 */
public class ColorToneFilter extends FilterEffect {
    private static final String[] NAMES = {"Green", "Blue", "Yellow", "Orange", "Purple"};
    private static final int[] TONES = {0x4CD964, 0x3A8BFF, 0xFFD21F, 0xFF8A1F, 0xA05CFF};
    private int tone = TONES[0];

    public ColorToneFilter(Context context) {
    }

    public static String getName(int filterId) {
        // Ids from 200027 upwards index the name table; any other id gets the generic name.
        int i = filterId - 200027;
        return i >= 0 && i < NAMES.length ? NAMES[i] : "Tone";
    }

    public void setFilter(Filter filter) {
        int i = filter.id - 200027;
        if (i >= 0 && i < TONES.length) {
            // An id outside the range keeps the previous tone.
            tone = TONES[i];
        }
    }

    @Override
    protected int mapColor(int r, int g, int b) {
        // The 1.3 gain saturates bright pixels: luminance 196 gives about 1.0, the full tone, and
        // white gives 1.3, which is clamped at 255.
        float l = lum(r, g, b) / 255f * 1.3f;
        return (clamp(((tone >> 16) & 255) * l) << 16) | (clamp(((tone >> 8) & 255) * l) << 8) | clamp((tone & 255) * l);
    }
}
