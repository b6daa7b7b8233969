package com.fennomex.camera.lite.gallery.view;

import java.util.concurrent.Callable;

/** Builds the album rows, with their thumbnails, off the main thread. */
class AlbumLoadTask implements Callable<Object> {
    private final SelectPhotoActivity activity;

    AlbumLoadTask(SelectPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        activity.buildAlbumItems();
        return null;
    }
}
