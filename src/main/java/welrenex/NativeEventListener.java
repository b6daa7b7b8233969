/*
 * Passes a native ad's impression and click events to the adapter's mediation native listener when
 * one is set, otherwise to the plain native listener. The listeners are read at each event, and
 * with neither set the event is dropped.
 */
package welrenex;

import com.welrenex.ads.mediation.adapter.WelreNexAdapter;
import com.welrenex.android.nativeads.NativeAd2;

/**
 * Passes a welrenex native ad's impression and clicks to whichever native listener requested it.
 */
public class NativeEventListener implements NativeAd2.EventListener {
    private final WelreNexAdapter adapter;

    public NativeEventListener(WelreNexAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onImpression(NativeAd2 ad) {
        if (adapter.currentNativeMediationListener != null) {
            // Mediation calls name the adapter; the plain listener's calls take no argument.
            adapter.currentNativeMediationListener.onAdImpression(adapter);
        } else if (adapter.currentNativeListener != null) {
            adapter.currentNativeListener.onAdImpression();
        }
    }

    @Override
    public void onClick(NativeAd2 ad) {
        if (adapter.currentNativeMediationListener != null) {
            adapter.currentNativeMediationListener.onAdClicked(adapter);
        } else if (adapter.currentNativeListener != null) {
            adapter.currentNativeListener.onAdClicked();
        }
    }
}
