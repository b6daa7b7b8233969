/*
 * Keeps one app-wide loader that requests a native splash ad and holds the result until destroy.
 * loadAd stores the caller's listener, finds a unit id in the splash position config, then builds
 * and starts a request. The load callbacks wrap the ad in a NativeSplashAd, store it for
 * getLoadedAd and pass the outcome to whichever listener is current. destroy clears the listener
 * and releases the held ad, so a callback arriving afterwards is not forwarded.
 */
package org.galvalor.splash.sdk.loader;

import android.content.Context;
import android.text.TextUtils;

import org.galvalor.splash.sdk.config.SplashPosConfig;
import org.galvalor.splash.sdk.loader.ad.NativeSplashAd;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.openapi.p;
import org.galvalor.stark.openapi.t;

/**
 * Loads the splash native ad (position "M-Splash-S-0021", unit id from the splash position
 * config) and keeps it until the splash is destroyed.
 */
public class SplashAdManager {
    static final String POSITION = "M-Splash-S-0021";
    private static SplashAdManager instance;
    private final Context context;
    private NativeSplashAd loadedAd;
    private SplashLoadListener listener;

    private SplashAdManager(Context context) {
        // The application context is kept so the long-lived singleton holds no reference to the
        // caller's activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized SplashAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new SplashAdManager(context);
        }
        return instance;
    }

    public void loadAd(SplashLoadListener loadListener) {
        // Each call replaces the previous listener, so a load still running reports to the newest
        // caller.
        listener = loadListener;
        String unitId = SplashPosConfig.getInstance(context).getPlacement(POSITION);
        // When the config has no unit for the position, the position string itself is used as the
        // unit id.
        if (TextUtils.isEmpty(unitId)) {
            unitId = POSITION;
        }
        t request = new t.Builder(context, unitId, unitId).a();
        request.a(new t.Listener() {
            @Override
            public void onLoaded(p ad) {
                loadedAd = new NativeSplashAd(ad);
                if (listener != null) {
                    listener.onAdLoaded(loadedAd);
                }
            }

            @Override
            public void onFailed(AdError2 error) {
                // A failure leaves any earlier loadedAd in place.
                if (listener != null) {
                    listener.onAdFailed();
                }
            }
        });
        request.a();
    }

    public NativeSplashAd getLoadedAd() {
        return loadedAd;
    }

    public void destroy() {
        listener = null;
        if (loadedAd != null) {
            // Releases the wrapped native ad and clears the field, so getLoadedAd returns null
            // afterwards.
            loadedAd.getNativeAd().destroy();
            loadedAd = null;
        }
    }
}
