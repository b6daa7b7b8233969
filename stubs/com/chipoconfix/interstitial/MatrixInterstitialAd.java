// Stand-in for the ad-matrix SDK's interstitial: loads a placeholder from the first enabled channel; show opens it on the
// cross-promotion library's full-screen page and reports that page's impression, click and close.
package com.chipoconfix.interstitial;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.chipoconfix.Channel;
import com.chipoconfix.MatrixRequest;
import com.nortetro.interstitial.CpInterstitialActivity;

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
        final long broadcastId = System.nanoTime();
        IntentFilter filter = new IntentFilter("com.nortetro.IMPRESS");
        filter.addAction("com.nortetro.CLICK");
        filter.addAction("com.nortetro.CLOSE");
        filter.addAction("com.nortetro.ERROR");
        final Context app = context.getApplicationContext();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (intent.getLongExtra("broadcast", -1) != broadcastId) {
                    return;
                }
                String action = intent.getAction();
                if ("com.nortetro.IMPRESS".equals(action)) {
                    if (listener != null) listener.onAdImpression(shown);
                } else if ("com.nortetro.CLICK".equals(action)) {
                    if (listener != null) listener.onAdClicked(shown);
                } else {
                    app.unregisterReceiver(this);
                    if (listener != null) listener.onAdDismissed(shown);
                }
            }
        }, filter);
        app.startActivity(new Intent(app, CpInterstitialActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("placement", shown.getAdUnitId()).putExtra("broadcast", broadcastId));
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
