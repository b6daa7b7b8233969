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

    /**
     * The current frame as the camera's sensor gives its JPEG at the picture size the camera is set to (the frame turned
     * back by the sensor's mounting angle, the camera info's orientation, then scaled to cover the size, centred), or an
     * empty array when no image was given.
     */
    public static byte[] jpeg(int cameraId, int width, int height) {
        Bitmap frame = next();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        if (frame != null) {
            android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
            android.hardware.Camera.getCameraInfo(cameraId, info);
            android.graphics.Matrix turn = new android.graphics.Matrix();
            turn.setRotate(-info.orientation);
            frame = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), turn, true);
            float scale = Math.max((float) width / frame.getWidth(), (float) height / frame.getHeight());
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate((width - frame.getWidth() * scale) / 2, (height - frame.getHeight() * scale) / 2);
            Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            new android.graphics.Canvas(picture).drawBitmap(frame, matrix, new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG));
            frame = picture;
            frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return out.toByteArray();
    }
}
