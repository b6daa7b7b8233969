// Stand-in for the Smaato SDK's interstitial listener.
package com.smaato.soma.g;

public interface InterstitialAdListener {
    void onReadyToShow();

    void onFailedToLoadAd();

    void onWillShow();

    void onWillOpenLandingPage();

    void onWillClose();
}
