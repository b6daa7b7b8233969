/*
 * Builds an auto-cancelling Notification whose content is a custom RemoteViews filled with the
 * title and text from a NoxInfo and an icon bitmap, and reports the id given at construction.
 * buildNotification asks loadIcon for the icon, which prefers the bitmap passed to the constructor
 * and otherwise uses the drawable ImageLoader returns for the package name, kept only when it is a
 * BitmapDrawable. From API 26 the builder gets the "nox" channel id; below that the channel-less
 * constructor is used. The small icon is read from the CoreServices config on every build.
 */
package app.notify;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.miralor.R$id;
import com.miralor.R$layout;
import com.miralor.UpdateNotifier;
import com.miralor.core.CoreServices;
import com.miralor.data.NoxInfo;

import app.util.ImageLoader;

@SuppressLint("LongLogTag")
public class BaseNotification implements UpdateNotifier {

    /**
     * May be null; loadIcon then looks up the app icon on each build.
     */
    private final Bitmap icon;
    /**
     * The -2L is always overwritten by the only constructor.
     */
    private long id = -2L;

    public BaseNotification(long id, Bitmap icon) {
        this.id = id;
        this.icon = icon;
    }

    @Override
    public Notification buildNotification(Context context, NoxInfo appVersion) {
        // A new RemoteViews is built on every call, so no view state carries over between
        // notifications.
        RemoteViews views = new RemoteViews(context.getPackageName(), R$layout.nox_notification);
        views.setTextViewText(R$id.app_update_notification_title, appVersion.notification_title);
        views.setTextViewText(R$id.app_update_notification_content, appVersion.notification_text);
        // Null when there is no constructor icon and no bitmap-backed app icon; the icon view then
        // keeps what the layout defines.
        Bitmap icon  = loadIcon(context, appVersion.package_name);
        if (icon != null){
            views.setImageViewBitmap(R$id.app_update_notification_icon, icon);
        }
        Notification notification;
        // Channel ids apply from Android O (API 26), so only that branch passes one.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new NotificationCompat.Builder(context, "nox")
                    .setAutoCancel(true)
                    .setContent(views)
                    .setSmallIcon(CoreServices.getInstance().getConfig().getSmallIconRes())
                    .build();
        } else {
            notification = new NotificationCompat.Builder(context)
                    .setAutoCancel(true)
                    .setContent(views)
                    .setSmallIcon(CoreServices.getInstance().getConfig().getSmallIconRes())
                    .build();
        }
        return notification;
    }


    @Override
    public long getNotificationId() {
        return id;
    }

    // Uses the supplied icon if any, otherwise the installed app's icon
    Bitmap loadIcon(Context context, String packageName) {
        // A constructor icon wins without packageName being consulted.
        if (icon!=null)
            return icon;
        Drawable drawable = ImageLoader.loadAppIcon(context, packageName);
        // Other drawable kinds, such as vector or adaptive icons, are not rasterized here and
        // yield null.
        if (drawable != null && drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable)drawable).getBitmap();
        }
        return null;
    }
}
