package com.fennomex.camera.lite.sticker;

/**
 * The brightness (0..255, 128 = unchanged) and contrast (0..2, 1 = unchanged) applied when a
 * sticker or the background is drawn.
 */
public class StickerRendererBean {
    public int brightness = 128;
    public float contrast = 1f;

    public boolean isDefault() {
        return brightness == 128 && contrast == 1f;
    }
}
