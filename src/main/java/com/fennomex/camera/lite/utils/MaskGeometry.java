package com.fennomex.camera.lite.utils;

import android.graphics.Rect;

import com.fennomex.camera.lite.model.edit.crop.MaskTarget;

/**
 * Hit-testing and dragging of a crop frame.
 */
public class MaskGeometry {

    /** The frame part within radius of (x, y), CENTER inside the frame, null elsewhere. */
    public static MaskTarget pickTarget(float x, float y, float l, float t, float r, float b, float radius) {
        boolean inX = x > l - radius && x < r + radius, inY = y > t - radius && y < b + radius;
        if (!inX || !inY) {
            return null;
        }
        int edges = (Math.abs(x - l) < radius ? 1 : 0) | (Math.abs(y - t) < radius ? 2 : 0)
                | (Math.abs(x - r) < radius ? 4 : 0) | (Math.abs(y - b) < radius ? 8 : 0);
        if ((edges & 5) == 5) {
            edges &= x - l < r - x ? ~4 : ~1;
        }
        if ((edges & 10) == 10) {
            edges &= y - t < b - y ? ~8 : ~2;
        }
        return MaskTarget.of(edges);
    }

    /**
     * Moves the target part of crop by (dx, dy), keeping crop inside bounds and at least a tenth
     * of bounds on each side.
     */
    public static void moveTarget(MaskTarget target, float dx, float dy, Rect crop, Rect bounds) {
        int ix = Math.round(dx), iy = Math.round(dy);
        if (target == MaskTarget.CENTER) {
            ix = Math.max(bounds.left - crop.left, Math.min(bounds.right - crop.right, ix));
            iy = Math.max(bounds.top - crop.top, Math.min(bounds.bottom - crop.bottom, iy));
            crop.offset(ix, iy);
            return;
        }
        int minW = Math.max(1, bounds.width() / 10), minH = Math.max(1, bounds.height() / 10);
        if ((target.edges & 1) != 0) crop.left = Math.max(bounds.left, Math.min(crop.right - minW, crop.left + ix));
        if ((target.edges & 4) != 0) crop.right = Math.min(bounds.right, Math.max(crop.left + minW, crop.right + ix));
        if ((target.edges & 2) != 0) crop.top = Math.max(bounds.top, Math.min(crop.bottom - minH, crop.top + iy));
        if ((target.edges & 8) != 0) crop.bottom = Math.min(bounds.bottom, Math.max(crop.top + minH, crop.bottom + iy));
    }
}
