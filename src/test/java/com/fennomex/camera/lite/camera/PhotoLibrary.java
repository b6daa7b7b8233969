/*
 * install copies the given files into DCIM/Camera on external storage, with modification times one
 * minute apart and the last file newest, and then registers MediaLibraryProvider under the "media"
 * authority. With no paths, it only makes the folder and registers the provider.
 */
package com.fennomex.camera.lite.camera;

import android.os.Environment;

import com.fennomex.camera.lite.media.MediaLibraryProvider;

import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

/** Puts photos on the device (DCIM/Camera, the last given newest) and starts its photo library. */
public class PhotoLibrary {
    public static void install(String... paths) throws Exception {
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        // Starting n minutes back and adding a minute before each set gives the last file the
        // current time. For example, with two files the first gets now minus 60,000 ms and the
        // second gets now.
        long time = System.currentTimeMillis() - 60_000L * paths.length;
        for (String path : paths) {
            File copy = new File(camera, new File(path).getName());
            Files.copy(new File(path).toPath(), copy.toPath());
            copy.setLastModified(time += 60_000L);
        }
        Robolectric.setupContentProvider(MediaLibraryProvider.class, "media");
    }
}
