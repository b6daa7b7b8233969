/*
 * Two no-argument notifications: a capture started, and UI state changed.
 */
package com.fennomex.camera.lite.callback;

public interface CaptureListener {
    void onCaptureStarted();

    void onUiStateChanged();
}
