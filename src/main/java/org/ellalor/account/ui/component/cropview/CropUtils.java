/*
 * Turns a picked image's URI into a file path.
 */
package org.ellalor.account.ui.component.cropview;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class CropUtils {
    private CropUtils() {
    }

    /** The file path behind a picked picture's URI (file: or media store content:). */
    public static String getFilePath(Context context, Uri uri) {
        // A file: URI carries the path directly. Other URIs ask the content resolver for the media
        // store data column; if that query throws or finds no row, the URI's own path is returned.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) return c.getString(0);
        } catch (RuntimeException ignored) {
        }
        return uri.getPath();
    }
}
