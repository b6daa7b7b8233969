/*
 * A task continuation that puts the finished thumbnail bitmap into the holder's image view,
 * passing a null result through to setImageBitmap unchanged.
 */
package com.fennomex.camera.lite.views;

import android.graphics.Bitmap;

import bolts.Continuation;
import bolts.Task;

class ThumbnailLoadSuccess implements Continuation<Bitmap, Void> {
    final FilterViewHolder holder;

    ThumbnailLoadSuccess(FilterViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public Void then(Task<Bitmap> task) {
        holder.thumbnailImage.setImageBitmap(task.getResult());
        return null;
    }
}
