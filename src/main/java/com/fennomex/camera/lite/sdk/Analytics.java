package com.fennomex.camera.lite.sdk;

import com.fennomex.camera.lite.features.AnalyticsProvider;

import org.alex.analytics.a_2;

/** Starts analytics with the provider's settings; a disabled provider turns event sending off. */
public class Analytics {
    public static void init(AnalyticsProvider provider) {
        if (!provider.isEnabled()) a_2.a(false);
    }
}
