/*
 * Acts on ironSource interstitial callbacks only for the loader's own instance. Each callback
 * carries an instance id, and only an id equal to the loader's ad instanceId is acted on. Matching
 * events complete the load with the ad itself or with no fill, or become displayed, clicked and
 * dismissed notifications.
 */
package org.galvalor.stark.ironsource;

import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;

import org.galvalor.stark.core.AdError2;

/**
 * ironSource interstitial callbacks for the loader's instance, reported to its ad.
 */
class IronSourceInterstitialListener implements ISDemandOnlyInterstitialListener {
    private final IronSourceInterstitialLoader loader;

    IronSourceInterstitialListener(IronSourceInterstitialLoader loader) {
        this.loader = loader;
    }

    private boolean isMine(String instanceId) {
        // A null id never matches; the ad's id is read at call time, so it must be set before
        // ironSource calls back or every event is ignored.
        return instanceId != null && instanceId.equals(loader.ad.instanceId);
    }

    @Override
    public void onInterstitialAdReady(String instanceId) {
        if (isMine(instanceId)) {
            // The ad completes with itself as the content.
            loader.ad.succeed(loader.ad);
        }
    }

    @Override
    public void onInterstitialAdLoadFailed(String instanceId, String error) {
        if (isMine(instanceId)) {
            // The error text is ignored; every failure becomes no fill.
            loader.ad.fail(AdError2.NETWORK_NO_FILL);
        }
    }

    @Override
    public void onInterstitialAdOpened(String instanceId) {
        if (isMine(instanceId)) {
            loader.ad.notifyAdDisplayed();
        }
    }

    @Override
    public void onInterstitialAdClicked(String instanceId) {
        if (isMine(instanceId)) {
            loader.ad.notifyAdClicked();
        }
    }

    @Override
    public void onInterstitialAdClosed(String instanceId) {
        if (isMine(instanceId)) {
            loader.ad.notifyAdDismissed();
        }
    }
}
