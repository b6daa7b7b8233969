// Stand-in for the MoPub SDK's AdmobMediumBannerNative network adapter and its ad type, which holds the banner view the network loaded.
package com.mopub.nativeads;

import android.view.View;

public class AdmobMediumBannerNative {
    public static class AdmobBannerAd extends StaticNativeAd {
        private final View bannerView;

        public AdmobBannerAd(String placementId, View bannerView) {
            super(placementId);
            this.bannerView = bannerView;
        }

        public View getBannerView() {
            return bannerView;
        }
    }
}
