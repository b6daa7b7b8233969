package com.pribetix.camera.view.camera;

import android.hardware.Camera;
import android.media.MediaActionSound;

import com.fennomex.camera.lite.utils.AppPreferences;

/** Plays the shutter sound when the picture is taken, if the user wants it. */
class CameraShutterCallback implements Camera.ShutterCallback {
    final CameraView view;

    CameraShutterCallback(CameraView view) {
        this.view = view;
    }

    @Override
    public void onShutter() {
        if (AppPreferences.getInstance().isShutterSoundEnabled()) {
            new MediaActionSound().play(MediaActionSound.SHUTTER_CLICK);
        }
    }
}
