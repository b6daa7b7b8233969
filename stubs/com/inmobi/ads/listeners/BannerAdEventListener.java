// Stand-in for the InMobi SDK's banner listener.
package com.inmobi.ads.listeners;

import com.inmobi.ads.InMobiBanner;

public abstract class BannerAdEventListener {
    public void onAdLoadSucceeded(InMobiBanner ad) {
    }

    public void onAdLoadFailed(InMobiBanner ad, int status) {
    }

    public void onAdClicked(InMobiBanner ad) {
    }
}
