package com.fennomex.camera.lite.gallery.view;

import com.fennomex.camera.lite.ad.NativeAdLoader;

import org.galvalor.stark.openapi.p;

/** Puts a loaded ad after the first date group's first row of photos. */
class PhotosAdListener implements NativeAdLoader.Listener {
    private final PhotosFragment fragment;

    PhotosAdListener(PhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(p ad) {
        if (fragment.adapter != null) {
            fragment.adapter.insertAd(Math.min(2, fragment.adapter.getCount()), ad, true);
        }
    }
}
