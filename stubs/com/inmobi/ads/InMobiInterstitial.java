// Stand-in for the InMobi SDK's interstitial: showing reports displayed, then dismissed.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

public class InMobiInterstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InterstitialAdEventListener listener;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            ready = !com.inmobi.sdk.InMobiSdk.noFill();
            if (ready) {
                listener.onAdLoadSucceeded(this);
            } else {
                listener.onAdLoadFailed(this, 0);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        // No screen is shown: displayed is reported at once and dismissed on the next main-loop
        // turn.
        listener.onAdDisplayed(this);
        handler.post(() -> listener.onAdDismissed(this));
    }
}
