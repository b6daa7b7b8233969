package com.fennomex.camera.lite.listener;

/** Told the preview surface's laid-out size, and when the surface goes away. */
public interface SurfaceListener {
    void onSurfaceSizeChanged(int width, int height);

    default void onSurfaceDestroyed() {
    }
}
