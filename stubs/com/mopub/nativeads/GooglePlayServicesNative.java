// Stand-in for the MoPub SDK's GooglePlayServicesNative network adapter and its ad type.
package com.mopub.nativeads;

public class GooglePlayServicesNative {
    public static class GooglePlayServicesNativeAd extends StaticNativeAd {
        public GooglePlayServicesNativeAd(String placementId) {
            super(placementId);
        }
    }
}
