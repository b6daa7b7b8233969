// Stand-in for Google Mobile Ads custom event native listener (the loaded ad as a UnifiedNativeAd).
package com.google.android.gms.ads.mediation.customevent;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public interface CustomEventNativeListener extends CustomEventListener {
    void onAdLoaded(UnifiedNativeAd ad);

    void onAdImpression();
}
