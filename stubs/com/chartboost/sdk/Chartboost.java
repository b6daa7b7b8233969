// Stand-in for the Chartboost SDK: caching an interstitial succeeds (or finds no fill); showing reports displayed, then dismissed.
package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Libraries.CBLogging;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
    private static final Set<String> cached = new HashSet<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static ChartboostDelegate delegate;
    private static boolean noFill;

    /** Makes every later ad request of this SDK answer with no fill. */
    public static void setNoFill(boolean value) {
        noFill = value;
    }

    public enum CBPIDataUseConsent {
        YES_BEHAVIORAL, NO_BEHAVIORAL
    }

    /**
     * Does nothing, so caching works without starting; the SDK needs this call before it loads
     * ads.
     */
    public static void startWithAppId(Activity activity, String appId, String appSignature) {
    }

    public static void setActivityCallbacks(boolean enabled) {
    }

    public static void setDelegate(ChartboostDelegate d) {
        delegate = d;
    }

    public static void setPIDataUseConsent(Context context, CBPIDataUseConsent consent) {
    }

    public static void setLoggingLevel(CBLogging.Level level) {
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void cacheInterstitial(final String location) {
        handler.post(() -> {
            if (noFill) {
                if (delegate != null) {
                    delegate.didFailToLoadInterstitial(location, 0);
                }
                return;
            }
            cached.add(location);
            if (delegate != null) {
                delegate.didCacheInterstitial(location);
            }
        });
    }

    public static boolean hasInterstitial(String location) {
        return cached.contains(location);
    }

    /**
     * Dismissal is posted right after display; in the SDK the ad stays on screen until the user
     * closes it.
     */
    public static void showInterstitial(final String location) {
        if (!cached.remove(location) || delegate == null) {
            return;
        }
        delegate.didDisplayInterstitial(location);
        handler.post(() -> delegate.didDismissInterstitial(location));
    }
}
