// Stand-in for the ad mediation SDK's callback of a shown interstitial.
package org.galvalor.stark.openapi;

public interface UiDelayCallback {
    void onAdClosed();
}
