package com.fennomex.camera.lite.ad;

import android.content.Context;

/**
 * The app-wide holder of the rewarded-video ads used for credits; pages that showed one release
 * it when they close so its ads are loaded again for the next page.
 */
public class AdController {
    private static AdController instance;

    public static synchronized AdController getInstance(Context context) {
        if (instance == null) {
            instance = new AdController();
        }
        return instance;
    }

    public void release() {
        synchronized (AdController.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
