package com.fennomex.camera.lite.poster.model;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * A poster template: a background, the frame the camera photo fills, and fixed images and texts
 * drawn over it. Rects are in poster pixels. fromSource 0 reads paths from assets, 1 from storage.
 */
public class PosterModel {
    public int id;
    public String name = "";
    public int fromSource;
    public String preview;
    public int backgroundColor;
    public String backgroundImagePath;
    public List<PosterPhoto> posterPhotos = new ArrayList<>();
    public List<PosterImage> posterImages = new ArrayList<>();
    public List<PosterText> posterTexts = new ArrayList<>();
    private boolean selected;

    /** The place of the user's photo, with its own background and optional shape mask. */
    public static class PosterPhoto {
        public Rect frameRect;
        public String backgroundImagePath;
        public Rect backgroundImageRect;
        public String maskPath;
    }

    public boolean isEmptyPoster() {
        return false;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
