/*
 * Compresses a bitmap into the file at a path, making missing parent folders first, and reports
 * success as a boolean.
 */
package com.fennomex.camera.common.image;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps to files: PNG for a .png path, JPEG otherwise.
 */
public class BitmapUtils {

    public static boolean saveBitmap(Bitmap bitmap, String path) {
        // Uses quality 100; PNG output ignores quality anyway.
        return saveBitmap(bitmap, path, 100);
    }

    public static boolean saveBitmap(Bitmap bitmap, String path, int quality) {
        if (bitmap == null || bitmap.isRecycled() || path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // The test ignores case: "a.PNG" is saved as PNG, while "a.jpg" or "a.webp" is saved as
        // JPEG.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
