// Stand-in for the ad-matrix SDK's Dfp native ad.
package com.chipoconfix.channel.doubleclickforpublisher;

import com.chipoconfix.Channel;
import com.chipoconfix.nativead.GenericNativeAd;

public class DfpNativeAdMatrix extends GenericNativeAd {
    public DfpNativeAdMatrix(Object nativeAd) {
        super(Channel.DFP, nativeAd);
    }
}
