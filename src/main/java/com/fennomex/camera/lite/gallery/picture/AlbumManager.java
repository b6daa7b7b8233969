/*
 * Keeps one process-wide set of photo-library lists. load(type, id) records the request and
 * queries ExtraPhotoLoader on a worker HandlerThread. It then replaces the matching list whole and
 * posts onDataChanged(type) to every registered listener on the main thread. Getters return copies
 * of the list last swapped in, so a read before a load finishes sees the previous list, which
 * starts empty. The media-store observer re-runs each recorded type with the last id it was given.
 */
package com.fennomex.camera.lite.gallery.picture;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.MediaStore;

import com.fennomex.camera.lite.MainApplication;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide cache of the device's photo library. Loads run on a worker thread; listeners,
 * registered under a key, hear the loaded type on the main thread. A media-store change reloads
 * every type loaded so far.
 */
public class AlbumManager {
    public enum DataType { ALBUMSET, PHOTO, ALBUMEPICTURE, ALLPHOTOS, RECENTPHOTOS, ALBUMITEM }

    public interface DataListener {
        void onDataChanged(DataType type);
    }

    /**
     * Thirty days in milliseconds: 30 × 24 × 3600 × 1000 = 2,592,000,000. The L suffix is needed
     * because this is above the int limit of 2,147,483,647.
     */
    private static final long RECENT_MS = 30L * 24 * 3600 * 1000;
    private static volatile AlbumManager instance;
    private final Context context;
    private final Handler worker;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, DataListener> listeners = new ConcurrentHashMap<>();
    /**
     * Holds the last id passed to load for each type, so a later media change reloads only the
     * types already asked for, each with its latest id.
     */
    private final Map<DataType, Long> requested = new ConcurrentHashMap<>();
    /**
     * The lists are volatile and always replaced, never changed in place, so main-thread getters
     * copy a complete list while the worker builds the next one.
     */
    private volatile List<AlbumItem> albums = new ArrayList<>();
    private volatile List<Picture> photos = new ArrayList<>();
    private volatile List<Picture> recentPhotos = new ArrayList<>();
    private volatile List<Picture> albumPictures = new ArrayList<>();
    private volatile List<String> albumItems = new ArrayList<>();

    private AlbumManager() {
        context = MainApplication.getContext();
        HandlerThread thread = new HandlerThread("AlbumManager");
        thread.start();
        worker = new Handler(thread.getLooper());
        try {
            // The observer is given the worker handler, so onChange and the loads it starts run on
            // the worker thread.
            context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true,
                    new ContentObserver(worker) {
                        @Override
                        public void onChange(boolean selfChange) {
                            for (Map.Entry<DataType, Long> e : requested.entrySet()) {
                                load(e.getKey(), e.getValue());
                            }
                        }
                    });
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public static void init() {
        getInstance();
    }

    /**
     * Double-checked locking; the volatile field makes sure another thread never sees a half-built
     * instance.
     */
    public static AlbumManager getInstance() {
        if (instance == null) {
            synchronized (AlbumManager.class) {
                if (instance == null) {
                    instance = new AlbumManager();
                }
            }
        }
        return instance;
    }

    public Looper getLooper() {
        return worker.getLooper();
    }

    public void registerListener(String key, DataListener listener) {
        listeners.put(key, listener);
    }

    public void unregisterListener(String key) {
        listeners.remove(key);
    }

    public void load(final DataType type, final long id) {
        // Recorded before the post so that a media change arriving while this load is queued still
        // reloads this type.
        requested.put(type, id);
        worker.post(() -> {
            switch (type) {
                case ALBUMSET:
                    // One query fills both the recent list and the album list, so ALBUMSET updates
                    // both. Listeners hear only ALBUMSET, not RECENTPHOTOS.
                    List<Picture> all = ExtraPhotoLoader.query(context, null, null);
                    recentPhotos = recentOf(all);
                    albums = albumsOf(all);
                    break;
                case PHOTO:
                case ALLPHOTOS:
                    photos = ExtraPhotoLoader.query(context, null, null);
                    break;
                case RECENTPHOTOS:
                    recentPhotos = recentOf(ExtraPhotoLoader.query(context, null, null));
                    break;
                case ALBUMEPICTURE:
                    albumPictures = ExtraPhotoLoader.loadBucketPictures(context, id);
                    break;
                case ALBUMITEM:
                    List<String> paths = new ArrayList<>();
                    // An id of -1 lists the paths of the whole library; any other id lists one
                    // bucket.
                    for (Picture p : id == -1 ? ExtraPhotoLoader.query(context, null, null)
                            : ExtraPhotoLoader.loadBucketPictures(context, id)) {
                        paths.add(p.getPath());
                    }
                    albumItems = paths;
                    break;
            }
            main.post(() -> {
                // Listeners are copied first, so one that registers or unregisters during its
                // callback does not disturb the loop.
                for (DataListener l : new ArrayList<>(listeners.values())) {
                    l.onDataChanged(type);
                }
            });
        });
    }

    /**
     * Keeps pictures dated within the last 30 days, including ones exactly 30 days old, and skips
     * pictures with no date. The query order, newest first, is kept.
     */
    private static List<Picture> recentOf(List<Picture> all) {
        List<Picture> list = new ArrayList<>();
        long since = System.currentTimeMillis() - RECENT_MS;
        for (Picture p : all) {
            if (p.getDate() != null && p.getDate().getTime() >= since) {
                list.add(p);
            }
        }
        return list;
    }

    /**
     * Groups pictures by the bucket id stored in their duration field. Because queries return
     * newest first, the first picture met in each bucket sets its cover, path and date. The
     * LinkedHashMap then orders the albums by their newest picture. For example, three pictures in
     * bucket 5 and one in bucket 9 give two albums, with counts 3 and 1.
     */
    private static List<AlbumItem> albumsOf(List<Picture> all) {
        Map<Long, AlbumItem> map = new LinkedHashMap<>();
        for (Picture p : all) {
            AlbumItem item = map.get(p.getDuration());
            if (item == null) {
                item = new AlbumItem();
                item.setId(p.getDuration());
                item.setName(p.getBucketName());
                item.setPath(p.getPath());
                item.setCoverPath(p.getPath());
                item.setDate(p.getDate());
                map.put(p.getDuration(), item);
            }
            item.setCount(item.getCount() + 1);
        }
        return new ArrayList<>(map.values());
    }

    /**
     * Queries on the caller's thread rather than the worker, replaces the cached albums and sends
     * no listener notice.
     */
    public List<AlbumItem> getAlbumList() {
        albums = albumsOf(ExtraPhotoLoader.query(context, null, null));
        return new ArrayList<>(albums);
    }

    public List<Picture> getPhotos() {
        return new ArrayList<>(photos);
    }

    /**
     * Returns the same list as getPhotos; both are filled only by a PHOTO or ALLPHOTOS load.
     */
    public List<Picture> getAllPictures() {
        return new ArrayList<>(photos);
    }

    public List<Picture> getRecentPhotos() {
        return new ArrayList<>(recentPhotos);
    }

    public List<Picture> getAlbumPictures() {
        return new ArrayList<>(albumPictures);
    }

    public List<String> getAlbumItems() {
        return new ArrayList<>(albumItems);
    }

    /**
     * Looks up the store row whose path matches exactly. It returns null when there is no row or
     * the file no longer exists, because query drops such rows.
     */
    public Picture findPicture(String path) {
        List<Picture> list = ExtraPhotoLoader.query(context, MediaStore.Images.Media.DATA + "=?", new String[]{path});
        return list.isEmpty() ? null : list.get(0);
    }
}
