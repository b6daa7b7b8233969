/*
 * Adapts banner callbacks to a mediation banner listener. Each event is reported against the
 * adapter rather than the banner view, and the listener is fixed at construction.
 */
package welrenex;

import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.welrenex.ads.mediation.adapter.WelreNexAdapter;
import com.welrenex.android.BannerListener;
import com.welrenex.android.WelreNexBannerView;

/**
 * Passes welrenex banner events to the mediation banner listener.
 */
public class BannerAdListener implements BannerListener {
    private final WelreNexAdapter adapter;
    private final MediationBannerListener listener;

    public BannerAdListener(WelreNexAdapter adapter, MediationBannerListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onBannerLoaded(WelreNexBannerView banner) {
        listener.onAdLoaded(adapter);
    }

    @Override
    public void onBannerFailed(WelreNexBannerView banner, int errorCode) {
        listener.onAdFailedToLoad(adapter, errorCode);
    }

    @Override
    public void onBannerClicked(WelreNexBannerView banner) {
        // A click is reported as a click followed by an open, in that order.
        listener.onAdClicked(adapter);
        listener.onAdOpened(adapter);
    }
}
