/*
 * prepare fills static fields. The three internal fields get the same DCIM/Camera folder on shared
 * storage. The two card fields get a DCIM/Camera folder on the first removable volume, or null
 * when there is none.
 */
package com.fennomex.camera.lite.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Where photos are saved: the internal picture folder and, when a removable card is mounted, its folder. */
public class StoragePaths {
    public static String internalDir;
    public static String internalPath;
    public static String internalStoragePath;
    public static String sdCardDir;
    public static String sdCardPath;

    public static void prepare(Context context) {
        File internal = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        internalDir = internalPath = internalStoragePath = internal.getAbsolutePath();
        String sd = null;
        File[] dirs = context.getExternalFilesDirs(null);
        // Index 0 is primary storage and is skipped; later entries are secondary volumes and may
        // be null when unavailable.
        for (int i = 1; dirs != null && i < dirs.length; i++) {
            if (dirs[i] != null && Environment.isExternalStorageRemovable(dirs[i])) {
                String path = dirs[i].getAbsolutePath();
                int cut = path.indexOf("/Android/");
                // The volume root is the part before "/Android/":
                // "/storage/X/Android/data/p/files" gives "/storage/X/DCIM/Camera".
                sd = new File(cut > 0 ? path.substring(0, cut) : path, "DCIM/Camera").getAbsolutePath();
                break;
            }
        }
        sdCardDir = sdCardPath = sd;
    }
}
