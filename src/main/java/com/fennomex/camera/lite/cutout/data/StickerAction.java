/*
 * Takes a snapshot of a sticker when set is called. The matrix and the pixels are copied, so later
 * edits to the sticker do not alter the snapshot.
 */
package com.fennomex.camera.lite.cutout.data;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.fennomex.camera.lite.cutout.layer.CutOutLayer;
import com.fennomex.camera.lite.model.layer.BrushEvent;
import com.fennomex.camera.lite.sticker.BitmapSticker;

/**
 * A snapshot of one sticker layer (its pixels, mode, alpha, source and place) that undo and redo put back.
 */
public class StickerAction {
    public CutOutLayer layer;
    public BrushEvent brushEvent;
    public float scale = 1f;
    public int mode;
    public int alpha = 255;
    public int appliedAlpha = 255;
    public Matrix matrix;
    private Bitmap bitmap;

    /**
     * Returns this, so an action can be created and filled in one expression.
     */
    public StickerAction set(BitmapSticker sticker, CutOutLayer layer) {
        this.layer = layer;
        brushEvent = sticker.getBrushEvent();
        scale = sticker.getScale();
        mode = sticker.getMode();
        alpha = sticker.getAlpha();
        appliedAlpha = alpha;
        matrix = new Matrix(sticker.getMatrix());
        Bitmap source = sticker.getBitmap();
        // A missing or recycled source leaves the bitmap null, so callers of getBitmap must handle
        // null.
        bitmap = source == null || source.isRecycled() ? null : source.copy(Bitmap.Config.ARGB_8888, true);
        return this;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
