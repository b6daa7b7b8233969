// Stand-in for the Smaato SDK's banner: a() loads a placeholder banner, e() destroys it.
package com.smaato.soma;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class BannerView extends TextView {
    private final AdSettings settings = new AdSettings();
    private AdListenerInterface listener;
    private BannerStateListener stateListener;
    private static boolean noFill;

    /** Makes every later ad request of this SDK answer with no fill. */
    public static void setNoFill(boolean value) {
        noFill = value;
    }

    public static boolean noFill() {
        return noFill;
    }

    public BannerView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.DKGRAY);
        // A click here only notifies the state listener and opens nothing, unlike the Smaato SDK,
        // where a banner click opens the ad's landing page.
        setOnClickListener(v -> {
            if (stateListener != null) {
                stateListener.onWillOpenLandingPage(this);
            }
        });
    }

    public AdSettings getAdSettings() {
        return settings;
    }

    public void a(AdListenerInterface adListener) {
        listener = adListener;
    }

    public void setBannerStateListener(BannerStateListener bannerStateListener) {
        stateListener = bannerStateListener;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> {
            setText(noFill ? "" : "Sample banner ad");
            if (listener != null) {
                listener.onReceiveAd(!noFill);
            }
        });
    }

    public void e() {
        listener = null;
        stateListener = null;
    }
}
