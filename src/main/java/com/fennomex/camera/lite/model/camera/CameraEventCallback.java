package com.fennomex.camera.lite.model.camera;

import android.hardware.Camera;
import android.util.Log;

/** Receives camera errors; a dead camera server makes the session unusable. */
public class CameraEventCallback implements Camera.ErrorCallback {
    public volatile boolean failed;

    @Override
    public void onError(int error, Camera camera) {
        failed = true;
        Log.w("CameraEventCallback", "camera error " + error);
    }
}
