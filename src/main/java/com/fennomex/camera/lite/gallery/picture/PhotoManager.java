/*
 * Singleton that registers itself with AlbumManager on creation and filters every PHOTO load
 * against a "seen" time kept in shared preferences. Because AlbumManager posts its notices to the
 * main thread, filtering and the listener calls run there. clearNewPhotos moves the seen time to
 * now. New photos appear only after some code runs a PHOTO load.
 */
package com.fennomex.camera.lite.gallery.picture;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennomex.camera.lite.MainApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the photos added since the user last looked at them. The first run only records the
 * time, so older photos never count as new.
 */
public class PhotoManager implements AlbumManager.DataListener {
    public interface Linsener {
        void onPhotosCleared();

        void onNewPhotosChanged();
    }

    private static volatile PhotoManager instance;
    private final SharedPreferences prefs;
    private List<Picture> newPhotos = new ArrayList<>();
    private Linsener listener;

    private PhotoManager() {
        prefs = MainApplication.getContext().getSharedPreferences("gallery_new_photos", Context.MODE_PRIVATE);
        // Only the first creation writes the time, so photos dated before first use are never new.
        if (!prefs.contains("seen")) {
            prefs.edit().putLong("seen", System.currentTimeMillis()).apply();
        }
        // Registered under the fixed key "PhotoManager"; another registration under that key
        // replaces this one.
        AlbumManager.getInstance().registerListener("PhotoManager", this);
    }

    public static PhotoManager getInstance() {
        if (instance == null) {
            synchronized (PhotoManager.class) {
                if (instance == null) {
                    instance = new PhotoManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void onDataChanged(AlbumManager.DataType type) {
        // Only PHOTO loads count; an ALLPHOTOS load fills the same list but is ignored here.
        if (type != AlbumManager.DataType.PHOTO) {
            return;
        }
        long seen = prefs.getLong("seen", 0);
        List<Picture> list = new ArrayList<>();
        for (Picture p : AlbumManager.getInstance().getPhotos()) {
            // Photos dated exactly at the seen time are not new; photos with no date are skipped.
            if (p.getDate() != null && p.getDate().getTime() > seen) {
                list.add(p);
            }
        }
        newPhotos = list;
        if (listener != null) {
            listener.onNewPhotosChanged();
        }
    }

    public boolean hasNewPhotos() {
        return !newPhotos.isEmpty();
    }

    public List<Picture> getNewPhotos() {
        // Returns the live list, which is replaced whole, never changed in place.
        return newPhotos;
    }

    public void clearNewPhotos() {
        prefs.edit().putLong("seen", System.currentTimeMillis()).apply();
        newPhotos = new ArrayList<>();
        if (listener != null) {
            listener.onPhotosCleared();
        }
    }

    public void setListener(Linsener listener) {
        this.listener = listener;
    }
}
