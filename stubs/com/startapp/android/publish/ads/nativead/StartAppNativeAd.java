// Stand-in for the StartApp SDK's native loader: each load yields one placeholder native ad.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    /**
     * Ignores the preferences and adds one placeholder, whereas the StartApp SDK fetches native
     * ads from its servers.
     */
    public void loadAd(NativeAdPreferences preferences, final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            nativeAds.clear();
            if (com.startapp.android.publish.adsCommon.StartAppSDK.noFill()) {
                listener.onFailedToReceiveAd(this);
                return;
            }
            nativeAds.add(new NativeAdDetails());
            listener.onReceiveAd(this);
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
