/*
 * Lazily created singleton that reads its switch from AppConfig. Double-checked locking on a
 * volatile field builds it once across threads. The context of the first call wins, and later
 * contexts are ignored.
 */
package com.fennomex.camera.lite.prop;

import android.content.Context;

import com.fennomex.camera.lite.v.AppConfig;

/** The ad-cache switches of the app's ad config file. */
public class AdCacheProp {
    private static volatile AdCacheProp instance;
    private final AppConfig config;

    private AdCacheProp(Context context) {
        config = AppConfig.getInstance(context);
    }

    public static AdCacheProp getInstance(Context context) {
        if (instance == null) {
            synchronized (AdCacheProp.class) {
                if (instance == null) instance = new AdCacheProp(context);
            }
        }
        return instance;
    }

    public boolean isPreloadPnEnabled() {
        return config.isPreloadPnEnabled();
    }
}
