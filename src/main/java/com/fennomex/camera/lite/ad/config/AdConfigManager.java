/*
 * Builds a Config view over the ad_config preferences for one prefix (album, gallery or
 * promotion). Each getter reads the key prefix_name, e.g. gallery_package. A Config reads values
 * live, so a change in the preferences shows up in any existing Config. The file is shared with
 * AdConfig, whose keys start with a position number, placement_ or ads_enabled.
 */
package com.fennomex.camera.lite.ad.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennomex.camera.lite.MainApplication;

/**
 * Switches for the in-house promotion of a partner app in the gallery and albums, with the
 * promoted app's details. Values are kept in the "ad_config" preferences; all are off until set.
 */
public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public Config getAlbumConfig() {
        return new Config("album");
    }

    public Config getGalleryConfig() {
        return new Config("gallery");
    }

    public Config getConfig() {
        return new Config("promotion");
    }

    public static class Config {
        private final SharedPreferences prefs;
        private final String key;

        Config(String key) {
            this.key = key;
            // Needs MainApplication's context to be available before any Config is created.
            prefs = MainApplication.getContext().getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        }

        private String get(String name) {
            // Unset text values come back as an empty string, not null.
            return prefs.getString(key + "_" + name, "");
        }

        public boolean isEnabled() {
            // Reads prefix_enabled, e.g. album_enabled for getAlbumConfig.
            return prefs.getBoolean(key + "_enabled", false);
        }

        public String getPackageName() {
            return get("package");
        }

        public String getDescription() {
            return get("description");
        }

        public String getImageUrl() {
            return get("image");
        }

        public String getLaunchTarget() {
            return get("launch");
        }

        public String getDownloadUrl() {
            return get("download");
        }

        public String getDownloadChannel() {
            return get("channel");
        }
    }
}
