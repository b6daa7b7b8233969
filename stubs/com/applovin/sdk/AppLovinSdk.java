// Stand-in for the AppLovin SDK: every zone answers with a placeholder ad.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();
    private static boolean initialized;

    public static void initializeSdk(Context context) {
        initialized = true;
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public AdService getAdService() {
        return new AdService();
    }

    public static class AdService {
        public void loadNextAdForZoneId(final String zoneId, final AppLovinAdLoadListener listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.adReceived(new AppLovinAd(zoneId)));
        }
    }
}
