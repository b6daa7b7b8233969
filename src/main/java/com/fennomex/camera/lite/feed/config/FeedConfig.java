package com.fennomex.camera.lite.feed.config;

import android.content.SharedPreferences;

import org.core.app.base.ContextHolder;

/** Switches of the home feed, kept in the "feed_config" preferences (remote config writes them). */
public final class FeedConfig {
    private FeedConfig() {
    }

    private static SharedPreferences prefs() {
        return ContextHolder.getContext().getSharedPreferences("feed_config", 0);
    }

    public static boolean isFeedEnabled() {
        return prefs().getBoolean("feed_enable", true);
    }

    public static boolean shouldHighlightFirst() {
        return prefs().getBoolean("highlight_first", false);
    }

    public static boolean shouldHighlightSecond() {
        return prefs().getBoolean("highlight_second", false);
    }

    public static boolean isAdEnabled() {
        return prefs().getBoolean("ad_enable", true);
    }

    public static boolean isPromotionEnabled() {
        return prefs().getBoolean("promotion_enable", true);
    }
}
