/*
 * Bridges the fragment's ad loader and banner: once an ad loads, the banner shows it.
 */
package com.fennomex.camera.lite.home.fragment;

import com.fennomex.camera.lite.ad.AdLoader2;

/** Shows a freshly loaded native ad in the home banner. */
class AdLoadListener implements AdLoader2.AdLoaderListener {
    private final HomeContentFragment fragment;

    AdLoadListener(HomeContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        // The loader, banner or ad may be gone by the time the callback runs; then nothing is
        // shown.
        if (fragment.adLoader != null && fragment.bannerView != null && fragment.adLoader.getAd() != null) {
            fragment.bannerView.showNativeAd(fragment.adLoader.getAd());
        }
    }
}
