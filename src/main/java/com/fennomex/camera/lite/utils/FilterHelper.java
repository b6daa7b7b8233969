package com.fennomex.camera.lite.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;
import com.fennomex.camera.lite.model.filter.helper.Filter;

/**
 * Renders the art filters on the device: each art style is a poster look (colour levels, a hue
 * turn, stronger colour and dark outlines) set by the number in the filter's key (ART01-ART24).
 */
public class FilterHelper {
    public FilterHelper(Context context) {
    }

    /** The key a filter is known by to the art-filter service. */
    public static String toKey(Filter filter) {
        return filter == null ? "" : filter.code;
    }

    public Bitmap apply(String key, Bitmap source) {
        String digits = key == null ? "" : key.replaceAll("\\D", "");
        return new ArtStyle(digits.isEmpty() ? 0 : Integer.parseInt(digits)).apply(source);
    }

    static class ArtStyle extends FilterEffect {
        private final int levels;
        private final float edge;

        ArtStyle(int id) {
            int n = Math.abs(id) % 24;
            levels = 3 + n % 4;
            edge = 0.4f + (n % 3) * 0.6f;
            double a = Math.toRadians(n * 15);
            float c = (float) Math.cos(a), s = (float) Math.sin(a);
            matrix.set(new float[]{
                    .213f + c * .787f - s * .213f, .715f - c * .715f - s * .715f, .072f - c * .072f + s * .928f, 0, 0,
                    .213f - c * .213f + s * .143f, .715f + c * .285f + s * .140f, .072f - c * .072f - s * .283f, 0, 0,
                    .213f - c * .213f - s * .787f, .715f - c * .715f + s * .715f, .072f + c * .928f + s * .072f, 0, 0,
                    0, 0, 0, 1, 0});
            adjust(0, 1.1f, 1.4f);
        }

        @Override
        protected int mapColor(int r, int g, int b) {
            return (level(r) << 16) | (level(g) << 8) | level(b);
        }

        private int level(int v) {
            int step = 255 / (levels - 1);
            return Math.min(255, Math.round((float) v / step) * step);
        }

        @Override
        protected void process(int[] px, int w, int h) {
            int[] gray = new int[px.length];
            for (int i = 0; i < px.length; i++) {
                gray[i] = lum((px[i] >> 16) & 255, (px[i] >> 8) & 255, px[i] & 255);
            }
            super.process(px, w, h);
            for (int y = 1; y < h - 1; y++) {
                for (int x = 1; x < w - 1; x++) {
                    int i = y * w + x;
                    int g = Math.abs(gray[i + 1] - gray[i - 1]) + Math.abs(gray[i + w] - gray[i - w]);
                    float k = 1 - Math.min(1f, g * edge / 255f);
                    int c = px[i];
                    px[i] = (c & 0xFF000000) | (clamp(((c >> 16) & 255) * k) << 16) | (clamp(((c >> 8) & 255) * k) << 8) | clamp((c & 255) * k);
                }
            }
        }
    }
}
