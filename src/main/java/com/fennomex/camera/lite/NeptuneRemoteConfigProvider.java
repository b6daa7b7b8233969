package com.fennomex.camera.lite;

import org.dorravio.library.RemoteConfig;
import org.neptune.remote.config.NeptuneRemoteConfig;

/** Answers the stats SDK's config questions from remote config. */
class NeptuneRemoteConfigProvider implements NeptuneRemoteConfig.NeptuneRemoteConfigImpl {
    @Override
    public String getString(String key, String defaultValue) {
        return RemoteConfig.getString(key, defaultValue);
    }
}
