/*
 * Reads the feed's on/off switches, each through flag, which lets a remote config value override
 * the locally stored preference.
 */
package com.fennomex.camera.lite.feed.config;

import android.content.Context;
import android.content.SharedPreferences;

import org.core.app.base.ContextHolder;
import org.dorravio.library.RemoteConfig;

/** Switches of the home feed: remote config's "feed_config.<key>" (true/false), else the "feed_config" preferences. */
public final class FeedConfig {
    private FeedConfig() {
    }

    private static SharedPreferences prefs() {
        return ContextHolder.getContext().getSharedPreferences("feed_config", Context.MODE_PRIVATE);
    }

    private static boolean flag(String key, boolean defaultValue) {
        // Once remote config has a value, it wins even over a stored preference. It is read with
        // parseBoolean, so " TRUE " gives true while "yes" or "1" gives false. Only when remote
        // config has no value do the preference or the default apply.
        String remote = RemoteConfig.getString("feed_config." + key, null);
        return remote != null ? Boolean.parseBoolean(remote.trim()) : prefs().getBoolean(key, defaultValue);
    }

    public static boolean isFeedEnabled() {
        return flag("feed_enable", true);
    }

    public static boolean shouldHighlightFirst() {
        return flag("highlight_first", false);
    }

    public static boolean shouldHighlightSecond() {
        return flag("highlight_second", false);
    }

    public static boolean isAdEnabled() {
        return flag("ad_enable", true);
    }

    public static boolean isPromotionEnabled() {
        return flag("promotion_enable", true);
    }
}
