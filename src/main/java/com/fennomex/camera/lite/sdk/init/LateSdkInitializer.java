package com.fennomex.camera.lite.sdk.init;

import android.content.Context;

import com.miralor.NoxClient;

/** SDK work left until the first screen is up: the daily update check. */
public class LateSdkInitializer {
    public static void init(Context context) {
        NoxClient.start();
    }
}
