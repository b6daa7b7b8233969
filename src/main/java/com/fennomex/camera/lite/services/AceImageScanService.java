/*
 * onCreate starts a PhotoObserver whose callback, plus one first run, posts a notification check
 * to the album worker's looper. onStartCommand creates the ToolsNotification on first use. It then
 * handles a button press, or shows or removes the notification according to the
 * "key_notify_toolbar" setting, and removing it also stops the service.
 */
package com.fennomex.camera.lite.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.fennomex.camera.lite.config.AppConfig;
import com.fennomex.camera.lite.gallery.picture.AlbumManager;
import com.fennomex.camera.lite.gallery.picture.PhotoNotifier;
import com.fennomex.camera.lite.notification.ToolsNotification;
import com.fennomex.camera.lite.prefs.SharedPrefsHelper;
import com.fennomex.camera.lite.utils.PhotoObserver;

/**
 * Keeps the tools notification: operation 0 shows or removes it by the setting, 1..7 are its
 * buttons. While it runs, each change of the photo library is checked for a new screenshot and for
 * new photos (PhotoNotifier), on the album worker's thread.
 */
public class AceImageScanService extends Service {
    private ToolsNotification notification;
    private PhotoObserver photoObserver;

    @Override
    public void onCreate() {
        super.onCreate();
        photoObserver = new PhotoObserver(this, this::checkPhotos);
        checkPhotos();
    }

    private void checkPhotos() {
        Looper looper = AlbumManager.getInstance().getLooper();
        // Each check posts through a new Handler on that looper, so the work runs on the album
        // thread and is given the same looper.
        new Handler(looper).post(() -> PhotoNotifier.getInstance().checkNotifications(looper));
    }

    @Override
    public void onDestroy() {
        photoObserver.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent, which counts as operation 0: show or remove by
        // the setting.
        int operation = intent == null ? 0 : intent.getIntExtra("extra_tools_notify_operation", 0);
        if (notification == null) notification = new ToolsNotification(this);
        // Button presses leave the notification in place and collapse the status bar afterwards.
        if (operation != 0) {
            notification.onToolClicked(operation, this);
            ToolsNotification.collapseStatusBar(this);
        } else if (SharedPrefsHelper.getBoolean("key_notify_toolbar", AppConfig.isToolsNotificationEnabledByDefault())) {
            notification.showNotification(this);
        } else {
            notification.dismissNotification();
            notification = null;
            stopSelf();
            // Not sticky, so the system does not restart a service whose notification was turned
            // off.
            return START_NOT_STICKY;
        }
        // Sticky: after the process is killed, the system restarts the service with a null intent,
        // which shows the notification again according to the setting.
        return START_STICKY;
    }
}
