// Stand-in for the MoPub SDK's MopubMediumBannerNative network adapter and its ad type, which holds the banner view the network loaded.
package com.mopub.nativeads;

import android.view.View;

public class MopubMediumBannerNative {
    public static class NativeBannerAd extends StaticNativeAd {
        private final View bannerView;

        public NativeBannerAd(String placementId, View bannerView) {
            super(placementId);
            this.bannerView = bannerView;
        }

        public View getBannerView() {
            return bannerView;
        }
    }
}
