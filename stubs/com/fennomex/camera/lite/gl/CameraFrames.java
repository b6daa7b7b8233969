// Stands in for the camera sensor: its frames are the image file the user names in the "camera.frame" system property (or CAMERA_FRAME environment variable); a folder gives its first image.
package com.fennomex.camera.lite.gl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.Arrays;

public class CameraFrames {

    /** The current frame, or null when no image was given. */
    public static Bitmap next() {
        String path = System.getProperty("camera.frame", System.getenv("CAMERA_FRAME"));
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (file.isDirectory()) {
            File[] images = file.listFiles((dir, name) -> name.matches("(?i).*\\.(jpe?g|png|webp)"));
            if (images == null || images.length == 0) {
                return null;
            }
            Arrays.sort(images);
            file = images[0];
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /** The current frame as the sensor's JPEG, or an empty array when no image was given. */
    public static byte[] jpeg() {
        Bitmap frame = next();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        if (frame != null) {
            frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return out.toByteArray();
    }
}
