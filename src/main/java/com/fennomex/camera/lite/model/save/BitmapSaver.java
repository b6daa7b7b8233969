/*
 * Forwards all five constructor arguments to the saver package's BitmapSaver and adds no behaviour
 * of its own.
 */
package com.fennomex.camera.lite.model.save;

import android.content.Context;
import android.graphics.Bitmap;

public class BitmapSaver extends com.fennomex.camera.lite.model.saver.BitmapSaver {
    public BitmapSaver(Context context, String fileName, String path, Bitmap bitmap, boolean useSdCard) {
        super(context, fileName, path, bitmap, useSdCard);
    }
}
