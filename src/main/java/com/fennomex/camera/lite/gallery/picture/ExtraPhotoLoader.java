/*
 * Builds Picture objects from the media store and from the file system. query is the core: its
 * other callers add a selection, and loadDefaultPictures and loadPhotos call it again to pick a
 * bucket or to leave out indexed files. loadLocalPictures and loadPhotos build pictures straight
 * from files and key each by a hash of its lowercased folder path. Every query catches runtime
 * errors and closes its cursor.
 */
package com.fennomex.camera.lite.gallery.picture;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import com.fennomex.camera.lite.store.local.LocalStickerStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads pictures from the media store, and the DCIM image files the store has not indexed.
 * A picture's duration field carries its bucket id.
 */
public class ExtraPhotoLoader {
    /**
     * Column order matches the fixed indexes read in query: 0 is the id, 1 the path, and so on up
     * to 9 for the height.
     */
    private static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT};

    /**
     * Returns rows newest first by DATE_ADDED and skips rows with no path or whose file is gone. A
     * runtime error stops the read and returns whatever was collected, possibly an empty list.
     */
    public static ArrayList<Picture> query(Context context, String selection, String[] args) {
        ArrayList<Picture> list = new ArrayList<>();
        Cursor c = null;
        try {
            c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, COLUMNS,
                    selection, args, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (c != null && c.moveToNext()) {
                String path = c.getString(1);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                Picture p = new Picture(context);
                p.setId(c.getLong(0));
                p.setPath(path);
                p.setTitle(c.getString(2));
                p.setDuration(c.getLong(3));
                p.setBucketName(c.getString(4));
                long taken = c.getLong(5);
                // DATE_TAKEN is in milliseconds and DATE_ADDED in seconds, so the fallback
                // multiplies by 1000. For example, taken 0 and added 1,000,000 give 1,000,000,000
                // ms.
                p.setDate(new Date(taken > 0 ? taken : c.getLong(6) * 1000));
                p.setSize(c.getLong(7));
                p.setWidth(c.getInt(8));
                p.setHeight(c.getInt(9));
                list.add(p);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return list;
    }

    public static List<Picture> queryPicturesSince(Context context, long seconds) {
        // The argument is in seconds, matching DATE_ADDED, and the comparison is strict.
        return query(context, MediaStore.Images.Media.DATE_ADDED + ">?", new String[]{String.valueOf(seconds)});
    }

    /**
     * Fills stats[0] with the picture count and stats[1] with the newest DATE_ADDED in seconds, or
     * 0 when there are none. It leaves the array untouched when the query returns no cursor, and
     * the array needs at least two slots.
     */
    public static void queryStats(Context context, long[] stats) {
        Cursor c = null;
        try {
            c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATE_ADDED}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (c != null) {
                stats[0] = c.getCount();
                stats[1] = c.moveToFirst() ? c.getLong(0) : 0;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    public static ArrayList<Picture> loadBucketPictures(Context context, long bucketId) {
        return query(context, MediaStore.Images.Media.BUCKET_ID + "=?", new String[]{String.valueOf(bucketId)});
    }

    public static ArrayList<Picture> loadDefaultPictures(Context context) {
        ArrayList<Picture> all = query(context, null, null);
        // Returns the bucket of the newest picture, or the empty list when the library is empty.
        return all.isEmpty() ? all : loadBucketPictures(context, all.get(0).getDuration());
    }

    /** The stickers saved from the cut-out editor (the sticker tab's "mine"), as one category. */
    public static ArrayList<Picture> loadLocalPictures(Context context) {
        // Ids are positions in this list, so they do not match store ids. Paths that are not plain
        // files are skipped, and size and dimensions are left unset.
        ArrayList<Picture> list = new ArrayList<>();
        for (String path : LocalStickerStore.getPaths()) {
            File f = new File(path);
            if (f.isFile()) {
                Picture p = new Picture(context);
                p.setId(list.size());
                p.setPath(path);
                p.setTitle(f.getName());
                p.setBucketName(f.getParentFile().getName());
                // A hash of the lowercased folder path stands in for a bucket id, so files in the
                // same folder share a key however the path is cased.
                p.setDuration(f.getParent().toLowerCase().hashCode());
                p.setDate(new Date(f.lastModified()));
                list.add(p);
            }
        }
        return list;
    }

    /**
     * Looks only one level down, at image files inside DCIM's subfolders, so files directly in
     * DCIM or deeper are ignored. It keeps the jpg, jpeg, png and webp extensions, matched
     * case-insensitively, and leaves out any path the store already knows.
     */
    public static ArrayList<Picture> loadPhotos(Context context) {
        ArrayList<Picture> list = new ArrayList<>();
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File[] dirs = dcim.listFiles();
        if (dirs == null) {
            return list;
        }
        Set<String> known = new HashSet<>();
        // The LIKE pattern matches every indexed path under DCIM; query has already dropped rows
        // whose file is missing.
        for (Picture p : query(context, MediaStore.Images.Media.DATA + " LIKE ?", new String[]{dcim.getAbsolutePath() + "/%"})) {
            known.add(p.getPath());
        }
        for (File dir : dirs) {
            File[] files = dir.isDirectory() ? dir.listFiles() : null;
            if (files == null) {
                continue;
            }
            for (File f : files) {
                String name = f.getName().toLowerCase();
                if (!f.isFile() || known.contains(f.getAbsolutePath())
                        || !(name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp"))) {
                    continue;
                }
                Picture p = new Picture(context);
                p.setPath(f.getAbsolutePath());
                p.setTitle(f.getName());
                p.setBucketName(dir.getName());
                p.setDuration(dir.getAbsolutePath().toLowerCase().hashCode());
                p.setDate(new Date(f.lastModified()));
                p.setSize(f.length());
                list.add(p);
            }
        }
        return list;
    }
}
