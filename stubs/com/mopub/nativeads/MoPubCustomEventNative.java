// Stand-in for the MoPub SDK's MoPubCustomEventNative network adapter and its ad type.
package com.mopub.nativeads;

public class MoPubCustomEventNative {
    public static class MoPubStaticNativeAd extends StaticNativeAd {
        public MoPubStaticNativeAd(String placementId) {
            super(placementId);
        }
    }
}
