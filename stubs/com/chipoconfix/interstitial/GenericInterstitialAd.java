// Stand-in for the ad-matrix SDK's interstitial of one channel.
package com.chipoconfix.interstitial;

import com.chipoconfix.Channel;

public class GenericInterstitialAd {
    private final Channel channel;
    private final String adUnitId;

    public GenericInterstitialAd(Channel channel, String adUnitId) {
        this.channel = channel;
        this.adUnitId = adUnitId;
    }

    public Channel getChannel() {
        return channel;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
