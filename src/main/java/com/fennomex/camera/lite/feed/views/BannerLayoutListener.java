package com.fennomex.camera.lite.feed.views;

import android.view.ViewTreeObserver;

/** After the first layout the banner's real width is known: size its height once. */
final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final BannerView2 owner;

    BannerLayoutListener(BannerView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        owner.bannerImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        owner.updateBannerHeight();
    }
}
