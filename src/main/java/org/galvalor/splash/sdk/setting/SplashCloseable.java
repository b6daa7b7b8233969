package org.galvalor.splash.sdk.setting;

/**
 * Told when the splash screen shows and when it closes.
 */
public interface SplashCloseable {
    void onShow();

    void onClose();
}
