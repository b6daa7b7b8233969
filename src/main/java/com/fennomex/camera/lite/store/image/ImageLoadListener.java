/*
 * Glide request listener that switches its ImageView to CENTER_CROP once the real image is ready,
 * so the placeholder keeps its own scale type.
 */
package com.fennomex.camera.lite.store.image;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Crops the image to fill once it has loaded (the placeholder stays centred). */
final class ImageLoadListener implements RequestListener<String, GlideDrawable> {
    private final ImageView imageView;

    ImageLoadListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        // Returning false lets Glide handle the failure as usual, such as showing an error
        // drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                   boolean isFromMemoryCache, boolean isFirstResource) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Returning false lets Glide still set the image on its target.
        return false;
    }
}
