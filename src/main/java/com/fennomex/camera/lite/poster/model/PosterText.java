package com.fennomex.camera.lite.poster.model;

import android.graphics.Rect;

/** An editable text on a poster; align 0 left, 1 centre, 2 right; size in poster pixels. */
public class PosterText {
    public String text;
    public Rect textRect;
    public int size;
    public int color;
    public int align;
}
