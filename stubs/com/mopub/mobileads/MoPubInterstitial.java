// Stand-in for the MoPub SDK's interstitial: loads fill (unless set to no fill); showing reports shown, then dismissed.
package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean ready;

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, int errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    public MoPubInterstitial(Context context, String adUnitId) {
    }

    public void setInterstitialAdListener(InterstitialAdListener adListener) {
        listener = adListener;
    }

    public void load() {
        handler.post(() -> {
            ready = !com.mopub.common.MoPub.noFill();
            if (listener != null && !ready) {
                listener.onInterstitialFailed(this, 0);
            } else if (listener != null) {
                listener.onInterstitialLoaded(this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready || listener == null) {
            return;
        }
        ready = false;
        listener.onInterstitialShown(this);
        // Dismissed comes on the next main-loop turn with nothing displayed, while the real SDK
        // reports it when the user closes the ad.
        handler.post(() -> listener.onInterstitialDismissed(this));
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
