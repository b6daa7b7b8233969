package com.pribetix.camera.text;

import android.graphics.Bitmap;

import com.pribetix.camera.text.model.CustomTextInfo;

/**
 * Hands the text editor's result to the screen that opened it: the rendered text and the
 * settings it was made from.
 */
public class TextEditCache {
    public static final TextEditCache INSTANCE = new TextEditCache();

    private Bitmap bitmap;
    private CustomTextInfo textInfo;

    /** Keeps the latest rendered text (a Bitmap) or the latest settings (a CustomTextInfo). */
    public void push(Object entry) {
        if (entry instanceof Bitmap) {
            bitmap = (Bitmap) entry;
        } else if (entry instanceof CustomTextInfo) {
            textInfo = (CustomTextInfo) entry;
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public CustomTextInfo getTextInfo() {
        return textInfo;
    }

    public void clear() {
        bitmap = null;
        textInfo = null;
    }
}
