package com.fennomex.camera.lite.ad.config;

import android.app.Activity;

/**
 * Shows the photo editor's interstitial (position of "edit_page") while a photo is being saved.
 */
public class AdHelper {

    public static void showAd(Activity activity, int editMode) {
        int position = AdPositionMapper.getPositionId("edit_page");
        if (activity != null && !activity.isFinishing() && position >= 0) {
            com.fennomex.camera.lite.ad.AdHelper.getInstance(activity).showInterstitial(position);
        }
    }
}
