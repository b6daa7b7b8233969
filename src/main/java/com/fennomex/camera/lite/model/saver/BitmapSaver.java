/*
 * Saves one bitmap as a JPEG and registers it with the media scanner. The constructor fixes the
 * inputs, and save chooses the target: the explicit path, or else fileName or a timestamp name
 * inside the folder that folder() picks. It then creates the parent folders, compresses the bitmap
 * into the file and returns the absolute path.
 */
package com.fennomex.camera.lite.model.saver;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.fennomex.camera.lite.model.camera.CameraSettings;
import com.fennomex.camera.lite.utils.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes a picture as a JPEG into the app's photo folder (the SD card folder when asked and
 * present), or over the given path, and adds it to the photo library.
 */
public class BitmapSaver {
    private final Context context;
    private final String fileName;
    private final String path;
    private final Bitmap bitmap;
    private final boolean useSdCard;

    public BitmapSaver(Context context, String fileName, String path, Bitmap bitmap, boolean useSdCard) {
        // Keeps the application context, so a saver that outlives its activity doesn't hold on to
        // it.
        this.context = context.getApplicationContext();
        this.fileName = fileName;
        this.path = path;
        this.bitmap = bitmap;
        this.useSdCard = useSdCard;
    }

    /** A new photo's file name, from the current time. */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        // The name has one-second resolution, so two photos taken in the same second share a name;
        // save adds a numbered suffix in that case.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
    }

    /** Saves at the photo quality the user chose. */
    public String save() throws IOException {
        return save(new CameraSettings().jpegQuality);
    }

    public String save(int quality) throws IOException {
        // An explicit path wins and is written as given, replacing any file already there;
        // otherwise the file goes into folder().
        File file = path != null ? new File(path) : new File(folder(), fileName != null ? fileName : saveBitmap(context, bitmap));
        // Only the generated timestamp name is de-duplicated, while a caller's fileName or path is
        // written over. If IMG_T.jpg exists, the loop tries IMG_T_1.jpg, then IMG_T_2.jpg, and so
        // on.
        if (path == null && fileName == null) {
            // Drops the 4-character ".jpg" extension that the generated name always ends with.
            String base = file.getName().substring(0, file.getName().length() - 4);
            for (int i = 1; file.exists(); i++) {
                file = new File(file.getParentFile(), base + "_" + i + ".jpg");
            }
        }
        File parent = file.getParentFile();
        if (parent != null) {
            // The result of mkdirs is ignored; if the folder can't be made, the FileOutputStream
            // below throws IOException.
            parent.mkdirs();
        }
        // try-with-resources closes the stream even if compress throws; quality is the JPEG
        // setting from 0 to 100.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The scan runs asynchronously with no callback, so save can return before the gallery
        // sees the file.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        return file.getAbsolutePath();
    }

    private File folder() {
        // Called before the StoragePaths fields are read.
        StoragePaths.prepare(context);
        // The SD card folder is used only when it was asked for and its path is known; a null or
        // empty path falls back to internal storage.
        if (useSdCard && StoragePaths.sdCardPath != null && !StoragePaths.sdCardPath.isEmpty()) {
            return new File(StoragePaths.sdCardPath);
        }
        return new File(StoragePaths.internalPath);
    }
}
