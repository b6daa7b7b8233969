package com.fennomex.camera.lite.views.focus;

/** Drives the focus ring through a focus run: where, start, finish. */
public interface FocusController {
    boolean focusAt(float x, float y);

    boolean isFocusing();

    void onFocusStart();

    void refreshCenter();

    void finishFocus();

    void stopAnimations();
}
