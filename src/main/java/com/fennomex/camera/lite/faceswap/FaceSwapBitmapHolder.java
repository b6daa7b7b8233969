package com.fennomex.camera.lite.faceswap;

import android.graphics.Bitmap;

/** The photo the face-swap editor works on. */
public class FaceSwapBitmapHolder {
    public static Bitmap getBitmap() {
        return FaceSwapResultHolder.INSTANCE.get();
    }
}
