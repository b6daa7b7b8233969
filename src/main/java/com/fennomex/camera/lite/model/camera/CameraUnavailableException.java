package com.fennomex.camera.lite.model.camera;

/** The device has no camera with the asked id. */
public class CameraUnavailableException extends Exception {
    public CameraUnavailableException(String message) {
        super(message);
    }
}
