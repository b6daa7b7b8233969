package org.galvalor.stark.mopub.adapter;

import android.view.View;

import com.mopub.nativeads.NativeAd;

/**
 * Reports a MoPub native ad's impression and clicks to its ad.
 */
class MopubNativeListener implements NativeAd.MoPubNativeEventListener {
    private final MopubNative.MopubStaticNativeAd ad;

    MopubNativeListener(MopubNative.MopubStaticNativeAd ad) {
        this.ad = ad;
    }

    @Override
    public void onImpression(View view) {
        ad.notifyAdImpressed();
    }

    @Override
    public void onClick(View view) {
        ad.notifyAdClicked();
    }
}
