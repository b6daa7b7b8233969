package com.fennomex.camera.lite.utils;

import com.fennomex.camera.lite.gallery.picture.AlbumManager;

/** Number of photos the gallery has loaded from the library. */
public class MediaCounter {
    public static int getCount() {
        return AlbumManager.getInstance().getPhotos().size();
    }
}
