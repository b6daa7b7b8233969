/*
 * Shows a cached Chartboost interstitial by its placement id and records it as the interstitial
 * being shown.
 */
package org.galvalor.stark.chartboost.adapter;

import com.chartboost.sdk.Chartboost;

/**
 * Shows a cached Chartboost interstitial.
 */
class ShowAdRunnable implements Runnable {
    private final ChartBoostInterstitial.ChartBoostStaticInterstitialAd ad;

    ShowAdRunnable(ChartBoostInterstitial.ChartBoostStaticInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        if (ad.isAdLoaded()) {
            // Set before showing, so ChartboostAdDelegate's dismissal clears this same ad.
            ChartboostAdHolder.currentAd = ad;
            Chartboost.showInterstitial(ad.getPlacementID());
        }
    }
}
