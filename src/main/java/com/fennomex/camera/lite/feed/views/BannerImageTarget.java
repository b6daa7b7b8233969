/*
 * Glide target that finishes a BannerView2 image load by writing into the owner's bannerImage. A
 * loaded drawable is shown with CENTER_CROP on a transparent background. A failed load shows the
 * placeholder drawable with CENTER_INSIDE.
 */
package com.fennomex.camera.lite.feed.views;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fennomex.camera.lite.feed.R;

class BannerImageTarget extends SimpleTarget<GlideDrawable> {
    /**
     * View whose package-private bannerImage and context fields both callbacks read.
     */
    final BannerView2 owner;

    BannerImageTarget(BannerView2 bannerView2) {
        owner = bannerView2;
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        // The background is left as bindData set it, so the placeholder colour stays behind the
        // fallback drawable.
        owner.bannerImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        owner.bannerImage.setImageDrawable(owner.context.getResources().getDrawable(R.drawable.a_logo_app_placeholder_icon_cut_detail));
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        owner.bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        owner.bannerImage.setImageDrawable(resource);
        // Removes the placeholder background behind the loaded image.
        owner.bannerImage.setBackgroundColor(Color.TRANSPARENT);
    }
}
