package com.fennomex.camera.lite.callback;

/** Receives a saved capture that is not shown on the complete page (path, filter id, capture type). */
public interface CameraCallback {
    void forwardCameraResult(String keyPath, int index, int resultType);
}
