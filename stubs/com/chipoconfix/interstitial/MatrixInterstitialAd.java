// Stand-in for the ad-matrix SDK's interstitial: loads a placeholder from the first enabled channel; show reports impression and dismissal.
package com.chipoconfix.interstitial;

import android.content.Context;

import com.chipoconfix.Channel;
import com.chipoconfix.MatrixRequest;

public class MatrixInterstitialAd extends MatrixRequest {
    private MatrixInterstitialAdListener listener;
    private GenericInterstitialAd ad;

    MatrixInterstitialAd(Context context) {
        super(context);
    }

    public void reload() {
        load();
    }

    public void load() {
        Channel channel = pickChannel();
        final GenericInterstitialAd loaded = channel == null ? null : new GenericInterstitialAd(channel, options.get(channel).getAdUnitId());
        handler.post(() -> {
            ad = loaded;
            if (listener == null) {
                return;
            }
            if (loaded == null) {
                listener.onAdFailedToLoad(null, channel, "No fill", 3);
            } else {
                listener.onAdLoaded(loaded);
            }
        });
    }

    public boolean isAdLoaded() {
        return ad != null;
    }

    public void show() {
        final GenericInterstitialAd shown = ad;
        if (shown == null) {
            return;
        }
        ad = null;
        if (listener != null) {
            listener.onAdImpression(shown);
            handler.post(() -> listener.onAdDismissed(shown));
        }
    }

    public static class Builder extends MatrixRequest.Builder<MatrixInterstitialAd, Builder> {
        public Builder(Context context) {
            super(new MatrixInterstitialAd(context));
        }

        public Builder setListener(MatrixInterstitialAdListener listener) {
            ad.listener = listener;
            return this;
        }
    }
}
