/*
 * Chooses a name resource, a description resource and an importance for a channel id, then builds
 * one NotificationChannel from them without registering it. Of the named ids, the two community
 * ids get high importance and the other three keep the default. Any other id takes the toolbar
 * texts at low importance.
 */
package com.fennomex.camera.lite.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

/** The app's notification channels by id, each with its name and description. */
public class NotificationChannelFactory {
    /**
     * NotificationChannel exists only from Android O, so callers must check the SDK level before
     * calling this.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel create(Context context, String channelId) {
        int name, description;
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // A null channelId throws NullPointerException here, as any Java string switch does. For
        // example, "c_id_community_praise" yields its own texts with IMPORTANCE_HIGH.
        switch (channelId) {
            case "c_id_store_res":
                name = R.string.notify_channel_name_store_res;
                description = R.string.notify_channel_description_store_res;
                break;
            case "c_id_new_photo":
                name = R.string.notify_channel_name_new_photo;
                description = R.string.notify_channel_description_new_photo;
                break;
            case "c_id_new_photo_floating_permissions":
                name = R.string.notify_channel_name_new_photo_floating_permissions;
                description = R.string.notify_channel_description_new_photo_floating_permissions;
                break;
            case "c_id_community_praise":
                name = R.string.notify_channel_name_community_praise;
                description = R.string.notify_channel_description_community_praise;
                importance = NotificationManager.IMPORTANCE_HIGH;
                break;
            case "c_id_community_new_update":
                name = R.string.notify_channel_name_community_new_update;
                description = R.string.notify_channel_description_community_new_update;
                importance = NotificationManager.IMPORTANCE_HIGH;
                break;
            default:
                name = R.string.notify_toolbar;
                description = R.string.notify_toolbar_des;
                importance = NotificationManager.IMPORTANCE_LOW;
                break;
        }
        // An empty id reaches the default branch above and is stored as "default". Any other id is
        // kept unchanged, even an unknown one.
        NotificationChannel channel = new NotificationChannel(channelId.isEmpty() ? "default" : channelId,
                context.getString(name), importance);
        channel.setDescription(context.getString(description));
        return channel;
    }
}
