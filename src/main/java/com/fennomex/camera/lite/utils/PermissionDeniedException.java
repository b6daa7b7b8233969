/*
 * A StoragePermissionException that can be thrown with or without a message.
 */
package com.fennomex.camera.lite.utils;

public class PermissionDeniedException extends StoragePermissionException {
    public PermissionDeniedException() {
        // getMessage returns null.
        super(null);
    }

    public PermissionDeniedException(String message) {
        super(message);
    }
}
