package com.fennomex.camera.lite.model.camera;

/** The camera exists but could not be opened (in use, or refused). */
public class CameraOpenException extends Exception {
    public CameraOpenException(String message, Throwable cause) {
        super(message, cause);
    }
}
