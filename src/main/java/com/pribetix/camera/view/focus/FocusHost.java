package com.pribetix.camera.view.focus;

/** Shows a focus run over the preview and its result. */
public interface FocusHost {
    boolean startFocus();

    boolean focusAt(float x, float y, int rotation);

    void onFocusResult(boolean success, boolean lock);

    void cancelFocus();
}
