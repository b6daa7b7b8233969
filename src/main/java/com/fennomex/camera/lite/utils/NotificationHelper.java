/*
 * Static helpers that post notifications. showNotificationWithIcon picks a channel id and sound
 * rule from the numeric notification id, builds the notification and posts it through NotifyTask
 * on the UI thread executor. showNewPhotoNotification runs NewPhotoNotificationTask on the
 * background executor, then continues with NewPhotoNotifyContinuation on the UI thread.
 * createChannel registers a channel built by NotificationChannelFactory, and both paths call it on
 * API 26 and up.
 */
package com.fennomex.camera.lite.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import bolts.Task;

import com.nortetro.R;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.gallery.picture.Picture;
import com.fennomex.camera.lite.notification.NotificationChannelFactory;
import com.fennomex.camera.lite.statistics.EventTracker;

import java.util.List;

public class NotificationHelper {
    /**
     * Passes a null icon, so the launcher icon is used as the large icon.
     */
    public static void showNotification(Context context, int id, String title, String msg, PendingIntent pendingIntent) {
        showNotificationWithIcon(context, id, null, title, msg, pendingIntent);
    }

    public static void showNotificationWithIcon(Context context, final int notificationId, final Bitmap iconBitmap, String title, String msg, PendingIntent pendingIntent) {

        // A null context or an empty title or message returns without posting anything.
        if (context == null || TextUtils.isEmpty(title) || TextUtils.isEmpty(msg)) {
            return;
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }

        String channelId = "";
        // Ids 272 and 278 share one channel, and 275 also logs an event. An id with no case keeps
        // the empty channel id, which is then used for the builder and for createChannel.
        switch(notificationId){
            case 272:
            case 278:
                channelId =   "c_id_store_res";
                break;
            case 273:
                channelId = "c_id_new_photo";
                break;
            case 274:
                channelId = "c_id_new_photo_floating_permissions";
                break;
            case 275:
                channelId = "c_id_community_praise";
                EventTracker.logEvent("notice_like", null);
                break;
            case 276:
                channelId = "c_id_community_new_update";
                break;
            default:
                break;
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(MainApplication.getAppContext(), channelId);

        builder.setSmallIcon(com.ImageCutter.PhotoEditor.CutPastePhoto.R.drawable.a_logo_notification_small_icon)
                .setContentText(msg)
                .setContentTitle(title)
                .setLargeIcon(iconBitmap == null ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher) : iconBitmap)
                .setContentIntent(pendingIntent)
                .setColor(Color.parseColor("#04B97A"));

        Notification mNotification = builder.build();


        // Only ids 275 and 276 keep the sound the builder produced; every other id has its sound
        // cleared.
        switch(notificationId){
            case 272:
            case 273:
            case 274:
                mNotification.sound = null;

                break;
            case 275:
            case 276:
                break;
            default:
                mNotification.sound = null;
                break;
        }

        mNotification.vibrate = null;
        // Auto-cancel is added to the existing flags, so the notification is removed when tapped.
        mNotification.flags |= Notification.FLAG_AUTO_CANCEL;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(MainApplication.getAppContext(), channelId);
        }

        // Posting happens on the UI thread executor even when this method is called from another
        // thread.
        Task.call(new NotifyTask(notificationManager, notificationId, mNotification),
                Task.UI_THREAD_EXECUTOR);
    }



    public static void showNewPhotoNotification(final int noticeID, final String title, final String description, final List<Picture> photos) {
        // noticeID is not passed on. The photo-loading call runs on the background executor, and
        // the continuation runs on the UI thread.
        Task.call(new NewPhotoNotificationTask(photos, title, description), Task.BACKGROUND_EXECUTOR).continueWith(new NewPhotoNotifyContinuation(), Task.UI_THREAD_EXECUTOR);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void createChannel(Context context, String channelID) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(NotificationChannelFactory.create(context, channelID));
    }

}
