package com.fennomex.camera.lite.gallery.view;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Lets Glide put the camera icon into its cell; a failed load leaves the cell's background. */
class PhotoRowRequestListener implements RequestListener<Integer, GlideDrawable> {
    PhotoRowRequestListener(PhotoRowView row) {
    }

    @Override
    public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        return false;
    }
}
