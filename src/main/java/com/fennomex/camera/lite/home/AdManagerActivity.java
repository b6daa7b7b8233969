package com.fennomex.camera.lite.home;

import com.dalrezo.ads.ads.AdManager;

/**
 * Shows the shared result interstitial when the user reaches a result: a cut-out, an edit or a
 * saved photo. Nothing shows unless it has loaded.
 */
public class AdManagerActivity {
    public static void showAdCut() {
        AdManager.showAdResult();
    }

    public static void showAdEdit() {
        AdManager.showAdResult();
    }

    public static void showAdResult() {
        AdManager.showAdResult();
    }
}
