package com.fennomex.camera.lite.config;

import org.dorravio.library.RemoteConfig;

/** Defaults of the notification settings, from remote config. */
public class AppConfig {
    /** 1 shows a close entry on the tools notification, 2 a "more" entry. */
    public static int getToolsNotificationStyle() {
        return RemoteConfig.getInt("tools.notify.style", 1);
    }

    public static boolean isToolsNotificationEnabledByDefault() {
        return RemoteConfig.getInt("tools.notify.default.on", 1) == 1;
    }

    public static boolean isNotifyToolbarDefault() {
        return isToolsNotificationEnabledByDefault();
    }

    public static boolean isNotifyToolbarOnByDefault() {
        return isToolsNotificationEnabledByDefault();
    }

    public static boolean isStatusNotifyDefaultEnabled() {
        return RemoteConfig.getInt("status.notify.default.on", 1) == 1;
    }
}
