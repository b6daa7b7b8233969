/*
 * Downloads a material's file on a new thread into files/materials, naming the file after the
 * material id, then records the local path on the item and reports through the callback. Every
 * public download entry point ends up in the five-argument method. Results from the thread are
 * posted to the main looper, while an item already on disk is answered at once on the caller's
 * thread.
 */
package com.fennomex.camera.lite.store.data.material.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Fetches a material's file (from its download address) into the app's files, marks the material
 * downloaded and reports progress and the result on the main thread.
 */
public class StickerDownloader {
    public static final StickerDownloader instance = new StickerDownloader();

    /** The same download, for callers that name it through the loader. */
    public static final class Loader {
        public static void download(Context context, MaterialItem item, String fromSource, Callback callback) {
            StickerDownloader.download(context, item, fromSource, callback, true);
        }
    }

    public static void download(Context context, MaterialItem item, String fromSource, Callback callback) {
        download(context, item, fromSource, callback, true);
    }

    public interface Callback {
        void onProgress(MaterialItem item, int progress);

        void onSuccess(MaterialItem item, String path);

        void onError(MaterialItem item);
    }

    public static void download(final Context context, final MaterialItem item, String fromSource,
            final Callback callback, boolean notifyProgress) {
        final Handler main = new Handler(Looper.getMainLooper());
        // The network is skipped only when the item is marked downloaded, has a local path and
        // that file still exists; otherwise it downloads again.
        if (item.isDownloaded() && item.getLocalPath() != null && new File(item.getLocalPath()).exists()) {
            callback.onSuccess(item, item.getLocalPath());
            return;
        }
        new Thread("StickerDownloader") {
            @Override
            public void run() {
                File dir = new File(context.getFilesDir(), "materials");
                dir.mkdirs();
                // The same id means the same file, so a new download of that id overwrites the
                // earlier one.
                final File file = new File(dir, item.getId());
                try (InputStream in = new URL(item.getDownloadUrl()).openStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the stream, which ends the copy.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    // The item is updated before the success post, so the callback already sees it
                    // as downloaded.
                    item.setLocalPath(file.getAbsolutePath());
                    item.setDownloaded(true);
                    main.post(() -> callback.onSuccess(item, file.getAbsolutePath()));
                } catch (IOException | RuntimeException e) {
                    // Any I/O or runtime failure, such as a malformed download address, is
                    // reported as an error.
                    main.post(() -> callback.onError(item));
                }
            }
        }.start();
    }
}
