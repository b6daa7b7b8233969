package com.fennomex.camera.lite.model.edit.crop;

/**
 * The part of a crop frame under the finger: a corner, an edge, or the inside (moves the frame).
 * edges holds 1 left, 2 top, 4 right, 8 bottom.
 */
public enum MaskTarget {
    CENTER(0), LEFT(1), TOP(2), RIGHT(4), BOTTOM(8), LEFT_TOP(3), RIGHT_TOP(6), LEFT_BOTTOM(9), RIGHT_BOTTOM(12);

    public final int edges;

    MaskTarget(int edges) {
        this.edges = edges;
    }

    public static MaskTarget of(int edges) {
        for (MaskTarget t : values()) {
            if (t.edges == edges) {
                return t;
            }
        }
        return CENTER;
    }
}
