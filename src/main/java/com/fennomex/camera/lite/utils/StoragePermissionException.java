package com.fennomex.camera.lite.utils;

import java.io.IOException;

/** Writing to removable storage needs the user's folder grant first. */
public class StoragePermissionException extends IOException {
    public StoragePermissionException(String message) {
        super(message);
    }
}
