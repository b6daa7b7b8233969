// Stand-in for the ad-matrix SDK's Cp native ad.
package com.chipoconfix.channel.cp;

import com.chipoconfix.Channel;
import com.chipoconfix.nativead.GenericNativeAd;

public class CpNativeAdMatrix extends GenericNativeAd {
    public CpNativeAdMatrix(Object nativeAd) {
        super(Channel.CP, nativeAd);
    }
}
