// Stand-in for the ad-matrix SDK's AdMob native ad.
package com.chipoconfix.channel.admob;

import com.chipoconfix.Channel;
import com.chipoconfix.nativead.GenericNativeAd;

public class AdMobNativeAdMatrix extends GenericNativeAd {
    public AdMobNativeAdMatrix(Object nativeAd) {
        super(Channel.GAD, nativeAd);
    }
}
