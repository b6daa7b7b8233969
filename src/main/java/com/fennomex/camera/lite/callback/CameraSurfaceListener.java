package com.fennomex.camera.lite.callback;

import android.graphics.SurfaceTexture;

import com.fennomex.camera.lite.listener.SurfaceListener;

/** Told when the preview's texture is ready for camera frames, and when the preview stops. */
public interface CameraSurfaceListener extends SurfaceListener {
    void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture);

    void onPreviewStop();
}
