package com.pribetix.camera.view.camera;

import android.hardware.Camera;
import android.media.MediaActionSound;

import com.fennomex.camera.lite.utils.AppPreferences;

/** Plays the shutter sound when the picture is taken, if the user wants it. */
class CameraShutterCallback implements Camera.ShutterCallback {
    final CameraView view;
    private MediaActionSound shutterSound;

    CameraShutterCallback(CameraView view) {
        this.view = view;
    }

    @Override
    public void onShutter() {
        if (AppPreferences.getInstance().isShutterSoundEnabled()) {
            if (shutterSound == null) {
                shutterSound = new MediaActionSound();
            }
            shutterSound.play(MediaActionSound.SHUTTER_CLICK);
        }
    }
}
