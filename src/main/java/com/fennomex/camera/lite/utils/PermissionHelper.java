package com.fennomex.camera.lite.utils;

/** Times a face-swap camera session from the moment the camera permission let it open. */
public class PermissionHelper extends SessionTimer {
}
