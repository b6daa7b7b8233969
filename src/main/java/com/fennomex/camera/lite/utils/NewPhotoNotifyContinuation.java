/*
 * Runs after a task that builds a notification and posts the result through the application
 * context's notification manager.
 */
package com.fennomex.camera.lite.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import bolts.Continuation;
import bolts.Task;

import com.fennomex.camera.lite.MainApplication;

/** Posts the built new-photo notification (id 273); a failed build posts nothing. */
final class NewPhotoNotifyContinuation implements Continuation<Notification, Void> {
    @Override
    public Void then(Task<Notification> task) {
        Notification notification = task.getResult();
        // Either a faulted task or a null result stops here, so nothing is posted.
        if (task.isFaulted() || notification == null) return null;
        NotificationManager manager = (NotificationManager) MainApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting again under the same id replaces the earlier notification instead of adding
        // another.
        if (manager != null) manager.notify(273, notification);
        return null;
    }
}
