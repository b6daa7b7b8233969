/*
 * Extends the base notification with a second bitmap shown in a larger image slot of the
 * nox_notification_big_picture layout. One RemoteViews instance serves as both the collapsed
 * content and the custom big content view, so both states show the same title, text, icon and
 * large image. The icon comes from the inherited loadIcon, with its constructor-first fallback.
 * From Jelly Bean on, the views are also written straight into the built notification's
 * bigContentView field.
 */
package app.notify;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.miralor.R$id;
import com.miralor.R$layout;
import com.miralor.core.CoreServices;
import com.miralor.data.NoxInfo;

@SuppressLint("LongLogTag")
public class BigPictureNotification extends BaseNotification {

    /**
     * May be null; the large image view then keeps its layout default.
     */
    private final Bitmap largeImage;

    public BigPictureNotification(long id, Bitmap icon, Bitmap largeImage) {
        super(id, icon);
        this.largeImage = largeImage;
    }

    @Override
    public Notification buildNotification(Context context, NoxInfo appVersion) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R$layout.nox_notification_big_picture);
        views.setTextViewText(R$id.app_update_notification_title, appVersion.notification_title);
        views.setTextViewText(R$id.app_update_notification_content, appVersion.notification_text);
        Bitmap icon  = loadIcon(context, appVersion.package_name);
        if (icon != null){
            views.setImageViewBitmap(R$id.app_update_notification_icon, icon);
        }
        // Set before building, so both the collapsed and expanded uses of the views include it.
        if (largeImage != null){
            views.setImageViewBitmap(R$id.app_update_notification_large_image, largeImage);
        }

        Notification notification;
        // Same API 26 split as the base class: only the newer branch names the "nox" channel.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new NotificationCompat.Builder(context, "nox")
                    .setAutoCancel(true)
                    .setContent(views)
                    .setSmallIcon(CoreServices.getInstance().getConfig().getSmallIconRes())
                    .setCustomBigContentView(views)
                    .build();
        } else {
            notification = new NotificationCompat.Builder(context)
                    .setAutoCancel(true)
                    .setContent(views)
                    .setSmallIcon(CoreServices.getInstance().getConfig().getSmallIconRes())
                    .setCustomBigContentView(views)
                    .build();
        }
        // The bigContentView field exists from API 16; this assigns the same views object that
        // setCustomBigContentView received.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification.bigContentView = views;
        }
        return notification;
    }
}
