package com.fennomex.camera.lite.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Paths for files the app writes beside its photos.
 */
public class PathUtils {

    /** A new PNG path in the sub folder (e.g. "/Sticker/") of the photo folder. */
    public static String getSavePath(Context context, String subFolder) {
        if (StoragePaths.internalDir == null) {
            StoragePaths.prepare(context);
        }
        File folder = new File(StoragePaths.internalDir + subFolder);
        folder.mkdirs();
        return new File(folder, "IMG_" + System.currentTimeMillis() + ".png").getAbsolutePath();
    }

    public static Uri getContentUri(Context context, File file) {
        return FileUriUtils.getContentUri(context, file);
    }
}
