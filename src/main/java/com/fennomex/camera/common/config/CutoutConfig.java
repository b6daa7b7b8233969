/*
 * One process-wide instance reads the cut-out editor's switches from the "cutout_config"
 * preferences file. Every named getter passes a fixed key to isEnabled, so adding a switch means
 * adding a key and a getter.
 */
package com.fennomex.camera.common.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Switches for the cut-out editor's tabs and operations, kept in preferences; each is on until
 * set off.
 */
public class CutoutConfig {
    private static CutoutConfig instance;
    private final SharedPreferences prefs;

    /**
     * The application context is kept, so the shared instance holds no activity.
     */
    private CutoutConfig(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("cutout_config", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two first calls cannot build two instances. A context passed on later calls
     * is not used.
     */
    public static synchronized CutoutConfig getInstance(Context context) {
        if (instance == null) {
            instance = new CutoutConfig(context);
        }
        return instance;
    }

    /**
     * A key never written reads true; e.g. isCropEnabled turns false only after "crop" is stored
     * as false in this file.
     */
    public boolean isEnabled(String key) {
        return prefs.getBoolean(key, true);
    }

    public boolean isBackgroundEditEnabled() {
        return isEnabled("background_edit");
    }

    public boolean isBackgroundTabEnabled() {
        return isEnabled("background_tab");
    }

    public boolean isBrightnessEnabled() {
        return isEnabled("brightness");
    }

    public boolean isContrastEnabled() {
        return isEnabled("contrast");
    }

    public boolean isCropEnabled() {
        return isEnabled("crop");
    }

    public boolean isEditTabEnabled() {
        return isEnabled("edit_tab");
    }

    public boolean isEraserEnabled() {
        return isEnabled("eraser");
    }

    public boolean isFilterEnabled() {
        return isEnabled("filter");
    }

    public boolean isForegroundEditEnabled() {
        return isEnabled("foreground_edit");
    }

    public boolean isOpacityEnabled() {
        return isEnabled("opacity");
    }

    public boolean isSmartCropTabEnabled() {
        return isEnabled("smart_crop_tab");
    }

    public boolean isStatusEnabled() {
        return isEnabled("status");
    }

    public boolean isStickerTabEnabled() {
        return isEnabled("sticker_tab");
    }

    public boolean isTextEditEnabled() {
        return isEnabled("text_edit");
    }

    public boolean isTextTabEnabled() {
        return isEnabled("text_tab");
    }
}
