/*
 * Callback interface with one notification, sent when a focus run is cancelled.
 */
package com.pribetix.camera.view.focus;

public interface FocusListener {
    void onFocusCancelled();
}
