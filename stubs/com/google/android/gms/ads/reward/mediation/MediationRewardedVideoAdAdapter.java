// Stand-in for Google Mobile Ads mediation rewarded video adapter.
package com.google.android.gms.ads.reward.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationAdapter;

public interface MediationRewardedVideoAdAdapter extends MediationAdapter {
    void initialize(Context context, MediationAdRequest request, String userId, MediationRewardedVideoAdListener listener,
                    Bundle serverParameters, Bundle extras);

    boolean isInitialized();

    void loadAd(MediationAdRequest request, Bundle serverParameters, Bundle extras);

    void showVideo();
}
