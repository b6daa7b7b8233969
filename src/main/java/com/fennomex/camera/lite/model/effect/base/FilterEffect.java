/*
 * Builds a colour filter from a ColorMatrix that subclasses assemble in their constructors with
 * adjust, tint and sepia. Every pixel then goes through that matrix, the mapColor hook and an
 * optional vignette. apply copies the bitmap's pixels into an array, process rewrites them in
 * place, and the result is written into a new ARGB_8888 bitmap, so the source is left as it was.
 */
package com.fennomex.camera.lite.model.effect.base;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * A colour filter: every pixel goes through the colour matrix, then {@link #mapColor}, then an
 * optional vignette that darkens towards the corners.
 */
public abstract class FilterEffect extends com.fennomex.camera.lite.model.effect.filter.FilterEffect {
    /**
     * Each helper post-concatenates onto this matrix, so each new step works on the output of the
     * steps before it. The order of the calls therefore changes the result.
     */
    protected final ColorMatrix matrix = new ColorMatrix();
    protected float vignette;

    protected final void adjust(float brightness, float contrast, float saturation) {
        ColorMatrix sat = new ColorMatrix();
        sat.setSaturation(saturation);
        matrix.postConcat(sat);
        // This offset keeps 128 fixed under any contrast. With contrast 1.2 and brightness 0, t is
        // -25.6, and 128 × 1.2 − 25.6 = 128. Brightness is in 0..255 units.
        float t = (1 - contrast) * 128 + brightness;
        matrix.postConcat(new ColorMatrix(new float[]{contrast, 0, 0, 0, t, 0, contrast, 0, 0, t,
                0, 0, contrast, 0, t, 0, 0, 0, 1, 0}));
    }

    protected final void tint(float r, float g, float b, float dr, float dg, float db) {
        matrix.postConcat(new ColorMatrix(new float[]{r, 0, 0, 0, dr, 0, g, 0, 0, dg, 0, 0, b, 0, db, 0, 0, 0, 1, 0}));
    }

    protected final void sepia(float amount) {
        // Blends the identity with the sepia weights: amount 0 leaves colour unchanged and amount
        // 1 gives full sepia.
        float k = 1 - amount;
        matrix.postConcat(new ColorMatrix(new float[]{
                k + amount * .393f, amount * .769f, amount * .189f, 0, 0,
                amount * .349f, k + amount * .686f, amount * .168f, 0, 0,
                amount * .272f, amount * .534f, k + amount * .131f, 0, 0, 0, 0, 0, 1, 0}));
    }

    /** Per-pixel step after the matrix; r, g, b are 0..255. Returns 0xRRGGBB. */
    protected int mapColor(int r, int g, int b) {
        return (r << 16) | (g << 8) | b;
    }

    protected static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) v;
    }

    protected static int lum(int r, int g, int b) {
        // The weights add up to 256, so the shift divides by 256 and white stays at 255.
        return (r * 77 + g * 150 + b * 29) >> 8;
    }

    @Override
    public Bitmap apply(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        process(px, w, h);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    protected void process(int[] px, int w, int h) {
        float[] m = matrix.getArray();
        // maxD is the squared distance to a corner, so d runs from 0 at the centre to 1 at each
        // corner.
        float cx = w / 2f, cy = h / 2f, maxD = cx * cx + cy * cy;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x, c = px[i];
                int a = c >>> 24, r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;
                int rgb = mapColor(clamp(m[0] * r + m[1] * g + m[2] * b + m[4]),
                        clamp(m[5] * r + m[6] * g + m[7] * b + m[9]),
                        clamp(m[10] * r + m[11] * g + m[12] * b + m[14]));
                if (vignette > 0) {
                    float d = ((x - cx) * (x - cx) + (y - cy) * (y - cy)) / maxD;
                    // k falls with the square of d. With vignette 0.5, k is 0.5 at a corner but
                    // about 0.97 at d 0.25.
                    float k = 1 - vignette * d * d;
                    rgb = (clamp(((rgb >> 16) & 255) * k) << 16) | (clamp(((rgb >> 8) & 255) * k) << 8) | clamp((rgb & 255) * k);
                }
                px[i] = (a << 24) | rgb;
            }
        }
    }
}
