package com.fennomex.camera.lite.orientation;

/** Told the device's rotation in degrees (0-359) as it changes. */
public interface OrientationListener {
    void setOrientation(int orientation);
}
