// Stand-in for the statistics SDK's remote-config hook: values come from the implementation the app sets.
package org.neptune.remote.config;

public final class NeptuneRemoteConfig {
    private static NeptuneRemoteConfigImpl impl;

    private NeptuneRemoteConfig() {
    }

    public interface NeptuneRemoteConfigImpl {
        String getString(String key, String defaultValue);
    }

    public static void setImpl(NeptuneRemoteConfigImpl remoteConfigImpl) {
        impl = remoteConfigImpl;
    }

    public static String getString(String key, String defaultValue) {
        return impl == null ? defaultValue : impl.getString(key, defaultValue);
    }
}
