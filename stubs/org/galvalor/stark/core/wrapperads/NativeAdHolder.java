// Stand-in for the ad mediation SDK's native ad shown as an interstitial, with its close callback.
package org.galvalor.stark.core.wrapperads;

import org.galvalor.stark.core.natives.StaticNativeAd2;
import org.galvalor.stark.openapi.UiDelayCallback;

public class NativeAdHolder {
    public final StaticNativeAd2<?> nativeAd;
    private final UiDelayCallback adCallback;

    public NativeAdHolder(StaticNativeAd2<?> nativeAd, UiDelayCallback adCallback) {
        this.nativeAd = nativeAd;
        this.adCallback = adCallback;
    }

    public UiDelayCallback getAdCallback() {
        return adCallback;
    }
}
