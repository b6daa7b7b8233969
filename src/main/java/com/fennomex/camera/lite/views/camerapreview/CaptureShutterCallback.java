package com.fennomex.camera.lite.views.camerapreview;

import android.hardware.Camera;
import android.media.MediaActionSound;

import com.fennomex.camera.lite.utils.AppPreferences;

/** Plays the shutter sound when the picture is taken, if the user wants it. */
class CaptureShutterCallback implements Camera.ShutterCallback {
    private static final MediaActionSound SHUTTER_SOUND = new MediaActionSound();

    final CameraFaceSwapView view;

    CaptureShutterCallback(CameraFaceSwapView view) {
        this.view = view;
    }

    @Override
    public void onShutter() {
        if (AppPreferences.getInstance().isShutterSoundEnabled()) {
            SHUTTER_SOUND.play(MediaActionSound.SHUTTER_CLICK);
        }
    }
}
