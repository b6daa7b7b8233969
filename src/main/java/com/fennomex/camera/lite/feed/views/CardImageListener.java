/*
 * Glide request listener that restyles a MaterialCardView's banner when a load ends. On failure it
 * shows a placeholder icon centered on a placeholder background; on success it picks a scale type
 * from the card's ratio check. Both callbacks return false, so Glide still goes on to deliver the
 * result to the target as usual.
 */
package com.fennomex.camera.lite.feed.views;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fennomex.camera.lite.feed.R;

class CardImageListener implements RequestListener<String, GlideDrawable> {
    final MaterialCardView cardView;

    CardImageListener(MaterialCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        cardView.bannerView.setBackgroundColor(cardView.context.getResources().getColor(R.color.square_placeholder_icon_bg));
        cardView.bannerView.setImageDrawable(cardView.context.getResources().getDrawable(R.drawable.a_logo_app_placeholder_icon_cut_detail));
        cardView.bannerView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                   boolean isFromMemoryCache, boolean isFirstResource) {
        cardView.bannerView.setBackgroundColor(0xfff5f5f5);
        cardView.bannerView.setImageDrawable(null);
        // FIT_CENTER keeps the whole image visible when isUnusualRatio flags it; otherwise
        // CENTER_CROP fills the banner and crops the overflow.
        cardView.bannerView.setScaleType(cardView.isUnusualRatio(resource) ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        return false;
    }
}
