package com.fennomex.camera.lite.state;

import com.fennomex.camera.lite.stats.CameraOpenStats;

/** Whether the camera could be opened (that is, the permission was granted and a camera found). */
public class CameraPermissionState {
    public static final CameraPermissionState INSTANCE = new CameraPermissionState();
    private boolean cameraOpened;

    public void setCameraOpened(boolean opened) {
        cameraOpened = opened;
        CameraOpenStats.instance.setCameraOpened(opened);
    }

    public boolean isCameraOpened() {
        return cameraOpened;
    }
}
