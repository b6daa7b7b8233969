package com.fennomex.camera.lite.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Watches the photo library while the camera is shown and tells its listener when a new photo is
 * there (taken here or by another app), so the recent-photo button can refresh.
 */
public class PhotoObserver extends ContentObserver {

    public interface Listener {
        void onPreviewReady();
    }

    private final Context context;
    private Listener listener;
    private String lastPath;

    public PhotoObserver(Context context, Listener listener) {
        super(new Handler(Looper.getMainLooper()));
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this);
    }

    /** A photo this app just wrote. */
    public void onNewPhoto(String path) {
        lastPath = path;
        if (listener != null) {
            listener.onPreviewReady();
        }
    }

    public String getLastPath() {
        return lastPath;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        if (listener != null) {
            listener.onPreviewReady();
        }
    }

    public void stop() {
        listener = null;
        context.getContentResolver().unregisterContentObserver(this);
    }
}
