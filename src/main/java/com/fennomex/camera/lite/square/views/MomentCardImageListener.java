/*
 * Glide callbacks for a MomentCardView banner load. On failure they put back the same placeholder
 * look that loadBanner sets before loading. On success they clear the placeholder and pick the
 * scale type from the image's shape via isExtremeRatio. Both callbacks return false, so Glide
 * still puts the result or error drawable into the banner itself.
 */
package com.fennomex.camera.lite.square.views;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fennomex.camera.lite.square.R;

class MomentCardImageListener implements RequestListener<String, GlideDrawable> {
    final MomentCardView view;

    MomentCardImageListener(MomentCardView view) {
        this.view = view;
    }

    @Override
    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean isFirstResource) {
        view.bannerView.setBackgroundColor(view.context.getResources().getColor(R.color.square_placeholder_icon_bg));
        view.bannerView.setImageDrawable(view.context.getResources().getDrawable(R.drawable.a_logo_app_placeholder_icon_cut_detail));
        view.bannerView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        view.bannerView.setBackgroundColor(0xfff5f5f5);
        view.bannerView.setImageDrawable(null);
        boolean isExtreme = view.isExtremeRatio(resource);
        // A 1000x700 image (ratio 1.43) is shown whole with FIT_CENTER, while an 800x600 one
        // (1.33) fills the banner with CENTER_CROP.
        view.bannerView.setScaleType(isExtreme ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        return false;
    }
}
