package org.galvalor.stark.startapp.adapter;

/**
 * Shows a loaded StartApp interstitial with the ad's display listener.
 */
class ShowAdRunnable implements Runnable {
    private final StartAppInterstitial.StartAppIntersititialAd ad;

    ShowAdRunnable(StartAppInterstitial.StartAppIntersititialAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        if (ad.isAdLoaded()) {
            ad.startAppAd.showAd(ad.new DisplayListener());
        }
    }
}
