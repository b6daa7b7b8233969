/*
 * Receives the banner image Glide loads for a FeedTagView and writes it straight into that view's
 * bannerView.
 */
package com.fennomex.camera.lite.feed.views;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/** Glide target for a FeedTagView's banner: the image replaces the placeholder look. */
final class TagImageTarget extends SimpleTarget<GlideDrawable> {
    private final FeedTagView owner;

    TagImageTarget(FeedTagView owner) {
        this.owner = owner;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        // Center-crop fills the banner with the loaded picture. The background is then cleared, so
        // no colour shows behind or around the image.
        owner.bannerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        owner.bannerView.setImageDrawable(resource);
        owner.bannerView.setBackgroundColor(Color.TRANSPARENT);
    }
}
