/*
 * Replaces the whole pixel pipeline. It builds a luminance copy, measures edges with a 3×3 Sobel
 * kernel, and makes strong edges dark and flat areas white, shaded by the original colour when
 * color is set. The inherited matrix, mapColor and vignette are not used. enableColor and the
 * style methods act on the next apply, and the last style chosen wins.
 */
package com.fennomex.camera.lite.model.effect.filters;

import android.content.Context;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;

/**
 * Pencil drawing from the picture's edges (Sobel), in grey or tinted with the picture's colours;
 * the light, medium and dark styles press the pencil harder.
 */
public class SketchFilter extends FilterEffect {
    /**
     * Indexed by the id minus 200032; an id outside the range is named Sketch.
     */
    private static final String[] NAMES = {"Pencil", "Pencil Color", "Light", "Light Color", "Medium",
            "Medium Color", "Dark", "Dark Color"};
    private boolean color;
    private float strength = 1.5f;

    public SketchFilter(Context context) {
    }

    public static String getName(int filterId) {
        int i = filterId - 200032;
        return i >= 0 && i < NAMES.length ? NAMES[i] : "Sketch";
    }

    public void enableColor() {
        color = true;
    }

    public void selectLightStyle() {
        strength = 0.8f;
    }

    public void selectMediumStyle() {
        strength = 2.2f;
    }

    public void selectDarkStyle() {
        strength = 3.5f;
    }

    @Override
    protected void process(int[] px, int w, int h) {
        // The grey copy is made before any write, because px is overwritten in place while its
        // neighbours are still being read.
        int[] gray = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            gray[i] = lum((px[i] >> 16) & 255, (px[i] >> 8) & 255, px[i] & 255);
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Neighbour indices are clamped, so a border pixel stands in for its own missing
                // neighbours.
                int x0 = Math.max(x - 1, 0), x1 = Math.min(x + 1, w - 1);
                int y0 = Math.max(y - 1, 0) * w, y1 = Math.min(y + 1, h - 1) * w, yc = y * w;
                int gx = gray[y0 + x1] + 2 * gray[yc + x1] + gray[y1 + x1] - gray[y0 + x0] - 2 * gray[yc + x0] - gray[y1 + x0];
                int gy = gray[y1 + x0] + 2 * gray[y1 + x] + gray[y1 + x1] - gray[y0 + x0] - 2 * gray[y0 + x] - gray[y0 + x1];
                // A flat area gives v = 1, which is white. An edge sum of 200 at strength 1.5
                // gives 180/255, about 0.71.
                float v = clamp(255 - (Math.abs(gx) + Math.abs(gy)) * strength / 4) / 255f;
                int c = px[yc + x];
                if (color) {
                    px[yc + x] = (c & 0xFF000000) | (clamp(v * (128 + ((c >> 16) & 255) / 2)) << 16)
                            | (clamp(v * (128 + ((c >> 8) & 255) / 2)) << 8) | clamp(v * (128 + (c & 255) / 2));
                } else {
                    int l = clamp(v * 255);
                    px[yc + x] = (c & 0xFF000000) | (l << 16) | (l << 8) | l;
                }
            }
        }
    }
}
