package com.fennomex.camera.lite.social.instagram;

import android.text.TextUtils;

import org.dorravio.library.RemoteConfig;

/** The "follow us on Instagram" entry: shown when remote config gives a profile address. */
public class InstagramConfig {
    public static String getProfileUrl() {
        return RemoteConfig.getString("instagram.profile.url", "");
    }

    public static boolean isInstagramEnabled() {
        return !TextUtils.isEmpty(getProfileUrl());
    }
}
