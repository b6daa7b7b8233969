// Stand-in for Google Mobile Ads mediation native listener (the loaded ad as a UnifiedNativeAd).
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public interface MediationNativeListener {
    void onAdLoaded(MediationNativeAdapter adapter, UnifiedNativeAd ad);

    void onAdFailedToLoad(MediationNativeAdapter adapter, int errorCode);

    void onAdOpened(MediationNativeAdapter adapter);

    void onAdClicked(MediationNativeAdapter adapter);

    void onAdImpression(MediationNativeAdapter adapter);

    void onAdClosed(MediationNativeAdapter adapter);

    void onAdLeftApplication(MediationNativeAdapter adapter);
}
