// Stand-in for the MoPub SDK's AdmobMediumBannerNative network adapter and its ad type.
package com.mopub.nativeads;

public class AdmobMediumBannerNative {
    public static class AdmobBannerAd extends StaticNativeAd {
        public AdmobBannerAd(String placementId) {
            super(placementId);
        }
    }
}
