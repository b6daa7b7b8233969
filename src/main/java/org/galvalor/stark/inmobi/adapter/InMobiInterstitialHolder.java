package org.galvalor.stark.inmobi.adapter;

/**
 * The InMobi interstitial being shown, if any.
 */
class InMobiInterstitialHolder {
    static InMobiInterstitial.InMobiStaticInterstitialAd currentAd;
}
