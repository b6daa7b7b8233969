package com.fennomex.camera.lite.sdk.init;

import android.content.Context;

import com.chipokonfig.glob.DalrezoConfApp;

/** SDK setup every process needs before anything else runs: the ad views' configuration. */
public class EarlySdkInitializer {
    public static void init(Context context) {
        DalrezoConfApp.init(context);
    }
}
