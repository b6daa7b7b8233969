/*
 * Reads the material feature switches from the private "ugc_config" preferences through the
 * app-wide context, and a missing key counts as on.
 */
package com.fennomex.camera.lite.materialugc.config;

import android.content.Context;
import android.content.SharedPreferences;

import org.core.app.base.ContextHolder;

/** Switches of the material UGC feature, kept in the "ugc_config" preferences (remote config writes them). */
public class MaterialFeature {
    /**
     * Protected so that subclasses such as the feature package's MaterialFeature can extend it.
     */
    protected MaterialFeature() {
    }

    private static SharedPreferences prefs() {
        return ContextHolder.getContext().getSharedPreferences("ugc_config", Context.MODE_PRIVATE);
    }

    public static boolean isEnabled() {
        return prefs().getBoolean("material_enable", true);
    }

    public static boolean isUploadEnabled() {
        // Upload also needs the master switch, so with material_enable false this is false
        // whatever material_upload_enable holds.
        return isEnabled() && prefs().getBoolean("material_upload_enable", true);
    }

    public static boolean isMaterialUploadEnabled() {
        return isUploadEnabled();
    }

    public static final class Companion {
        private Companion() {
        }

        public static boolean isUploadEnabled() {
            return MaterialFeature.isUploadEnabled();
        }
    }
}
