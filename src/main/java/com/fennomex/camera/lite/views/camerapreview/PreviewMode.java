package com.fennomex.camera.lite.views.camerapreview;

/** How the camera preview is taken: plain, or HDR (the stored preview mode 1). */
public enum PreviewMode {
    NONE, HDR;

    public static PreviewMode fromValue(int value) {
        return value == 1 ? HDR : NONE;
    }
}
