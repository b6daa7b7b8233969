package com.fennomex.camera.lite.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.fennomex.camera.lite.config.AppConfig;
import com.fennomex.camera.lite.notification.ToolsNotification;
import com.fennomex.camera.lite.prefs.SharedPrefsHelper;

/**
 * Keeps the tools notification: operation 0 shows or removes it by the setting, 1..7 are its
 * buttons.
 */
public class AceImageScanService extends Service {
    private ToolsNotification notification;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int operation = intent == null ? 0 : intent.getIntExtra("extra_tools_notify_operation", 0);
        if (notification == null) notification = new ToolsNotification(this);
        if (operation != 0) {
            notification.onToolClicked(operation, this);
            ToolsNotification.collapseStatusBar(this);
        } else if (SharedPrefsHelper.getBoolean("key_notify_toolbar", AppConfig.isToolsNotificationEnabledByDefault())) {
            notification.showNotification(this);
        } else {
            notification.dismissNotification();
            notification = null;
            stopSelf();
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }
}
