package com.fennomex.camera.lite.gallery.view;

import com.fennomex.camera.lite.ad.NativeAdLoader;

import org.galvalor.stark.openapi.p;

/** Puts a loaded ad after the first row of the album grid. */
class AdLoadListener implements NativeAdLoader.Listener {
    private final AlbumFragment fragment;

    AdLoadListener(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(p ad) {
        if (fragment.albumAdapter != null) {
            fragment.albumAdapter.insertAd(Math.min(2, fragment.albumAdapter.getItemCount()), ad, true);
        }
    }
}
