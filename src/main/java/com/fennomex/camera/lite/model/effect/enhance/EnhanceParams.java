/*
 * Applies the adjust tool's settings to a picture. A blur and a sharpen, each applied only when
 * set, first work on the raw pixels; then the inherited matrix pass adds brightness, contrast,
 * saturation, temperature and vignette. The matrix is rebuilt from the current fields on every
 * call, so a setter takes effect on the next apply without any refresh step.
 */
package com.fennomex.camera.lite.model.effect.enhance;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;

/**
 * The adjust tool's settings and their effect: brightness (-0.5..0.5), contrast (0..2, 1 neutral),
 * saturation (0..2, 1 neutral), temperature (-0.2..0.2), vignette (0..1), sharpen (-2..2) and
 * blur (0..40).
 */
public class EnhanceParams extends FilterEffect {
    /**
     * Every setting is neutral at 0 except contrast and saturation, which are neutral at 1. The
     * vignette field is inherited.
     */
    private float brightness, contrast = 1, sharpen, saturation = 1, temperature, blur;

    public void reset() {
        brightness = sharpen = temperature = blur = vignette = 0;
        contrast = saturation = 1;
    }

    public float getBrightness() {
        return brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public float getContrast() {
        return contrast;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public float getSharpen() {
        return sharpen;
    }

    public void setSharpen(float sharpen) {
        this.sharpen = sharpen;
    }

    public float getSaturation() {
        return saturation;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    public float getVignette() {
        return vignette;
    }

    public void setVignette(float vignette) {
        this.vignette = vignette;
    }

    public float getTemperature() {
        return temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public float getBlur() {
        return blur;
    }

    public void setBlur(float blur) {
        this.blur = blur;
    }

    @Override
    protected synchronized void process(int[] px, int w, int h) {
        // Clears the matrix left by the previous call; without this, each apply would stack the
        // adjustments again.
        matrix.reset();
        // Scales brightness to pixel units, so 0.5 adds 127.5 to each channel.
        adjust(brightness * 255, contrast, saturation);
        // Temperature 0.2 multiplies red by 1.2 and blue by 0.8; negative values shift the other
        // way.
        tint(1 + temperature, 1, 1 - temperature, 0, 0, 0);
        // The radius scales with the longer side. Blur 40 on a 4000-pixel side gives a radius of
        // 160, while blur 1 on a 400-pixel side rounds to 0 and is skipped.
        int r = Math.round(blur * Math.max(w, h) / 1000f);
        if (r > 0) {
            boxBlur(px, w, h, r);
        }
        if (sharpen != 0) {
            // Works as an unsharp mask: the clone is blurred with radius 1, and each channel is
            // pushed away from it, or pulled towards it when sharpen is negative.
            int[] soft = px.clone();
            boxBlur(soft, w, h, 1);
            for (int i = 0; i < px.length; i++) {
                int c = px[i], s = soft[i];
                px[i] = (c & 0xFF000000) | (sharp(c >> 16, s >> 16) << 16) | (sharp(c >> 8, s >> 8) << 8) | sharp(c, s);
            }
        }
        super.process(px, w, h);
    }

    private int sharp(int c, int s) {
        c &= 255;
        // For example, c 200 and s 180 give 220 with sharpen 1, and 180 with sharpen -1.
        return clamp(c + sharpen * (c - (s & 255)));
    }

    /** Box blur of radius r, one horizontal and one vertical pass. */
    static void boxBlur(int[] px, int w, int h, int r) {
        int[] tmp = new int[px.length];
        pass(px, tmp, w, h, r, 1, w);
        pass(tmp, px, h, w, r, w, 1);
    }

    private static void pass(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, cr = 0, cg = 0, cb = 0, n = 0;
                // The window is clipped at the line ends and n counts only the real samples, so at
                // i = 0 with r = 1 only two pixels are averaged.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24;
                    cr += (c >> 16) & 255;
                    cg += (c >> 8) & 255;
                    cb += c & 255;
                    n++;
                }
                out[base + i * step] = (a / n << 24) | (cr / n << 16) | (cg / n << 8) | cb / n;
            }
        }
    }
}
