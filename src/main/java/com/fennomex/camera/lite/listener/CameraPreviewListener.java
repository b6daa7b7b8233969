/*
 * Maps CameraSurfaceListener's surface callbacks onto this interface's own method names. Size
 * changes, texture availability and preview stop each forward to one abstract method. Implementers
 * write those methods, plus onPictureTaken.
 */
package com.fennomex.camera.lite.listener;

import android.graphics.SurfaceTexture;

import com.fennomex.camera.lite.callback.CameraSurfaceListener;

/** A camera view told about its preview surface and about captures. */
public interface CameraPreviewListener extends CameraSurfaceListener {
    void onSurfaceChanged(int width, int height);

    void onSurfaceTextureCreated(SurfaceTexture texture);

    void pausePreview();

    void onPictureTaken();

    @Override
    default void onSurfaceSizeChanged(int width, int height) {
        onSurfaceChanged(width, height);
    }

    @Override
    default void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture) {
        onSurfaceTextureCreated(surfaceTexture);
    }

    /**
     * A stopped preview is handled as a paused one.
     */
    @Override
    default void onPreviewStop() {
        pausePreview();
    }
}
