/*
 * Routes full-screen ad callbacks to one of two interstitial listeners kept on the adapter. The
 * listeners are read anew at each event, so one set after construction is still used. The
 * mediation listener wins whenever it is set. The custom event listener hears an event only when
 * the mediation one is null, and with both null the event is dropped. Mediation calls carry the
 * adapter; custom event calls carry nothing or just the error code.
 */
package welrenex;

import com.welrenex.ads.mediation.adapter.WelreNexAdapter;
import com.welrenex.android.FullScreenAd;
import com.welrenex.android.FullScreenAdListener;

/**
 * Passes welrenex interstitial events to whichever interstitial listener requested the ad.
 */
public class InterstitialAdListener implements FullScreenAdListener {
    private final WelreNexAdapter adapter;

    public InterstitialAdListener(WelreNexAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFullScreenAdLoaded(FullScreenAd ad) {
        if (adapter.currentInterstitialMediationListener != null) {
            adapter.currentInterstitialMediationListener.onAdLoaded(adapter);
        } else if (adapter.currentCustomEventInterstitialListener != null) {
            adapter.currentCustomEventInterstitialListener.onAdLoaded();
        }
    }

    @Override
    public void onFullScreenAdFailed(FullScreenAd ad, int errorCode) {
        if (adapter.currentInterstitialMediationListener != null) {
            // The error code is passed through as it came.
            adapter.currentInterstitialMediationListener.onAdFailedToLoad(adapter, errorCode);
        } else if (adapter.currentCustomEventInterstitialListener != null) {
            adapter.currentCustomEventInterstitialListener.onAdFailedToLoad(errorCode);
        }
    }

    @Override
    public void onFullScreenAdShown(FullScreenAd ad) {
        // Showing the ad counts as opening it.
        if (adapter.currentInterstitialMediationListener != null) {
            adapter.currentInterstitialMediationListener.onAdOpened(adapter);
        } else if (adapter.currentCustomEventInterstitialListener != null) {
            adapter.currentCustomEventInterstitialListener.onAdOpened();
        }
    }

    @Override
    public void onFullScreenAdClicked(FullScreenAd ad) {
        if (adapter.currentInterstitialMediationListener != null) {
            adapter.currentInterstitialMediationListener.onAdClicked(adapter);
        } else if (adapter.currentCustomEventInterstitialListener != null) {
            adapter.currentCustomEventInterstitialListener.onAdClicked();
        }
    }

    @Override
    public void onFullScreenAdClosed(FullScreenAd ad) {
        if (adapter.currentInterstitialMediationListener != null) {
            adapter.currentInterstitialMediationListener.onAdClosed(adapter);
        } else if (adapter.currentCustomEventInterstitialListener != null) {
            adapter.currentCustomEventInterstitialListener.onAdClosed();
        }
    }

    /**
     * An interstitial gives no reward, so this callback does nothing.
     */
    @Override
    public void onFullScreenAdRewarded(FullScreenAd ad) {
    }
}
