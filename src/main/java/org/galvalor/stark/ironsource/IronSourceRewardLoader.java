/*
 * Prepares the IronSource SDK for one demand-only rewarded video. When run as a task, it reports
 * success if a video is already available and no fill otherwise, and sets loadFinished in both
 * cases.
 */
package org.galvalor.stark.ironsource;

import com.ironsource.mediationsdk.IronSource;

import java.util.concurrent.Callable;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.openapi.ConsentConfig;

class IronSourceRewardLoader implements Callable<Void> {

    final IronSourceRewardAd.IronSourceStaticRewardAd ad;

    IronSourceRewardLoader(final IronSourceRewardAd.IronSourceStaticRewardAd ad) {
        this.ad = ad;
    }

    @Override
    public Void call() {
        // Reset first so that state from an earlier load or reward does not carry into this one.
        ad.loadFinished = false;
        ad.rewarded = false;
        ad.initSdk();
        ad.instanceId = ad.mPlacementId;
        IronSource.setConsent(ConsentConfig.hasConsent());
        IronSource.setISDemandOnlyRewardedVideoListener(new IronSourceRewardListener(this));

        if (IronSource.isISDemandOnlyRewardedVideoAvailable(ad.instanceId)) {
            ad.loadFinished = true;
            ad.succeed(ad);
        } else {
            ad.loadFinished = true;
            ad.fail(AdError2.NETWORK_NO_FILL);
        }
        return null;
    }
}
