/*
 * Called back by the update library with a NoxInfo. It builds a store intent for the reported
 * package and shows it through NotificationHelper with the info's title and text.
 */
package com.fennomex.camera.lite.sdk.helper;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.utils.NotificationHelper;
import com.miralor.data.NoxInfo;
import com.miralor.f_2;

/** Tells the user about a newer version with a notification that opens its store page. */
public class NoxUpdateCallback implements f_2 {
    /**
     * Used both as the pending-intent request code and as the notification id.
     */
    private static final int NOTIFICATION_ID = 279;

    @Override
    public void a(NoxInfo info) {
        Context context = MainApplication.getAppContext();
        // With no package in the info, the store page of this app is used.
        String pkg = info.package_name != null ? info.package_name : context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        // FLAG_UPDATE_CURRENT makes a repeat call reuse the pending intent for request code 279
        // with the new target; Android 12 and later require a mutability flag.
        PendingIntent pending = PendingIntent.getActivity(context, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationHelper.showNotification(context, NOTIFICATION_ID, info.notification_title, info.notification_text, pending);
    }
}
