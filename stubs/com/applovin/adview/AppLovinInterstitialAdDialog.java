// Stand-in for the AppLovin SDK's interstitial: showing reports it displayed, then hidden.
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;

public class AppLovinInterstitialAdDialog {
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAd shown;

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    /**
     * Ignores the listener, so clicks are never reported; the SDK calls it when the ad is tapped.
     */
    public void setAdClickListener(AppLovinAdClickListener listener) {
    }

    public void showAndRender(AppLovinAd ad) {
        shown = ad;
        if (displayListener != null) {
            displayListener.adDisplayed(ad);
        }
        new Handler(Looper.getMainLooper()).post(this::dismiss);
    }

    public void dismiss() {
        if (shown != null && displayListener != null) {
            displayListener.adHidden(shown);
        }
        shown = null;
    }
}
