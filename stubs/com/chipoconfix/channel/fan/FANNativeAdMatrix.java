// Stand-in for the ad-matrix SDK's FAN native ad.
package com.chipoconfix.channel.fan;

import com.chipoconfix.Channel;
import com.chipoconfix.nativead.GenericNativeAd;

public class FANNativeAdMatrix extends GenericNativeAd {
    public FANNativeAdMatrix(Object nativeAd) {
        super(Channel.FAN, nativeAd);
    }
}
