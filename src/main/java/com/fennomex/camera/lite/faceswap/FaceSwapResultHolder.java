package com.fennomex.camera.lite.faceswap;

import android.graphics.Bitmap;

/** The photo whose face is being swapped, handed from the camera to the face-swap editor. */
public class FaceSwapResultHolder {
    public static final FaceSwapResultHolder INSTANCE = new FaceSwapResultHolder();
    private Bitmap bitmap;

    public synchronized void store(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public synchronized Bitmap get() {
        return bitmap;
    }

    public synchronized void clear() {
        bitmap = null;
    }
}
