// Stand-in for Google Mobile Ads custom event listener base.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventListener {
    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();

    void onAdLeftApplication();
}
