// Stand-in for the MoPub SDK's FacebookNative network adapter and its ad type.
package com.mopub.nativeads;

public class FacebookNative {
    public static class FacebookStaticNativeAd extends StaticNativeAd {
        public FacebookStaticNativeAd(String placementId) {
            super(placementId);
        }
    }
}
