/*
 * Builds Android notification channels from a fixed set of string channel ids, pairing each id
 * with a localized name, description and importance level. createChannel only constructs the
 * channel object; registering it with NotificationManager is left to the caller.
 */
package com.fennomex.camera.lite.notification2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class NotificationChannels  {
   public static final String CUT_TOOLS = "cut_tools_notification";
   public static final String CHANNEL_ID_NEW_PHOTO = "c_id_new_photo";
   public static final String CHANNEL_ID_NEW_PHOTO_FLOATING_PERMISSIONS = "c_id_new_photo_floating_permissions";
   public static final String CHANNEL_ID_COMMUNITY_NEW_UPDATE = "c_id_community_new_update";
   public static final String CHANNEL_ID_COMMUNITY_PRAISE = "c_id_community_praise";
   public static final String CHANNEL_ID_STORE_RES = "c_id_store_res";

    /**
     * Returns the store-resource channel id for every notifyId; the argument is not read.
     */
    public static String channelId(int notifyId){
        return CHANNEL_ID_STORE_RES;
    }
    /**
     * NotificationChannel exists only from API 26, hence the annotation; callers on older versions
     * must skip this method.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createChannel(Context context, String channelId) {

        String name = "";
        String description= "";
        // Low is the starting importance; only the two community channels and unrecognised ids
        // raise it to the default level.
        int importance = NotificationManager.IMPORTANCE_LOW;

        switch (channelId) {
            case CHANNEL_ID_NEW_PHOTO:
                name = context.getResources().getString(R.string.notify_channel_name_new_photo);
                description = context.getResources().getString(R.string.notify_channel_description_new_photo);
                break;
            case CHANNEL_ID_NEW_PHOTO_FLOATING_PERMISSIONS:
                name = context.getResources().getString(R.string.notify_channel_name_new_photo_floating_permissions);
                description = context.getResources().getString(R.string.notify_channel_description_new_photo_floating_permissions);
                break;
            case CHANNEL_ID_COMMUNITY_PRAISE:
                name = context.getResources().getString(R.string.notify_channel_name_community_praise);
                description = context.getResources().getString(R.string.notify_channel_description_community_praise);
                importance = NotificationManager.IMPORTANCE_DEFAULT;
                break;
            case CHANNEL_ID_COMMUNITY_NEW_UPDATE:
                name = context.getResources().getString(R.string.notify_channel_name_community_new_update);
                description = context.getResources().getString(R.string.notify_channel_description_community_new_update);
                importance = NotificationManager.IMPORTANCE_DEFAULT;
                break;
            case CHANNEL_ID_STORE_RES:
                name = context.getResources().getString(R.string.notify_channel_name_store_res);
                description = context.getResources().getString(R.string.notify_channel_description_store_res);
                break;
            case CUT_TOOLS:
                name = context.getResources().getString(R.string.notify_toolbar);
                description = context.getResources().getString(R.string.notify_toolbar_des);
                break;
            // An unrecognised id reads no string resources, so the channel keeps the initial name
            // and description but still gets default importance.
            default:
                importance = NotificationManager.IMPORTANCE_DEFAULT;
                break;
        }

        // The id passed in becomes the channel's id, so a notification posted to that id lands in
        // this channel once the channel is registered.
        NotificationChannel channel = new NotificationChannel(channelId, name, importance);
        channel.setDescription(description);
        return channel;
    }
}
