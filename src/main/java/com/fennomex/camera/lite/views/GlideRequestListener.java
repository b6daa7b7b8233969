/*
 * Sets the square image view's imageLoaded flag from the outcome of a Glide request: false on
 * failure and true when the drawable arrives.
 */
package com.fennomex.camera.lite.views;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Marks the square image as loaded once Glide has its picture.
 */
class GlideRequestListener implements RequestListener<String, GlideDrawable> {
    final SquareImageView view;

    GlideRequestListener(SquareImageView view) {
        this.view = view;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        view.imageLoaded = false;
        // Returning false lets Glide carry on with its usual failure handling, such as showing an
        // error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                   boolean isFromMemoryCache, boolean isFirstResource) {
        view.imageLoaded = true;
        // Returning false leaves it to Glide to set the drawable on the target.
        return false;
    }
}
