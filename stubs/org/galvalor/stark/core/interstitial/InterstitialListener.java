// Stand-in for the ad mediation SDK's interstitial listener.
package org.galvalor.stark.core.interstitial;

import org.galvalor.stark.core.AdError2;

public interface InterstitialListener {
    void onLoaded(StaticInterstitialAd<?> ad);

    void onFailed(AdError2 error);

    void onDisplayed();

    void onClicked();

    void onDismissed();
}
