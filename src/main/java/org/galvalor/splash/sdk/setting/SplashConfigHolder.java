package org.galvalor.splash.sdk.setting;

/**
 * The app's splash configuration, if it set one.
 */
public class SplashConfigHolder {
    private static SplashConfig config;

    public static SplashConfig getConfig() {
        return config;
    }

    public static void setConfig(SplashConfig splashConfig) {
        config = splashConfig;
    }
}
