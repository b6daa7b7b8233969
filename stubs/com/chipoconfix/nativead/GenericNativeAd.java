// Stand-in for the ad-matrix SDK's native ad of one channel.
package com.chipoconfix.nativead;

import com.chipoconfix.Channel;

public class GenericNativeAd {
    private final Channel channel;
    private final Object nativeAd;

    public GenericNativeAd(Channel channel, Object nativeAd) {
        this.channel = channel;
        this.nativeAd = nativeAd;
    }

    public Channel getChannel() {
        return channel;
    }

    public Object getNativeAd() {
        return nativeAd;
    }
}
