package com.fennomex.camera.lite.edit.warp;

import android.graphics.Bitmap;
import android.widget.ImageView;

import bolts.Continuation;
import bolts.Task;

/**
 * Shows the bitmap returned by the thumbnail task in the given image view, as the step that runs
 * after the background work.
 */
class WarpThumbnailContinuation implements Continuation<Bitmap, Void> {
    final WarpAdapter adapter;
    final ImageView imageView;

    WarpThumbnailContinuation(WarpAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public Void then(Task<Bitmap> task) {
        imageView.setImageBitmap(task.getResult());
        return null;
    }
}
