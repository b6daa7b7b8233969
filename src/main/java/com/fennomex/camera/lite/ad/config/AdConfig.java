/*
 * Reads every ad setting from the ad_config SharedPreferences on each call, with keys built from
 * the position number or placement name plus a suffix. For example, position 36's carousel limit
 * is key 36_carousel_limit. Before the application context exists, every getter returns its
 * default. Numbers are stored as longs and narrowed to int where the return type asks for it.
 */
package com.fennomex.camera.lite.ad.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennomex.camera.lite.MainApplication;

/**
 * Ad settings per position (carousel, refresh loop, interstitial frequency) and per placement.
 * A value stored in the "ad_config" preferences wins over the built-in default.
 */
public class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Fetched per call rather than cached, so a value written to the preferences takes effect on
     * the next read.
     */
    private SharedPreferences prefs() {
        Context context = MainApplication.getAppContext();
        return context == null ? null : context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    private boolean getBool(String key, boolean def) {
        SharedPreferences prefs = prefs();
        return prefs == null ? def : prefs.getBoolean(key, def);
    }

    private long getLong(String key, long def) {
        SharedPreferences prefs = prefs();
        return prefs == null ? def : prefs.getLong(key, def);
    }

    public boolean isAdsEnabled() {
        return getBool("ads_enabled", true);
    }

    public String getExtras(int position) {
        SharedPreferences prefs = prefs();
        // Missing extras, or no context yet, read as an empty string.
        return prefs == null ? "" : prefs.getString(position + "_extras", "");
    }

    public boolean isCarouselEnabled(int position) {
        return getBool(position + "_carousel", true);
    }

    public int getCarouselLimit(int position) {
        // Defaults to 20 when the key is absent; stored as a long, so it is written with putLong.
        return (int) getLong(position + "_carousel_limit", 20);
    }

    public long getCarouselInterval(int position) {
        return getLong(position + "_carousel_interval", 0);
    }

    public boolean isLoopEnabled(int position) {
        return getBool(position + "_loop", true);
    }

    public int getMaxLoopCount(int position) {
        return (int) getLong(position + "_loop_max", 3);
    }

    public double getRefreshInterval(int position) {
        // Stored as a long but returned as a double; the default is 30000.
        return getLong(position + "_refresh_interval", 30000);
    }

    public boolean isSceneEnabled(String scene, int position) {
        // The key is the position then the scene name, e.g. 36_FUNCTION_PAGE_GALLERY; a scene
        // without a stored value is enabled.
        return getBool(position + "_" + scene, true);
    }

    public int getInterstitialDailyLimit(int position) {
        return (int) getLong(position + "_inter_limit", 10);
    }

    public long getInterstitialInterval(int position) {
        // Defaults to 60000; AdPolicy.canShow compares it with the milliseconds since the last
        // recorded show.
        return getLong(position + "_inter_interval", 60000);
    }

    public boolean isPlacementEnabled(String placement) {
        return getBool("placement_" + placement, true);
    }
}
