/*
 * Resolves a StartApp rewarded video load. On receipt the ad succeeds with its own startAppAd, and
 * on failure it reports NETWORK_NO_FILL.
 */
package org.galvalor.stark.startapp.adapter;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import org.galvalor.stark.core.AdError2;

/**
 * Load result of a StartApp rewarded video.
 */
class SAppAdLoadListener implements AdEventListener {
    private final StartAppRewardAd.StartAppStaticRewardAd ad;

    SAppAdLoadListener(StartAppRewardAd.StartAppStaticRewardAd ad) {
        this.ad = ad;
    }

    @Override
    public void onReceiveAd(Ad loaded) {
        // The Ad passed to the callback is not what succeed receives; the ad's startAppAd field
        // is.
        ad.succeed(ad.startAppAd);
    }

    @Override
    public void onFailedToReceiveAd(Ad loaded) {
        ad.fail(AdError2.NETWORK_NO_FILL);
    }
}
