/*
 * Adapts banner callbacks to a custom event banner listener. Unlike the mediation variant, a load
 * hands over the banner view itself so the listener can show it.
 */
package welrenex;

import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.welrenex.ads.mediation.adapter.WelreNexAdapter;
import com.welrenex.android.BannerListener;
import com.welrenex.android.WelreNexBannerView;

/**
 * Passes welrenex banner events to the custom event banner listener.
 */
public class CustomBannerAdListener implements BannerListener {
    private final WelreNexAdapter adapter;
    private final CustomEventBannerListener listener;

    public CustomBannerAdListener(WelreNexAdapter adapter, CustomEventBannerListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onBannerLoaded(WelreNexBannerView banner) {
        listener.onAdLoaded(banner);
    }

    @Override
    public void onBannerFailed(WelreNexBannerView banner, int errorCode) {
        // Only the error code is passed on; the banner is not.
        listener.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onBannerClicked(WelreNexBannerView banner) {
        // A click is told as a click, then an open.
        listener.onAdClicked();
        listener.onAdOpened();
    }
}
