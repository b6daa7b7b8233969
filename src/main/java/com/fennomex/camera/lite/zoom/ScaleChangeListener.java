/*
 * Called on each pinch step with the clamped factor and focus point.
 */
package com.fennomex.camera.lite.zoom;

public interface ScaleChangeListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
