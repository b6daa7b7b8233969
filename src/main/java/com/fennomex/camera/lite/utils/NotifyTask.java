/*
 * Wraps one notify call in a Callable so that posting can be handed to code that runs Callables;
 * it returns null.
 */
package com.fennomex.camera.lite.utils;

import android.app.Notification;
import android.app.NotificationManager;

import java.util.concurrent.Callable;

/** Posts one notification. */
final class NotifyTask implements Callable<Void> {
    private final NotificationManager manager;
    private final int id;
    private final Notification notification;

    NotifyTask(NotificationManager manager, int id, Notification notification) {
        this.manager = manager;
        this.id = id;
        this.notification = notification;
    }

    @Override
    public Void call() {
        // Replaces any notification already shown under this id; a null manager throws here.
        manager.notify(id, notification);
        return null;
    }
}
