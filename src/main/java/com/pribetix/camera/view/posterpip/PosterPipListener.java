package com.pribetix.camera.view.posterpip;

/** Events of the poster picture-in-picture overlay: the effect shown, and its action buttons. */
public interface PosterPipListener {
    void onEffectChanged(String effect);

    void onOverlayAction(int action);
}
