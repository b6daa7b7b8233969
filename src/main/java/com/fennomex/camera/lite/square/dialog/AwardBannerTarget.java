/*
 * Shows an image loaded by Glide in the banner of a WinnerTipDialog, reading the dialog's banner
 * and context fields directly. On failure the banner shows the placeholder icon over the
 * placeholder background colour. On success it shows the loaded drawable fitted to the view, with
 * a transparent background.
 */
package com.fennomex.camera.lite.square.dialog;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fennomex.camera.lite.square.R;

class AwardBannerTarget extends SimpleTarget<GlideDrawable> {
    final WinnerTipDialog owner;

    AwardBannerTarget(WinnerTipDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        // CENTER_INSIDE shows the placeholder icon at its own size and never scales it up to fill
        // the banner.
        owner.banner.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        owner.banner.setImageDrawable(owner.context.getResources().getDrawable(R.drawable.a_logo_app_placeholder_icon_cut_detail));
        owner.banner.setBackgroundColor(owner.context.getResources().getColor(R.color.square_placeholder_icon_bg));
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        owner.banner.setScaleType(ImageView.ScaleType.FIT_CENTER);
        owner.banner.setImageDrawable(resource);
        // Clears any placeholder colour.
        owner.banner.setBackgroundColor(Color.TRANSPARENT);
    }
}
