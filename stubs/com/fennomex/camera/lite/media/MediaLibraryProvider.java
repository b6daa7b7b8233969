// Stands in for the device's photo library (the system media store, authority "media"), which Robolectric lacks:
// the host registers it. Its index is the image files under the device's external storage, scanned on start and
// before each query, and what the app inserts, updates and deletes; observers hear each change. The media scanner's
// scanFile (the host's shadow, ShadowMediaScanner) indexes the files here and calls back with each one's entry.
package com.fennomex.camera.lite.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashSet;
import java.util.Set;

public class MediaLibraryProvider extends ContentProvider {
    private static final String TABLE = "files";
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _display_name TEXT,"
                + " title TEXT, mime_type TEXT, bucket_id INTEGER, bucket_display_name TEXT, datetaken INTEGER,"
                + " date_added INTEGER, date_modified INTEGER, _size INTEGER, width INTEGER, height INTEGER,"
                + " orientation INTEGER)");
        scan();
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        scan();
        long id = idOf(uri);
        if (id >= 0) {
            selection = "_id=?";
            args = new String[]{String.valueOf(id)};
        }
        return db.query(TABLE, projection, selection, args, null, null, sortOrder);
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String path = values.getAsString(MediaStore.MediaColumns.DATA);
        if (path == null) return null;
        ContentValues row = describe(new File(path));
        row.putAll(values);
        long id = find(path);
        if (id >= 0) db.update(TABLE, row, "_id=?", new String[]{String.valueOf(id)});
        else id = db.insert(TABLE, null, row);
        changed();
        return id < 0 ? null : ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] args) {
        long id = idOf(uri);
        if (id >= 0) {
            selection = "_id=?";
            args = new String[]{String.valueOf(id)};
        }
        String path = values.getAsString(MediaStore.MediaColumns.DATA);
        ContentValues row = values;
        if (path != null) {
            // A moved file takes the folder and name of its new place.
            row = describe(new File(path));
            row.putAll(values);
        }
        int count = db.update(TABLE, row, selection, args);
        if (count > 0) changed();
        return count;
    }

    /** Deleting an entry deletes its file, as the media store does. */
    @Override
    public synchronized int delete(Uri uri, String selection, String[] args) {
        long id = idOf(uri);
        if (id >= 0) {
            selection = "_id=?";
            args = new String[]{String.valueOf(id)};
        }
        try (Cursor c = db.query(TABLE, new String[]{"_data"}, selection, args, null, null, null)) {
            while (c.moveToNext()) new File(c.getString(0)).delete();
        }
        int count = db.delete(TABLE, selection, args);
        if (count > 0) changed();
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // A single entry gets a fixed item type here, while the media store reports that item's
        // own MIME type, such as image/jpeg.
        return idOf(uri) >= 0 ? "vnd.android.cursor.item/image" : "vnd.android.cursor.dir/image";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = null;
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            if (c.moveToFirst()) path = c.getString(0);
        }
        if (path == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }

    /** The media scanner: indexes the files (a file gone leaves the library), then calls back with each one's entry. */
    public static void scanFile(Context context, String[] paths, MediaScannerConnection.OnScanCompletedListener callback) {
        // This runs synchronously on the caller's thread. The indexing comes from the rescan of
        // the whole storage that each query makes. MediaScannerConnection.scanFile instead scans
        // only the given paths, in the background, and calls back from another thread.
        for (String path : paths) {
            Uri uri = null;
            try (Cursor c = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                    new String[]{"_id"}, "_data=?", new String[]{path}, null)) {
                if (c != null && c.moveToFirst()) uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0));
            }
            if (callback != null) callback.onScanCompleted(path, uri);
        }
    }

    /** Indexes the image files on the storage that the library lacks, and drops the entries whose file is gone. */
    private synchronized void scan() {
        Set<String> known = new HashSet<>();
        Set<String> gone = new HashSet<>();
        try (Cursor c = db.query(TABLE, new String[]{"_data"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                known.add(c.getString(0));
                if (!new File(c.getString(0)).exists()) gone.add(c.getString(0));
            }
        }
        Set<File> found = new HashSet<>();
        File storage = Environment.getExternalStorageDirectory();
        File publicFolders = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile();
        File cache = getContext().getExternalCacheDir();
        collect(storage, cache, found);
        // One folder on a phone; the host may keep the public folders apart.
        if (!publicFolders.equals(storage)) collect(publicFolders, cache, found);
        boolean change = false;
        for (String path : gone) change |= db.delete(TABLE, "_data=?", new String[]{path}) > 0;
        for (File file : found) {
            if (!known.contains(file.getAbsolutePath())) change |= db.insert(TABLE, null, describe(file)) >= 0;
        }
        if (change) changed();
    }

    /** The images under a folder, less the apps' own folders. */
    private static void collect(File dir, File cache, Set<File> found) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (name.startsWith(".") || name.equals("android") || f.equals(cache)) continue;
            if (f.isDirectory()) collect(f, cache, found);
            else if (name.matches(".*\\.(jpe?g|png|webp|gif)")) found.add(f);
        }
    }

    /** The columns the library computes from the file itself. */
    private static ContentValues describe(File file) {
        ContentValues row = new ContentValues();
        String name = file.getName();
        File dir = file.getParentFile();
        long modified = file.exists() ? file.lastModified() : System.currentTimeMillis();
        row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.MediaColumns.TITLE, name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        // Only a .png name gets image/png here, and every other name, .webp and .gif included, is
        // labelled image/jpeg; the media store instead gives each format its own MIME type. The
        // orientation column is never filled here either, while the media scanner reads it from
        // the image's EXIF data.
        row.put(MediaStore.MediaColumns.MIME_TYPE, name.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg");
        row.put(MediaStore.Images.Media.BUCKET_ID, dir == null ? 0 : dir.getAbsolutePath().toLowerCase().hashCode());
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, dir == null ? "" : dir.getName());
        // The date taken here is the file's modification time, while the media scanner takes it
        // from the image's EXIF capture date when there is one.
        row.put(MediaStore.Images.Media.DATE_TAKEN, modified);
        row.put(MediaStore.MediaColumns.DATE_ADDED, modified / 1000);
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, modified / 1000);
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        if (file.exists()) BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        row.put(MediaStore.MediaColumns.WIDTH, Math.max(bounds.outWidth, 0));
        row.put(MediaStore.MediaColumns.HEIGHT, Math.max(bounds.outHeight, 0));
        return row;
    }

    private long find(String path) {
        try (Cursor c = db.query(TABLE, new String[]{"_id"}, "_data=?", new String[]{path}, null, null, null)) {
            return c.moveToFirst() ? c.getLong(0) : -1;
        }
    }

    private static long idOf(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+") ? Long.parseLong(last) : -1;
    }

    private void changed() {
        getContext().getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        getContext().getContentResolver().notifyChange(MediaStore.Files.getContentUri("external"), null);
    }
}
