// Stand-in for the Criteo SDK's interstitial: e() fetches, c() shows (opened, then closed), d() destroys.
package com.criteo.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.criteo.listener.CriteoAdListener;

public class CriteoInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CriteoAdListener listener;
    private boolean ready;

    public CriteoInterstitialAd(Activity activity) {
    }

    public void setAdListener(CriteoAdListener adListener) {
        listener = adListener;
    }

    public void e() {
        handler.post(() -> {
            ready = !com.criteo.a_2.noFill();
            if (listener != null && !ready) {
                listener.onAdFetchFailed(0);
            } else if (listener != null) {
                listener.onAdFetchSucceeded();
            }
        });
    }

    public void c() {
        if (!ready || listener == null) {
            return;
        }
        ready = false;
        listener.onAdOpened();
        handler.post(listener::onAdClosed);
    }

    public void d() {
        ready = false;
        listener = null;
    }
}
