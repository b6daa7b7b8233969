/*
 * Prepares the IronSource SDK for one demand-only interstitial. When run as a task, it either
 * reports an already-ready ad at once or starts a load, and the load's result reaches the listener
 * built here.
 */
package org.galvalor.stark.ironsource;

import com.ironsource.mediationsdk.IronSource;

import java.util.concurrent.Callable;

import org.galvalor.stark.openapi.ConsentConfig;

class IronSourceInterstitialLoader implements Callable<Void> {

    final IronSourceInterstitial.IronSourceStaticInterstitialAd ad;

    IronSourceInterstitialLoader(IronSourceInterstitial.IronSourceStaticInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public Void call() {
        ad.initSdk();
        ad.instanceId = ad.mPlacementId;
        IronSource.setConsent(ConsentConfig.hasConsent());
        // The listener is set before the readiness check and the load, so load callbacks reach
        // this loader's ad.
        IronSource.setISDemandOnlyInterstitialListener(new IronSourceInterstitialListener(this));
        if (IronSource.isISDemandOnlyInterstitialReady(ad.instanceId)) {
            ad.succeed(ad);
        } else {
            IronSource.loadISDemandOnlyInterstitial(ad.instanceId);
        }
        return null;
    }
}
