// Stand-in for the update SDK's hook through which the app builds the update notification.
package com.miralor;

import android.app.Notification;
import android.content.Context;

import com.miralor.data.NoxInfo;

public interface UpdateNotifier {
    Notification buildNotification(Context context, NoxInfo info);

    long getNotificationId();
}
