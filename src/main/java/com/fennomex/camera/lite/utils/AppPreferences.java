/*
 * Wraps one private preferences file behind typed getters and setters, reached through a singleton
 * built on first use. Booleans go through getBoolean and putBoolean, ints through the private
 * getInt and putInt, and the crop type is stored as an enum name string. Many methods are aliases
 * that read or write the same key as another, so renaming a key in one place changes it for all of
 * its names. Writes use apply, so the next read sees the new value at once while the disk write
 * happens later.
 */
package com.fennomex.camera.lite.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.model.crop.CropType;

/**
 * The app's settings and one-time flags, kept in one preferences file. Where callers use several
 * names for one setting, the names share one key.
 */
public class AppPreferences {
    /**
     * Built on first use with the application context and then kept.
     */
    private static AppPreferences instance;
    private final SharedPreferences prefs;

    private AppPreferences(Context context) {
        prefs = context.getSharedPreferences("camera_settings", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so two threads calling it for the first time still get one instance.
     */
    public static synchronized AppPreferences getInstance() {
        if (instance == null) instance = new AppPreferences(MainApplication.getAppContext());
        return instance;
    }

    /**
     * True only if the key was ever written, so it tells a stored false apart from an unset
     * default.
     */
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * Reads false when the key is absent.
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Private, so int settings are reached only through the named methods below.
     */
    private int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    private void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * Reads the stored count and writes it back plus one; an absent key counts as 0, so the first
     * call stores 1.
     */
    private void increase(String key) {
        putInt(key, getInt(key, 0) + 1);
    }

    /**
     * A generic boolean key, false until set.
     */
    public boolean hasFlag(String key) {
        return getBoolean(key);
    }

    public void setFlag(String key, boolean value) {
        putBoolean(key, value);
    }

    // camera
    public boolean isFrontCamera() {
        return getBoolean("front_camera");
    }

    public void setFrontCamera(boolean front) {
        putBoolean("front_camera", front);
    }

    /**
     * Reads the key setFrontEffectUsed writes; getBackCameraFlag pairs with setBackEffectUsed the
     * same way.
     */
    public boolean getFrontCameraFlag() {
        return getBoolean("front_effect_used");
    }

    public void setFrontEffectUsed(boolean used) {
        putBoolean("front_effect_used", used);
    }

    public boolean getBackCameraFlag() {
        return getBoolean("back_effect_used");
    }

    public void setBackEffectUsed(boolean used) {
        putBoolean("back_effect_used", used);
    }

    /**
     * Gives null when unset or when the stored name matches no CropType constant, so a stale value
     * never throws.
     */
    public CropType getCropType() {
        String name = prefs.getString("crop_type", null);
        if (name == null) return null;
        try {
            return CropType.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public void setCropType(CropType type) {
        // Putting null removes the key, so getCropType then returns null.
        prefs.edit().putString("crop_type", type == null ? null : type.name()).apply();
    }

    /**
     * Reads 0 when unset.
     */
    public int getFlashMode() {
        return getInt("flash_mode", 0);
    }

    public void setFlashMode(int mode) {
        putInt("flash_mode", mode);
    }

    /**
     * Stored under its own key; getFlashMode does not read it.
     */
    public void setPreviousFlashMode(int mode) {
        putInt("previous_flash_mode", mode);
    }

    /**
     * True when never written.
     */
    public boolean isAutoFlashSupported() {
        return getBoolean("auto_flash_supported", true);
    }

    public int getHdrMode() {
        return getInt("hdr_mode", 0);
    }

    public void setHdrMode(int mode) {
        putInt("hdr_mode", mode);
    }

    public int getTimerSeconds() {
        return getInt("timer_seconds", 0);
    }

    public void setTimerSeconds(int seconds) {
        putInt("timer_seconds", seconds);
    }

    /**
     * Reads the key setCaptureMode writes.
     */
    public int getCameraModeIndex() {
        return getInt("capture_mode", 0);
    }

    public void setCaptureMode(int mode) {
        putInt("capture_mode", mode);
    }

    public int getPreviewMode() {
        return getInt("preview_mode", 0);
    }

    /**
     * No named getter in this class reads this key or the start_flag key below.
     */
    public void setStartState(int state) {
        putInt("start_state", state);
    }

    public void setStartFlag(boolean flag) {
        putBoolean("start_flag", flag);
    }

    public boolean isTouchToCapture() {
        return getBoolean("touch_capture");
    }

    public void setTouchToCapture(boolean on) {
        putBoolean("touch_capture", on);
    }

    public boolean isVignetteEnabled() {
        return getBoolean("vignette");
    }

    public void setVignetteEnabled(boolean on) {
        putBoolean("vignette", on);
    }

    public void setBeauty(boolean on) {
        putBoolean("beauty", on);
    }

    public void setSceneAutoBeauty(boolean on) {
        putBoolean("scene_auto_beauty", on);
    }

    /**
     * This and the next two read true when unset.
     */
    public boolean isHdModel() {
        return getBoolean("hd_model", true);
    }

    public boolean isClassicFlow() {
        return getBoolean("classic_flow");
    }

    public boolean isCameraCaptureEnabled() {
        return getBoolean("camera_capture", true);
    }

    public boolean isSaveEditEnabled() {
        return getBoolean("save_edit", true);
    }

    /**
     * Adds one to the capture count. recordCapture and increaseCaptureCount both land here, so
     * each call counts once.
     */
    public void onPhotoTaken() {
        increase("capture_count");
    }

    public void recordCapture() {
        onPhotoTaken();
    }

    public void increaseCaptureCount() {
        onPhotoTaken();
    }

    /**
     * A separate counter from the capture count.
     */
    public void increaseGalleryOpenCount() {
        increase("gallery_open_count");
    }

    // settings
    public boolean isAutoMirrorEnabled() {
        // Reads true when unset, like auto save, shutter sound and watermark below.
        return getBoolean("auto_mirror", true);
    }

    public void setAutoMirrorEnabled(boolean on) {
        putBoolean("auto_mirror", on);
    }

    public boolean isAutoSaveEnabled() {
        return getBoolean("auto_save", true);
    }

    public boolean isShutterSoundEnabled() {
        return getBoolean("shutter_sound", true);
    }

    public boolean isWatermarkEnabled() {
        return getBoolean("watermark", true);
    }

    public void setWatermarkEnabled(boolean on) {
        putBoolean("watermark", on);
    }

    public int getPhotoQuality() {
        // Reads 1 when unset.
        return getInt("photo_quality", 1);
    }

    public void setPhotoQuality(int quality) {
        putInt("photo_quality", quality);
    }

    public boolean isHighResolutionEnabled() {
        return getBoolean("high_resolution");
    }

    public void setHighResolutionEnabled(boolean on) {
        putBoolean("high_resolution", on);
    }

    public boolean shouldShowHighRedDot() {
        // One key behind three getter names, and setShowHighRedDot writes it.
        return getBoolean("high_res_red_dot", true);
    }

    public boolean shouldShowHighResRedDot() {
        return shouldShowHighRedDot();
    }

    public boolean shouldShowHighResolutionRedDot() {
        return shouldShowHighRedDot();
    }

    public void setShowHighRedDot(boolean show) {
        putBoolean("high_res_red_dot", show);
    }

    public boolean shouldShowModeRedDot() {
        return getBoolean("mode_red_dot", true);
    }

    public void setShowModeChangeTip(boolean show) {
        // Writes the same key shouldShowModeRedDot reads, despite the different name.
        putBoolean("mode_red_dot", show);
    }

    public boolean hasSettingsRedDot() {
        return getBoolean("settings_red_dot", true);
    }

    public boolean shouldShowRedDot() {
        // An alias for the settings red dot key.
        return hasSettingsRedDot();
    }

    public void setSettingsRedDot(boolean show) {
        putBoolean("settings_red_dot", show);
    }

    public boolean isScreenshotEnabled() {
        return getBoolean("screenshot_notify", true);
    }

    public void setScreenshotEnabled(boolean on) {
        putBoolean("screenshot_notify", on);
    }

    public boolean isNotifyEnabled() {
        // Reads the screenshot key, so it follows setScreenshotEnabled.
        return isScreenshotEnabled();
    }

    public boolean isStatusNotifyEnabled() {
        // Uses its own key and reads true when unset.
        return getBoolean("sp_s_n_e_s", true);
    }

    public boolean hasUploadConsent() {
        // False until setUploadConsent(true) is called.
        return getBoolean("upload_consent");
    }

    public void setUploadConsent(boolean given) {
        putBoolean("upload_consent", given);
    }

    // storage
    public boolean isSaveToSdCard() {
        // This key also backs isSdCardSaveEnabled, isSdCardStorageEnabled, isUseSdCard and their
        // setters.
        return getBoolean("save_to_sdcard");
    }

    public void setSaveToSdCard(boolean on) {
        putBoolean("save_to_sdcard", on);
    }

    public boolean isSdCardSaveEnabled() {
        return isSaveToSdCard();
    }

    public void setSdCardSaveEnabled(boolean on) {
        setSaveToSdCard(on);
    }

    public boolean isSdCardStorageEnabled() {
        return isSaveToSdCard();
    }

    public void setSdCardStorageEnabled(boolean on) {
        setSaveToSdCard(on);
    }

    public boolean isUseSdCard() {
        return isSaveToSdCard();
    }

    public boolean hasSdCardAccess() {
        // isStorageAuthorized and setStorageAuthorized both go through this key.
        return getBoolean("sdcard_access");
    }

    public void setSdCardAccessGranted(boolean granted) {
        putBoolean("sdcard_access", granted);
    }

    public boolean isStorageAuthorized() {
        return hasSdCardAccess();
    }

    public void setStorageAuthorized(boolean granted) {
        setSdCardAccessGranted(granted);
    }

    public boolean isSdCardCheckPending() {
        return getBoolean("sdcard_check_pending");
    }

    public void setSdCardCheckPending(boolean pending) {
        putBoolean("sdcard_check_pending", pending);
    }

    public boolean shouldShowSdCardDialog() {
        // True until setShowSdCardDialog(false) is called.
        return getBoolean("sdcard_dialog", true);
    }

    public void setShowSdCardDialog(boolean show) {
        putBoolean("sdcard_dialog", show);
    }

    public boolean hasPendingTraceCopy() {
        return getBoolean("pending_trace_copy");
    }

    public void setPendingTraceCopy(boolean pending) {
        putBoolean("pending_trace_copy", pending);
    }

    // guides and hints
    public boolean isCameraGuideEnabled() {
        return getBoolean("camera_guide", true);
    }

    public boolean isAdjustGuideNeeded() {
        // True means the guide is still to be shown, and markAdjustGuideShown clears it.
        return getBoolean("adjust_guide", true);
    }

    public void markAdjustGuideShown() {
        putBoolean("adjust_guide", false);
    }

    public boolean isEditGuideShown() {
        // False until setEditGuideShown stores true; the filter guide pair below works the same
        // way.
        return getBoolean("edit_guide_shown");
    }

    public void setEditGuideShown() {
        putBoolean("edit_guide_shown", true);
    }

    public boolean isFilterGuideShown() {
        return getBoolean("filter_guide_shown");
    }

    public void setFilterGuideShown() {
        putBoolean("filter_guide_shown", true);
    }

    public boolean isFilterGuideEnabled() {
        // Reads the key setFilterHintShown writes, with the value stored as given; true when
        // unset.
        return getBoolean("filter_hint", true);
    }

    public void setFilterHintShown(boolean shown) {
        putBoolean("filter_hint", shown);
    }

    public boolean isSwipeHintEnabled() {
        // True when unset.
        return getBoolean("swipe_hint", true);
    }

    public void setSwipeHintEnabled(boolean on) {
        putBoolean("swipe_hint", on);
    }

    public boolean isFlashEyeEnabled() {
        // False when unset, while isFlashEyeNew below defaults to true instead.
        return getBoolean("flash_eye");
    }

    public void setFlashEyeEnabled(boolean on) {
        putBoolean("flash_eye", on);
    }

    public boolean isFlashEyeNew() {
        return getBoolean("flash_eye_new", true);
    }

    public void setFlashEyeNew(boolean isNew) {
        // Writes the flag isFlashEyeNew reads.
        putBoolean("flash_eye_new", isNew);
    }
}
