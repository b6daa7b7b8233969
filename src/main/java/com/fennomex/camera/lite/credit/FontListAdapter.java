package com.fennomex.camera.lite.credit;

import android.content.Context;

import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.statistics.Analytics;

/** Environment of the coin system: application context, debug flag and its analytics logger. */
public final class FontListAdapter {
    public static final FontListAdapter instance = new FontListAdapter();
    private final Analytics analytics = new Analytics("credit");

    private FontListAdapter() {
    }

    public Context getContext() {
        return MainApplication.getAppContext();
    }

    public boolean isDebug() {
        return false;
    }

    public Analytics getAnalytics() {
        return analytics;
    }
}
