package com.fennomex.camera.lite.listener;

/** A camera host that hides the camera's settings entry. */
public interface CameraCallback {
    boolean isNoSettingMode();
}
