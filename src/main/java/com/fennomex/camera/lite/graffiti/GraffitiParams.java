package com.fennomex.camera.lite.graffiti;

/**
 * Options of a drawing view.
 */
public class GraffitiParams {
    /** Whether strokes may start outside the picture. */
    public boolean mIsDrawableOutside;
}
