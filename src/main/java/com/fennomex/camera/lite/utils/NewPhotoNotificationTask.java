/*
 * Builds the notification for newly found photos and is meant to run off the UI thread, since it
 * blocks on image loading. It fills a custom RemoteViews layout with a thumbnail, title and
 * description, then wraps it in a builder with a tap action that opens GalleryActivity with a
 * fixed set of extras. The first photo in the list that loads becomes the thumbnail; if none
 * loads, a bundled placeholder stays. On API 26 and up it also creates the "c_id_new_photo"
 * channel before returning the Notification.
 */
package com.fennomex.camera.lite.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.bumptech.glide.Glide;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.activites.GalleryActivity;

import java.util.List;
import java.util.concurrent.Callable;

final class NewPhotoNotificationTask implements Callable<Notification> {
    final String title;
    final String description;
    /**
     * A raw list; each element is cast to gallery.picture.Picture when it is loaded, so any other
     * element type fails that load.
     */
    final List photos;

    NewPhotoNotificationTask(List photos, String title, String description) {
        this.photos = photos;
        this.title = title;
        this.description = description;
    }


    @Override
    public Notification call() throws Exception {
        // The same id is the builder's channel id and the channel created at the end, so the two
        // must match.
        String id = "c_id_new_photo";
        Context context = MainApplication.getAppContext();
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.newphoto_notification_view);

        // The placeholder is set first so the image view has a bitmap even when the list is empty
        // or every load fails.
        contentView.setImageViewBitmap(R.id.newphoto1, BitmapFactory.decodeResource(context.getResources(), R.drawable.gallery_choose_img_no));

        // Show the first photo that loads successfully
        for (int i = 0; i < photos.size(); i++) {
            Bitmap bitmap = null;
            try {
                // get() blocks until Glide decodes the photo at up to 80 by 80 pixels, bypassing
                // the memory cache. Any exception, including a bad cast, leaves bitmap null and
                // moves on to the next photo.
                bitmap = Glide.with(context)
                        .load(((com.fennomex.camera.lite.gallery.picture.Picture) photos.get(i)).getPath())
                        .asBitmap()
                        .skipMemoryCache(true)
                        .into(80, 80).get();
            } catch (Exception e) {

            }

            if (bitmap != null) {
                contentView.setImageViewBitmap(R.id.newphoto1, bitmap);
                break;
            }
        }
        contentView.setTextColor(R.id.notice_title, Color.BLACK);
        contentView.setTextViewText(R.id.notice_title, title);
        contentView.setTextColor(R.id.notice_describe, Color.BLACK);
        contentView.setTextViewText(R.id.notice_describe, description);

        Intent i = new Intent(context, GalleryActivity.class);
        i.putExtra("isFromHomeEdit", true);
        i.putExtra("EnableCameraIcon", false);
        i.putExtra("EnableLongPress", true);
        i.putExtra("from_source", "new_page_notify");
        i.putExtra("isFromNewPhotoNotification", true);

        // Request code 0 with FLAG_UPDATE_CURRENT means a later intent built here replaces the
        // extras of an earlier pending one instead of creating a second one.
        PendingIntent intent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(MainApplication.getAppContext(), id);

        mBuilder.setContentTitle(title)
                .setContentText(description)
                .setContentIntent(intent)
                .setContent(contentView)
                .setSmallIcon(R.drawable.a_logo_notification_small_icon)
                .setAutoCancel(true);

        Notification mNotification = mBuilder.build();

        // The priority field is set only above API 15.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            mNotification.priority = Notification.PRIORITY_MAX;
        }
        // Sound and vibration are cleared on the built notification after build().
        mNotification.sound = null;
        mNotification.vibrate = null;

        // The channel is created on API 26 and up before the notification is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createChannel(MainApplication.getAppContext(), id);
        }

        return mNotification;
    }
}
