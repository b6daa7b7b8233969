// Stand-in for the MoPub SDK's MopubMediumBannerNative network adapter and its ad type.
package com.mopub.nativeads;

public class MopubMediumBannerNative {
    public static class NativeBannerAd extends StaticNativeAd {
        public NativeBannerAd(String placementId) {
            super(placementId);
        }
    }
}
