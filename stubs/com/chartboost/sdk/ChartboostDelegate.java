// Stand-in for the Chartboost SDK's ad callbacks.
package com.chartboost.sdk;

/**
 * Only a few of the SDK's delegate callbacks.
 */
public abstract class ChartboostDelegate {
    public void didCacheInterstitial(String location) {
    }

    public void didFailToLoadInterstitial(String location, int error) {
    }

    public void didDisplayInterstitial(String location) {
    }

    public void didClickInterstitial(String location) {
    }

    public void didDismissInterstitial(String location) {
    }
}
