package com.fennomex.camera.lite.features;

import android.content.Context;

import com.fennomex.camera.lite.utils.AppPreferences;

/** Settings for the special distribution channels: their builds start with the toolbar notification off. */
public class ChannelFeatures {
    private static final ChannelFeatures instance = new ChannelFeatures();

    public static ChannelFeatures getInstance() {
        return instance;
    }

    public void init(Context context) {
        AppPreferences prefs = AppPreferences.getInstance();
        if (!prefs.contains("key_notify_toolbar")) prefs.putBoolean("key_notify_toolbar", false);
    }
}
