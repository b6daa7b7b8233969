/*
 * Each setter resets the fields of the other states, so only one background source is set at a
 * time. copy shares the bitmap reference, while createBitmap hands out a separate mutable copy.
 */
package com.fennomex.camera.lite.cutout.data;

import android.graphics.Bitmap;

/**
 * The cut-out canvas background: none (cleared), a file, or a bitmap made in the editor.
 */
public class BackgroundState {
    public boolean cleared;
    public boolean fromFile;
    public String path;
    /**
     * The tag defaults to empty rather than null, and clear resets it the same way.
     */
    public String tag = "";
    private Bitmap bitmap;

    public static BackgroundState empty() {
        BackgroundState state = new BackgroundState();
        state.cleared = true;
        return state;
    }

    public static BackgroundState fromPath(String path, String tag) {
        BackgroundState state = new BackgroundState();
        state.setPath(path, tag);
        return state;
    }

    public void clear() {
        cleared = true;
        fromFile = false;
        path = null;
        bitmap = null;
        tag = "";
    }

    public void setPath(String path, String tag) {
        cleared = false;
        fromFile = true;
        this.path = path;
        this.tag = tag;
        bitmap = null;
    }

    public void setBitmap(Bitmap bitmap, String tag) {
        cleared = false;
        fromFile = false;
        path = null;
        this.bitmap = bitmap;
        this.tag = tag;
    }

    /**
     * Returns null when there is no bitmap (cleared or file-based) or when it was recycled.
     * Otherwise it returns a new mutable ARGB_8888 copy that the caller may draw on.
     */
    public Bitmap createBitmap() {
        return bitmap == null || bitmap.isRecycled() ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public BackgroundState copy() {
        BackgroundState state = new BackgroundState();
        state.cleared = cleared;
        state.fromFile = fromFile;
        state.path = path;
        state.tag = tag;
        // The bitmap reference is shared, so recycling it affects every copy.
        state.bitmap = bitmap;
        return state;
    }
}
