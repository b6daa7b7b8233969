// Stand-in for Google Mobile Ads custom event banner listener.
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

public interface CustomEventBannerListener extends CustomEventListener {
    void onAdLoaded(View view);
}
