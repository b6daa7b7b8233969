/*
 * Called with each one-finger pan step's x and y movement in pixels.
 */
package com.fennomex.camera.lite.zoom;

public interface ViewDragListener {
    void onDrag(float dx, float dy);
}
