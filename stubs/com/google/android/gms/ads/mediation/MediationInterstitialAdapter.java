// Stand-in for Google Mobile Ads mediation interstitial adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public interface MediationInterstitialAdapter extends MediationAdapter {
    void requestInterstitialAd(Context context, MediationInterstitialListener listener, Bundle serverParameters,
                               MediationAdRequest request, Bundle extras);

    void showInterstitial();
}
