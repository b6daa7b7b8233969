package com.fennomex.camera.lite.model.filter.effect;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.fennomex.camera.lite.model.filter.base.FilterEffect;

/**
 * A local distortion inside a circle: centre (0..1 of the picture), radius (fraction of its width),
 * aspect ratio (height / width) and strength (0..1). Each output pixel inside the circle samples
 * the source at the point {@link #map} gives.
 */
public abstract class WarpFilter extends FilterEffect {
    private final PointF center = new PointF(0.5f, 0.5f);
    private float radius = 0.35f;
    private float aspectRatio = 1f;
    private float strength = 0.8f;

    public PointF getCenter() {
        return center;
    }

    public void setCenter(PointF c) {
        center.set(c.x, c.y);
    }

    public float getRadius() {
        return radius;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setRadius(float radius, float aspectRatio) {
        this.radius = radius;
        this.aspectRatio = aspectRatio;
    }

    public float getStrength() {
        return strength;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    /**
     * Maps the offset (dx, dy) from the centre, at distance t (0 centre .. 1 rim) of the circle,
     * to the source offset written into out.
     */
    protected abstract void map(float dx, float dy, float t, float strength, float[] out);

    @Override
    public Bitmap apply(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] in = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        int[] px = in.clone();
        float cx = center.x * w, cy = center.y * h, r = Math.max(1f, radius * w);
        float[] o = new float[2];
        for (int y = Math.max(0, (int) (cy - r)); y < Math.min(h, (int) (cy + r) + 1); y++) {
            for (int x = Math.max(0, (int) (cx - r)); x < Math.min(w, (int) (cx + r) + 1); x++) {
                float dx = x - cx, dy = y - cy;
                float t = (float) Math.sqrt(dx * dx + dy * dy) / r;
                if (t >= 1) {
                    continue;
                }
                map(dx, dy, t, strength, o);
                int sx = Math.min(w - 1, Math.max(0, Math.round(cx + o[0])));
                int sy = Math.min(h - 1, Math.max(0, Math.round(cy + o[1])));
                px[y * w + x] = in[sy * w + sx];
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }
}
