/*
 * Wraps each loaded native ad as a unified native ad and delivers it, or a failure, to the
 * adapter's mediation native listener if one is set, otherwise to the plain native listener. With
 * neither set, the result is dropped.
 */
package welrenex;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.welrenex.ads.mediation.adapter.WelreNexAdapter;
import com.welrenex.android.NativeAdListener;
import com.welrenex.android.nativeads.NativeAd2;

/**
 * Hands a loaded welrenex native ad, as a unified native ad, to whichever native listener
 * requested it; the unified ad's clicks and impression go back through the welrenex ad.
 */
public class NativeAdListenerAdapter implements NativeAdListener {
    private final WelreNexAdapter adapter;

    public NativeAdListenerAdapter(WelreNexAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNativeAdLoaded(final NativeAd2 ad) {
        // Clicks and impressions recorded on the unified ad are passed back to the loaded ad, so
        // the loaded ad records them itself.
        AdListener events = new AdListener() {
            @Override
            public void onAdClicked() {
                ad.recordClick();
            }

            @Override
            public void onAdImpression() {
                ad.recordImpression();
            }
        };
        // Only the title, text and call to action are carried over; the fourth argument is left
        // null.
        UnifiedNativeAd unified = new UnifiedNativeAd(ad.getTitle(), ad.getText(), ad.getCallToAction(), null, events);
        if (adapter.currentNativeMediationListener != null) {
            adapter.currentNativeMediationListener.onAdLoaded(adapter, unified);
        } else if (adapter.currentNativeListener != null) {
            adapter.currentNativeListener.onAdLoaded(unified);
        }
    }

    @Override
    public void onNativeAdFailed(NativeAd2 ad, int errorCode) {
        if (adapter.currentNativeMediationListener != null) {
            adapter.currentNativeMediationListener.onAdFailedToLoad(adapter, errorCode);
        } else if (adapter.currentNativeListener != null) {
            adapter.currentNativeListener.onAdFailedToLoad(errorCode);
        }
    }
}
