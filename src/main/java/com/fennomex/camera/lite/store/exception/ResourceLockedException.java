package com.fennomex.camera.lite.store.exception;

/** Thrown when a resource stays locked (not paid for) after an unlock attempt. */
public class ResourceLockedException extends Exception {
    public ResourceLockedException(String message) {
        super(message);
    }
}
