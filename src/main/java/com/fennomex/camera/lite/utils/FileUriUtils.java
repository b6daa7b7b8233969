/*
 * Handles local files, content uris and the storage location for saved pictures. The granted
 * SD-card tree uri is kept in a private preferences file. refreshStorageState reads it back and
 * combines it with StoragePaths and AppPreferences to return one of the three STORAGE codes. Both
 * copy helpers stream in 8 KB blocks: copyFile reports any failure as PermissionDeniedException,
 * while copyAssetFile returns false.
 */
package com.fennomex.camera.lite.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.fennomex.camera.lite.MainApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** File, content-uri and storage helpers; the granted SD-card tree uri is kept in preferences. */
public class FileUriUtils {
    /**
     * Codes returned by refreshStorageState and its aliases.
     */
    public static final int STORAGE_OK = 0;
    public static final int STORAGE_LOW = 1;
    public static final int STORAGE_NO_LOCATION = 2;
    /**
     * 10 MiB, or 10,485,760 bytes; less free space than this gives STORAGE_LOW.
     */
    private static final long MIN_FREE_BYTES = 10L * 1024 * 1024;
    private static final String KEY_TREE_URI = "sd_card_tree_uri";

    private static SharedPreferences prefs() {
        return MainApplication.getAppContext().getSharedPreferences("storage_prefs", Context.MODE_PRIVATE);
    }

    public static void saveTreeUri(String uri) {
        prefs().edit().putString(KEY_TREE_URI, uri).apply();
    }

    public static void saveSdCardUri(String uri) {
        saveTreeUri(uri);
    }

    public static void savePersistedUri(String uri) {
        saveTreeUri(uri);
    }

    public static String getTreeUri() {
        // Null until a uri has been saved.
        return prefs().getString(KEY_TREE_URI, null);
    }

    public static boolean isValidTreeUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && uri.getPathSegments().size() >= 2 && "tree".equals(uri.getPathSegments().get(0));
    }

    /** True when the tree uri points at the root of a volume ("primary:" excluded). */
    public static boolean isSdCardRootUri(Uri uri) {
        if (!isValidTreeUri(uri)) return false;
        String id = DocumentsContract.getTreeDocumentId(uri);
        // A trailing colon means no folder follows the volume name. ABCD-1234: is a root and
        // ABCD-1234:DCIM is not; primary: (internal storage) is excluded.
        return id != null && id.endsWith(":") && !id.startsWith("primary");
    }

    public static boolean isValid(String path) {
        return !TextUtils.isEmpty(path);
    }

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean deleteFile(File file) {
        // A file that is already gone counts as deleted; null gives false.
        return file != null && (!file.exists() || file.delete());
    }

    public static boolean deleteFile(Context context, String path) {
        if (!exists(path)) return false;
        boolean deleted = new File(path).delete();
        // Rescanning the removed path lets the media store drop its entry.
        if (deleted) MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        return deleted;
    }

    public static boolean isFileDeletable(Context context, String path) {
        if (!exists(path)) return false;
        File parent = new File(path).getParentFile();
        // Deleting needs write access to the containing folder, not to the file itself.
        return parent != null && parent.canWrite();
    }

    /** Copies src to dst; throws PermissionDeniedException when dst's folder cannot be written. */
    public static void copyFile(Context context, String src, String dst) {
        File out = new File(dst);
        File dir = out.getParentFile();
        // && binds tighter than ||, so this fails when the folder is missing and cannot be made,
        // or when it exists but is not writable.
        if (dir != null && !dir.exists() && !dir.mkdirs() || dir != null && !dir.canWrite()) {
            throw new PermissionDeniedException(dst);
        }
        try (InputStream in = new FileInputStream(src); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
        } catch (IOException e) {
            // Read and write failures are reported the same way, carrying the IOException's
            // message.
            throw new PermissionDeniedException(e.getMessage());
        }
    }

    public static boolean copyAssetFile(Context context, String asset, File dst) {
        File dir = dst.getParentFile();
        // The mkdirs result is not checked; a folder that cannot be made shows up later as an
        // IOException and a false result.
        if (dir != null) dir.mkdirs();
        try (InputStream in = context.getAssets().open(asset); OutputStream os = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String createFilePath(Context context, String suffix) {
        String dir = StoragePaths.internalDir;
        // StoragePaths is prepared lazily on first use.
        if (dir == null) {
            StoragePaths.prepare(context);
            dir = StoragePaths.internalDir;
        }
        File folder = new File(dir);
        folder.mkdirs();
        // The name is IMG_ plus the current milliseconds plus suffix, so the suffix carries its
        // own dot: .jpg gives IMG_<millis>.jpg.
        return new File(folder, "IMG_" + System.currentTimeMillis() + suffix).getAbsolutePath();
    }

    public static Uri getUriForFile(Context context, File file) {
        try {
            // The authority is the package name plus .fileprovider. FileProvider throws
            // IllegalArgumentException for files outside its configured paths, and those files
            // fall back to a plain file uri.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }

    public static Uri getFileUri(Context context, File file) {
        return getUriForFile(context, file);
    }

    public static Uri getContentUri(Context context, File file) {
        return getUriForFile(context, file);
    }

    public static Uri getResourceUri(Context context, int resId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId);
    }

    /** 0 ready, 1 too little free space, 2 saving to the card is on but no card folder was granted. */
    public static int refreshStorageState(Context context) {
        AppPreferences prefs = AppPreferences.getInstance();
        // Checked first: with card saving on, a missing card folder or tree uri returns
        // STORAGE_NO_LOCATION before any space check.
        if (prefs.isSaveToSdCard() && (StoragePaths.sdCardDir == null || getTreeUri() == null)) {
            return STORAGE_NO_LOCATION;
        }
        String dir = prefs.isSaveToSdCard() ? StoragePaths.sdCardDir : Environment.getExternalStorageDirectory().getAbsolutePath();
        long free;
        try {
            free = new StatFs(dir).getAvailableBytes();
        } catch (IllegalArgumentException e) {
            // StatFs rejects an unusable path with IllegalArgumentException. That case counts as
            // unlimited space, so the result is STORAGE_OK.
            free = Long.MAX_VALUE;
        }
        // Example: 8 MiB free is below 10 MiB and gives STORAGE_LOW.
        return free < MIN_FREE_BYTES ? STORAGE_LOW : STORAGE_OK;
    }

    public static int getStorageState() {
        // Uses the application context, so callers need no context of their own.
        return refreshStorageState(MainApplication.getAppContext());
    }

    public static int getStorageStatus() {
        return getStorageState();
    }
}
