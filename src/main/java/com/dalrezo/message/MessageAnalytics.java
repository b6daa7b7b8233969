package com.dalrezo.message;

/**
 * Receives the message center's events; supplied by the app.
 */
public interface MessageAnalytics {
    void trackMessageReceived(String action);

    void trackMessageFirstOpened(String action);

    void trackNotificationOpened(String action);

    void trackDialogButtonClick(String action);

    void trackVideoClick(String action);
}
