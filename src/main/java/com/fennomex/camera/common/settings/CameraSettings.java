/*
 * Keeps one shared instance that copies five remote config values into fields at construction and
 * again on each load(), so the getters return the last loaded values instead of querying remote
 * config. Premium status and the device ID are read fresh on each call.
 */
package com.fennomex.camera.common.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.fennomex.camera.lite.credit.member.MemberManager;

import org.dorravio.library.RemoteConfig;

/** App-wide switches and analytics tags from remote config; load() reads them again. */
public class CameraSettings {
    private static CameraSettings instance;
    private final Context context;
    private String mode;
    private String statTag;
    private String text;
    private boolean adjustEnabled;
    private boolean allMenuEnabled;

    private CameraSettings(Context context) {
        // Only the application context is kept, because the static instance lives as long as the
        // process.
        this.context = context.getApplicationContext();
        load();
    }

    public static synchronized CameraSettings getInstance(Context context) {
        if (instance == null) instance = new CameraSettings(context);
        return instance;
    }

    public void load() {
        mode = RemoteConfig.getString("camera.mode", "normal");
        // Defaults to the resolved mode, so when neither key is set both read "normal".
        statTag = RemoteConfig.getString("camera.stat.tag", mode);
        text = RemoteConfig.getString("camera.text", "");
        // Only the value 1 turns a switch on; 0, 2 or any other number turns it off.
        adjustEnabled = RemoteConfig.getInt("camera.adjust.enable", 1) == 1;
        allMenuEnabled = RemoteConfig.getInt("camera.all.menu.enable", 1) == 1;
    }

    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getMode() {
        return mode;
    }

    public String getText() {
        return text;
    }

    /**
     * getStatTag, getStatsTag, getTrackingLabel and getTrackingValue all return this same field.
     */
    public String getStatTag() {
        return statTag;
    }

    public String getStatsTag() {
        return statTag;
    }

    public String getTrackingLabel() {
        return statTag;
    }

    public String getTrackingValue() {
        return statTag;
    }

    public boolean isAdjustEnabled() {
        return adjustEnabled;
    }

    public boolean isAllMenuEnabled() {
        return allMenuEnabled;
    }

    public boolean isPremium() {
        return MemberManager.isMember();
    }
}
