/*
 * Reads the community square's switches from the "square_config" private preferences, falling back
 * to defaults for keys that were never written.
 */
package com.fennomex.camera.lite.square.config;

import android.content.Context;
import android.content.SharedPreferences;

import org.core.app.base.ContextHolder;

/** Switches of the community square, kept in the "square_config" preferences (remote config writes them). */
public final class SquareConfig {
    private SquareConfig() {
    }

    private static SharedPreferences prefs() {
        // Preferences are looked up on every call, so a value written later is seen by the next
        // read.
        return ContextHolder.getContext().getSharedPreferences("square_config", Context.MODE_PRIVATE);
    }

    public static boolean isEnabled() {
        // Defaults to true while no value has been written.
        return prefs().getBoolean("square_enable", true);
    }

    public static boolean isUploadEnabled() {
        // Uploading needs both switches on, and each one defaults to true.
        return isEnabled() && prefs().getBoolean("upload_enable", true);
    }

    public static String getDefaultShareUrl() {
        // Returns an empty string when no URL has been stored.
        return prefs().getString("default_share_url", "");
    }
}
