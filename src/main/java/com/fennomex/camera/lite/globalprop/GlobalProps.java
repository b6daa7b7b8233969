package com.fennomex.camera.lite.globalprop;

import org.dorravio.library.RemoteConfig;

/** App-wide values from remote config. */
public class GlobalProps {
    /** Where the update check reads the newest version's description: a file path or an http(s) URL. */
    public static String getUpdateProperty() {
        return RemoteConfig.getString("update.info.source", "");
    }
}
