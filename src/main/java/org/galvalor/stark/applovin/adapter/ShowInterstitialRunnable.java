/*
 * Shows a loaded AppLovin interstitial through the ad's dialog, after first attaching the ad's
 * display and click listeners.
 */
package org.galvalor.stark.applovin.adapter;

/**
 * Shows a loaded AppLovin interstitial with the ad's listeners.
 */
class ShowInterstitialRunnable implements Runnable {
    private final AppLovinInterstitial.AppLovinStaticInterstitialAd ad;

    ShowInterstitialRunnable(AppLovinInterstitial.AppLovinStaticInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        // Does nothing until both the dialog and the AppLovin ad stored by
        // InterstitialLoadListener exist.
        if (ad.interstitialDialog != null && ad.appLovinAd != null) {
            // The listeners are attached before showAndRender, so display and click callbacks
            // reach this ad.
            ad.interstitialDialog.setAdDisplayListener(ad.displayListener);
            ad.interstitialDialog.setAdClickListener(ad.clickListener);
            ad.interstitialDialog.showAndRender(ad.appLovinAd);
        }
    }
}
