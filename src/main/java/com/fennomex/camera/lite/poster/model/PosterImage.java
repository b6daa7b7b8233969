package com.fennomex.camera.lite.poster.model;

import android.graphics.Rect;

/** A fixed picture drawn on a poster. */
public class PosterImage {
    public String imagePath;
    public Rect imageRect;
}
