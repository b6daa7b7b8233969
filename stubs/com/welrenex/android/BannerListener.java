// Stand-in for the welrenex ad SDK's banner listener.
package com.welrenex.android;

public interface BannerListener {
    void onBannerLoaded(WelreNexBannerView banner);

    void onBannerFailed(WelreNexBannerView banner, int errorCode);

    void onBannerClicked(WelreNexBannerView banner);
}
