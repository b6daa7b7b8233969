/*
 * Receives Glide's result for one reward thumbnail in MissionIntroDialog, holding that item's
 * image view and its frame. On success it crops the drawable to fill the square and replaces the
 * frame's bordered background with the dialog's itemTransBg. On failure it shows the placeholder
 * icon centered again and leaves the frame's background unchanged.
 */
package com.fennomex.camera.lite.square.dialog;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fennomex.camera.lite.square.R;

class MissionRewardTarget extends SimpleTarget<GlideDrawable> {
    final MissionIntroDialog owner;
    final ImageView imageView;
    final FrameLayout layout;

    MissionRewardTarget(MissionIntroDialog owner, ImageView imageView, FrameLayout layout) {
        this.owner = owner;
        this.imageView = imageView;
        this.layout = layout;
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageDrawable(owner.context.getResources().getDrawable(R.drawable.a_logo_app_placeholder_icon_cut_detail));
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(resource);
        // Reads owner.itemTransBg when the image arrives, so every loaded item gets the same
        // drawable instance.
        layout.setBackground(owner.itemTransBg);
    }
}
