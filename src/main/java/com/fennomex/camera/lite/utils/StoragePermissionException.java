package com.fennomex.camera.lite.utils;

/** Writing to removable storage needs the user's folder grant first (a copy there throws it). */
public class StoragePermissionException extends RuntimeException {
    public StoragePermissionException(String message) {
        super(message);
    }
}
