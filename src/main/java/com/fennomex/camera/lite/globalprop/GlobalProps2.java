package com.fennomex.camera.lite.globalprop;

import android.content.Context;

import com.fennomex.camera.lite.MainApplication;

/**
 * Feature switches for the store and the cut-out backgrounds, kept in the "global_properties"
 * preferences; on unless turned off.
 */
public class GlobalProps2 {
    private static boolean isOn(String key) {
        Context context = MainApplication.getContext();
        return context == null || context.getSharedPreferences("global_properties", Context.MODE_PRIVATE).getBoolean(key, true);
    }

    public static boolean isSearchEnabled() {
        return isOn("store_search");
    }

    public static class FeatureFlags {
        /** Whether the cut-out background picker offers the online photo search tab. */
        public static boolean isUnsplashEnabled() {
            return isOn("unsplash_backgrounds");
        }
    }
}
