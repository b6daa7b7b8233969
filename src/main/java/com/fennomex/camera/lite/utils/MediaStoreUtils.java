/*
 * Builds a media-store row for an image file from its path, name, size, the caller's width, height
 * and orientation, and inserts it into the external images table, returning the new row's URI.
 */
package com.fennomex.camera.lite.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Registers a saved image with the media store so the gallery lists it.
 */
public class MediaStoreUtils {

    public static Uri insertImage(File file, Context context, int width, int height, int orientation) {
        // A missing file or context gives null, the same result as a failed insert.
        if (file == null || context == null) {
            return null;
        }
        String name = file.getName();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.TITLE, name);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        // MIME type comes only from the extension, ignoring case: "shot.PNG" gives image/png, any
        // other name image/jpeg.
        values.put(MediaStore.Images.Media.MIME_TYPE, name.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg");
        // The date recorded is the moment of registration.
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.SIZE, file.length());
        values.put(MediaStore.Images.Media.WIDTH, width);
        values.put(MediaStore.Images.Media.HEIGHT, height);
        values.put(MediaStore.Images.Media.ORIENTATION, orientation);
        try {
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            // A provider error is reported as null.
            return null;
        }
    }
}
