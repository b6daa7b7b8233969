package com.fennomex.camera.lite.zoom;

/**
 * Where a zoom is centred (view coordinates; the view centre when unset) and whether it animates.
 */
public class ZoomParams {
    public float focusX = Float.NaN;
    public float focusY = Float.NaN;
    public boolean animate;
}
