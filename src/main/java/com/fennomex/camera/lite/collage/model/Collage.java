package com.fennomex.camera.lite.collage.model;

import android.graphics.Rect;

import com.fennomex.camera.lite.model.Size;

import java.util.ArrayList;
import java.util.List;

/**
 * A collage template: the size of its canvas and one rect per photo, in canvas coordinates.
 */
public class Collage {
    public Size size;
    public List<Rect> rects = new ArrayList<>();

    public Collage(Size size) {
        this.size = size;
    }
}
