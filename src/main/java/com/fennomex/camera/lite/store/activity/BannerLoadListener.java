/*
 * Glide listener for the topic page's banner that switches the image view to center-crop once a
 * drawable is ready.
 */
package com.fennomex.camera.lite.store.activity;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

/** The topic banner fills its frame once loaded (the placeholder stays centred). */
final class BannerLoadListener implements RequestListener<String, GlideDrawable> {
    private final SolidStoreTopicMoreActivity activity;

    BannerLoadListener(SolidStoreTopicMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        // Returning false lets Glide carry on with its normal failure handling.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                   boolean isFromMemoryCache, boolean isFirstResource) {
        // Nothing changes if the activity is finishing, or if the target is not an image-view
        // target and so has no view to rescale.
        if (!activity.isFinishing() && target instanceof ImageViewTarget) {
            ((ImageView) ((ImageViewTarget<?>) target).getView()).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Returning false still lets Glide put the drawable into the view.
        return false;
    }
}
