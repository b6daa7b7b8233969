package com.fennomex.camera.lite.blend;

import android.graphics.Bitmap;

/**
 * Result callbacks of the blend and adjust views.
 */
public interface OperateListener {
    void onComplete(Bitmap bitmap);

    void cancel();

    default void onSelectPhoto() {
    }
}
