// Stand-in for the Smaato SDK's interstitial (short obfuscated name kept): a() loads, c() is ready, d() shows.
package com.smaato.soma.g;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.smaato.soma.AdSettings;

public class i_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdSettings settings = new AdSettings();
    private InterstitialAdListener listener;
    private boolean ready;

    public i_2(Context context) {
    }

    public AdSettings getAdSettings() {
        return settings;
    }

    public void a(InterstitialAdListener adListener) {
        listener = adListener;
    }

    public void a() {
        handler.post(() -> {
            ready = !com.smaato.soma.BannerView.noFill();
            if (listener != null && !ready) {
                listener.onFailedToLoadAd();
            } else if (listener != null) {
                listener.onReadyToShow();
            }
        });
    }

    public boolean c() {
        return ready;
    }

    public void d() {
        if (!ready || listener == null) {
            return;
        }
        ready = false;
        listener.onWillShow();
        handler.post(listener::onWillClose);
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
