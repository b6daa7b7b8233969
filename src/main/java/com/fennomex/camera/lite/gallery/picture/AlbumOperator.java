/*
 * Changes picture files, then tells the media scanner about every path it touched. Delete and
 * transfer work runs through Bolts background tasks, and their results go to the listener set for
 * that kind on the UI thread. rename, saveAs and the two image-list getters run on the caller's
 * thread. scan counts scanner callbacks so the scan listener hears once per batch.
 */
package com.fennomex.camera.lite.gallery.picture;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import bolts.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * File operations on the photo library: delete an album, rename, move, copy and add pictures to
 * an album. Each change is handed to the media scanner; results reach the listeners on the main
 * thread.
 */
public class AlbumOperator {
    public interface GOAlbumListener {
        void onAlbumDeleted(boolean ok);
    }

    public interface GOPictureListener {
        default void onMoveComplete(boolean result) {
        }

        default void onCopyComplete(boolean result) {
        }

        default void onDismissTransfer(int type) {
        }

        default void onDeleteDone(int error) {
        }
    }

    public interface GOScanCompleteListener {
        void onScanFinished();
    }

    private final Context context;
    /**
     * Each setListener overload keeps one listener of its kind and replaces any earlier one; there
     * is one field per kind.
     */
    private GOAlbumListener albumListener;
    private GOPictureListener pictureListener;
    private GOScanCompleteListener scanListener;

    public AlbumOperator(Context context) {
        this.context = context;
    }

    public void setListener(GOAlbumListener listener) {
        albumListener = listener;
    }

    public void setListener(GOPictureListener listener) {
        pictureListener = listener;
    }

    public void setScanCompleteListener(GOScanCompleteListener listener) {
        scanListener = listener;
    }

    public void deleteAlbum(final AlbumItem album) {
        // Deletes each file of the bucket in turn and keeps going after a failure. The result is
        // false if any delete failed.
        Task.callInBackground(() -> {
            boolean ok = true;
            List<String> paths = new ArrayList<>();
            for (Picture p : ExtraPhotoLoader.loadBucketPictures(context, album.getId())) {
                ok &= new File(p.getPath()).delete();
                paths.add(p.getPath());
            }
            // Removes every store row of the bucket by its id, whichever files were deleted above.
            context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media.BUCKET_ID + "=?", new String[]{String.valueOf(album.getId())});
            scan(paths);
            return ok;
        }).onSuccess(task -> {
            if (albumListener != null) {
                albumListener.onAlbumDeleted(task.getResult());
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Keeps the old extension: renaming "IMG_1.jpg" to "trip" gives "trip.jpg" in the same folder.
     * With a leading-dot name such as ".x", dot is 0, so no extension is kept. The method returns
     * false without touching anything when the target exists.
     */
    public boolean rename(String path, String newName) {
        File src = new File(path);
        String name = src.getName();
        int dot = name.lastIndexOf('.');
        File dst = new File(src.getParentFile(), newName + (dot > 0 ? name.substring(dot) : ""));
        if (dst.exists() || !src.renameTo(dst)) {
            return false;
        }
        List<String> paths = new ArrayList<>();
        paths.add(path);
        // Both paths are scanned so the store drops the old entry and indexes the new one.
        paths.add(dst.getAbsolutePath());
        scan(paths);
        return true;
    }

    public void movePictures(List<String> paths, String albumPath) {
        // Type code 1 means move and 2 means copy; transfer and onDismissTransfer take these
        // codes.
        transfer(paths, albumPath, 1);
    }

    public void copyPictures(List<String> paths, String albumPath) {
        transfer(paths, albumPath, 2);
    }

    public void addToAlbum(List<String> paths, String albumName) {
        // The album is a folder under the public DCIM directory, created if missing; the pictures
        // are then copied into it.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), albumName);
        dir.mkdirs();
        transfer(paths, dir.getAbsolutePath(), 2);
    }

    private void transfer(final List<String> paths, final String albumPath, final int type) {
        Task.callInBackground(() -> {
            File dir = new File(albumPath);
            // Any path that is not an existing directory, such as a picture inside the album, is
            // replaced by its parent folder.
            if (!dir.isDirectory()) {
                dir = dir.getParentFile();
            }
            dir.mkdirs();
            boolean ok = true;
            List<String> changed = new ArrayList<>();
            for (String path : paths) {
                File src = new File(path);
                File dst = new File(dir, src.getName());
                // A picture that is already in the target folder is skipped and does not count as
                // a failure.
                if (dst.equals(src)) {
                    continue;
                }
                // Files are never overwritten; a name clash skips that picture and makes the
                // result false.
                if (dst.exists()) {
                    ok = false;
                    continue;
                }
                // A move tries a rename first, and if that fails it copies and then deletes the
                // source. A copy only copies.
                boolean done = type == 1 ? src.renameTo(dst) || (copy(src, dst) && src.delete()) : copy(src, dst);
                ok &= done;
                if (done) {
                    changed.add(dst.getAbsolutePath());
                    if (type == 1) {
                        // For a move, the old path is scanned too so its store row goes away.
                        changed.add(path);
                    }
                }
            }
            scan(changed);
            return ok;
        }).onSuccess(task -> {
            if (pictureListener != null) {
                if (type == 1) {
                    pictureListener.onMoveComplete(task.getResult());
                } else {
                    pictureListener.onCopyComplete(task.getResult());
                }
                // Runs after the move or copy result, with the same type code.
                pictureListener.onDismissTransfer(type);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Streams in 8 KB chunks until read returns -1. Any IOException makes the result false, and
     * both streams are closed either way.
     */
    private static boolean copy(File src, File dst) {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * An empty list returns before scanning, so no scan-finished call happens for it.
     */
    private void scan(List<String> paths) {
        if (paths.isEmpty()) {
            return;
        }
        // A one-element array acts as a counter the callback can change. It is locked so callbacks
        // decrement it one at a time, and only the call that brings it to 0 notifies the listener
        // on the UI thread.
        final int[] left = {paths.size()};
        MediaScannerConnection.scanFile(context, paths.toArray(new String[0]), null, (path, uri) -> {
            synchronized (left) {
                if (--left[0] > 0) {
                    return;
                }
            }
            if (scanListener != null) {
                Task.call(() -> {
                    scanListener.onScanFinished();
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
            }
        });
    }

    public List<String> getAllImages() {
        List<String> list = new ArrayList<>();
        for (Picture p : ExtraPhotoLoader.query(context, null, null)) {
            list.add(p.getPath());
        }
        return list;
    }

    public List<String> getBucketImages(long bucketId) {
        List<String> list = new ArrayList<>();
        for (Picture p : ExtraPhotoLoader.loadBucketPictures(context, bucketId)) {
            list.add(p.getPath());
        }
        return list;
    }

    /**
     * Returns title, "yyyy-MM-dd HH:mm" date (empty when missing), "width x height", formatted
     * size and path, in that order. It returns null when the store has no row for the path.
     */
    public static ArrayList<String> getImageDetails(Context context, String path) {
        List<Picture> list = ExtraPhotoLoader.query(context, MediaStore.Images.Media.DATA + "=?", new String[]{path});
        if (list.isEmpty()) {
            return null;
        }
        Picture p = list.get(0);
        ArrayList<String> details = new ArrayList<>();
        details.add(p.getTitle());
        details.add(p.getDate() == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(p.getDate()));
        details.add(p.getWidth() + " x " + p.getHeight());
        details.add(android.text.format.Formatter.formatFileSize(context, p.getSize()));
        details.add(p.getPath());
        return details;
    }

    /**
     * Copies "a.jpg" to "a_<current millis>.jpg" in the same folder, on the calling thread. The
     * toast shows the title alone on failure, and the title plus ": " and the new name on success.
     */
    public static void saveAs(Picture picture, Activity activity, int titleRes) {
        File src = new File(picture.getPath());
        String name = src.getName();
        int dot = name.lastIndexOf('.');
        File dst = new File(src.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + "_"
                + System.currentTimeMillis() + (dot > 0 ? name.substring(dot) : ""));
        boolean ok = copy(src, dst);
        if (ok) {
            MediaScannerConnection.scanFile(activity, new String[]{dst.getAbsolutePath()}, null, null);
        }
        Toast.makeText(activity, activity.getString(titleRes) + (ok ? ": " + dst.getName() : ""), Toast.LENGTH_SHORT).show();
    }
}
