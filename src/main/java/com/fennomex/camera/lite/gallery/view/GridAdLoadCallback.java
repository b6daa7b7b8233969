package com.fennomex.camera.lite.gallery.view;

import com.fennomex.camera.lite.ad.NativeAdLoader;

import org.galvalor.stark.openapi.p;

/** Puts a loaded ad after the first two rows of the album's photo grid. */
class GridAdLoadCallback implements NativeAdLoader.Listener {
    private final GridFragment fragment;

    GridAdLoadCallback(GridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(p ad) {
        if (fragment.adapter != null) {
            fragment.adapter.insertAd(Math.min(6, fragment.adapter.getItemCount()), ad, true);
        }
    }
}
