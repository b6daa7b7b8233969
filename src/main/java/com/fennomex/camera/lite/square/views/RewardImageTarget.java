/*
 * Glide target that fills a reward image inside a MissionRewardView. A failed load shows the app
 * placeholder icon centred inside the image view and leaves the frame's background untouched. A
 * successful load shows the image cropped to fill and switches the frame's background to the
 * reward view's transBg.
 */
package com.fennomex.camera.lite.square.views;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fennomex.camera.lite.square.R;

class RewardImageTarget extends SimpleTarget<GlideDrawable> {
    final ImageView imageView;
    final FrameLayout layout;
    final MissionRewardView rewardView;

    RewardImageTarget(MissionRewardView rewardView, ImageView imageView, FrameLayout layout) {
        this.rewardView = rewardView;
        this.imageView = imageView;
        this.layout = layout;
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageDrawable(rewardView.context.getResources().getDrawable(R.drawable.a_logo_app_placeholder_icon_cut_detail));
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(resource);
        layout.setBackground(rewardView.transBg);
    }
}
