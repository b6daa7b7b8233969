package org.galvalor.stark.chartboost.adapter;

/**
 * The Chartboost interstitial being shown, if any.
 */
class ChartboostAdHolder {
    static ChartBoostInterstitial.ChartBoostStaticInterstitialAd currentAd;
}
