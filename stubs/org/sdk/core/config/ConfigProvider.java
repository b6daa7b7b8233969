// Stand-in for the maker's SDK core configuration: values come from the remote-config stand-in.
package org.sdk.core.config;

import org.dorravio.library.RemoteConfig;

public final class ConfigProvider {
    private ConfigProvider() {
    }

    public static long getLong(String key, long defaultValue) {
        try {
            return Long.parseLong(RemoteConfig.getString(key, String.valueOf(defaultValue)).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
