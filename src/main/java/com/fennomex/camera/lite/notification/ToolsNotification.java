/*
 * Builds and posts a foreground notification for AceImageScanService whose body is a custom
 * RemoteViews row of tool buttons, and turns button taps back into app screens. startNotification
 * and refreshNotification send the service an intent with operation 0. Each button's PendingIntent
 * sends the same action with an operation from 1 to 7, which onToolClicked maps to a deep link or
 * an activity plus an analytics event. An instance holds the service only weakly, binds the click
 * intents once on first use, and then reuses one builder and content view for every repost.
 */
package com.fennomex.camera.lite.notification;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.activites.DeepLinkActivity;
import com.fennomex.camera.lite.activites.ToolsNotificationActivity;
import com.fennomex.camera.lite.config.AppConfig;
import com.fennomex.camera.lite.deeplink.Analytics;
import com.fennomex.camera.lite.prefs.SharedPrefsHelper;
import com.fennomex.camera.lite.services.AceImageScanService;
import com.fennomex.camera.lite.statistics.EventTracker;
import com.fennomex.camera.lite.utils.NotificationHelper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.List;

import org.d.a.f.e_2;

public class ToolsNotification implements org.uma.d.a_2 {

    /**
     * Set by startNotification just before startForegroundService and cleared by showNotification
     * after startForeground, so it is true only while such a start is pending; being static, it is
     * shared by every instance.
     */
    public static boolean startingForeground = false;

    /**
     * Application context taken from the service; used for the package name, resources and every
     * PendingIntent.
     */
    private final Context appContext;
    /**
     * Held weakly; once it is cleared or collected, buildAndShow and refresh do nothing for this
     * instance.
     */
    private final WeakReference<AceImageScanService> serviceRef;
    private NotificationCompat.Builder builder;

    private RemoteViews contentView;
    /**
     * False until bindClickIntents has run once; the intents stay attached to contentView, so
     * later reposts skip rebinding.
     */
    private boolean contentBuilt = false;

    public ToolsNotification(@NonNull AceImageScanService service) {
        appContext = service.getApplicationContext();
        serviceRef = new WeakReference<>(service);

        // The builder uses channel id cut_tools_notification, which showNotification creates on
        // Android O and later before each build.
        builder = new NotificationCompat.Builder(appContext, "cut_tools_notification")
                .setSmallIcon(R.drawable.ic_recommend_cutout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setGroup("cut_tools_high");
        }

        // The custom layout is the whole notification body; RemoteViews.setInt records a
        // setBackgroundColor call on the root view, applied to make it white when the notification
        // is inflated.
        contentView = new RemoteViews(appContext.getPackageName(), R.layout.notify_main_normal);
        contentView.setInt(R.id.notify_main_normal_root_id,
                "setBackgroundColor", appContext.getResources().getColor(R.color.white));
        builder.setContent(contentView);
    }

    public static void startNotification(Context packageContext) {
        // The stored key_notify_toolbar preference decides; when it was never written, AppConfig
        // supplies the default.
        boolean showNotification = SharedPrefsHelper.getBoolean("key_notify_toolbar", AppConfig.isToolsNotificationEnabledByDefault());

        boolean isServiceRuning = isServiceRunning(AceImageScanService.class.getCanonicalName(), packageContext);
        Intent intent = new Intent(packageContext, AceImageScanService.class);
        intent.setAction("com.xprodev.cutcam.ACTION_TOOLS_NOTIFICATION");
        intent.putExtra("extra_tools_notify_operation", 0);
        // With the toolbar turned off, the intent is sent only to a service that is already
        // running, so no new service is started by this path.
        if (!showNotification) {
            if (isServiceRuning) {
                packageContext.startService(intent);
            }
            return;
        }
        // On O and later a stopped service must be started in the foreground. Example: API 27 with
        // the service stopped starts nothing; API 28 with it stopped sets startingForeground and
        // uses startForegroundService; API 28 with it running, or any level below O, uses plain
        // startService.
        if ((android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) && !isServiceRuning) {
            if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.O_MR1) {// Android 8.0 and 8.1
                return;
            }
            startingForeground = true;
            packageContext.startForegroundService(intent);
        } else {
            packageContext.startService(intent);
        }
    }

    /**
     * Unlike startNotification, this ignores the preference and whether the service runs, and
     * always calls startService with operation 0.
     */
    public static void refreshNotification(Context packageContext) {
        Intent intent = new Intent(packageContext, AceImageScanService.class);
        intent.setAction("com.xprodev.cutcam.ACTION_TOOLS_NOTIFICATION");
        intent.putExtra("extra_tools_notify_operation", 0);
        packageContext.startService(intent);
    }

    /**
     * Closes the notification shade after a tool tap. Any exception, such as a missing method or a
     * refused call, is swallowed and leaves the shade as it was.
     */
    public static final void collapseStatusBar(Context context) {
        try {
            // StatusBarManager is a hidden API, so it is reached by reflection
            Object ob = e_2.a(context, "statusbar");
            Class clazz = Class.forName("android.app.StatusBarManager");
            Method mLocal;
            // collapsePanels is looked up from API 17; older releases expose collapse instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mLocal = clazz.getMethod("collapsePanels");
            } else {
                mLocal = clazz.getMethod("collapse");
            }
            mLocal.setAccessible(true);
            mLocal.invoke(ob);
        } catch (Exception ex) {

        }
    }

    /**
     * Attaches one service PendingIntent to each of the seven button areas in contentView,
     * carrying operations 1 to 7 that onToolClicked later reads.
     */
    private void bindClickIntents() {
        final RemoteViews contentView = this.contentView;
        {
            Intent cameraIntent = new Intent("com.xprodev.cutcam.ACTION_TOOLS_NOTIFICATION")
                    .setPackage(appContext.getPackageName())
                    .putExtra("extra_tools_notify_operation", 1);
            // Each button needs its own request code, here equal to its operation, because
            // PendingIntent matching ignores extras: with one shared code the seven intents,
            // identical in action and package, would resolve to a single PendingIntent.
            // FLAG_CANCEL_CURRENT replaces any earlier one with the same code.
            PendingIntent cameraPendingIntent = PendingIntent.getService(
                    appContext, 1, cameraIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            contentView.setOnClickPendingIntent(R.id.tools_notification_camera_parent, cameraPendingIntent);

            Intent cutoutIntent = new Intent("com.xprodev.cutcam.ACTION_TOOLS_NOTIFICATION")
                    .setPackage(appContext.getPackageName())
                    .putExtra("extra_tools_notify_operation", 2);
            PendingIntent cutoutPendingIntent = PendingIntent.getService(
                    appContext, 2, cutoutIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            contentView.setOnClickPendingIntent(R.id.tools_notification_cutout_parent, cutoutPendingIntent);

            Intent collageIntent = new Intent("com.xprodev.cutcam.ACTION_TOOLS_NOTIFICATION")
                    .setPackage(appContext.getPackageName())
                    .putExtra("extra_tools_notify_operation", 3);
            PendingIntent collagePendingIntent = PendingIntent.getService(
                    appContext, 3, collageIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            contentView.setOnClickPendingIntent(R.id.tools_notification_collage_parent, collagePendingIntent);

            Intent editPhotoIntent = new Intent("com.xprodev.cutcam.ACTION_TOOLS_NOTIFICATION")
                    .setPackage(appContext.getPackageName())
                    .putExtra("extra_tools_notify_operation", 4);
            PendingIntent editPhotoPendingIntent = PendingIntent.getService(
                    appContext, 4, editPhotoIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            contentView.setOnClickPendingIntent(R.id.tools_notification_edit_parent, editPhotoPendingIntent);

            Intent albumIntent = new Intent("com.xprodev.cutcam.ACTION_TOOLS_NOTIFICATION")
                    .setPackage(appContext.getPackageName())
                    .putExtra("extra_tools_notify_operation", 5);
            PendingIntent albumPendingIntent = PendingIntent.getService(
                    appContext, 5, albumIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            contentView.setOnClickPendingIntent(R.id.tools_notification_album_parent, albumPendingIntent);

            Intent moreIntent = new Intent("com.xprodev.cutcam.ACTION_TOOLS_NOTIFICATION")
                    .setPackage(appContext.getPackageName())
                    .putExtra("extra_tools_notify_operation", 6);
            PendingIntent morePendingIntent = PendingIntent.getService(
                    appContext, 6, moreIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            contentView.setOnClickPendingIntent(R.id.tools_notification_more_parent, morePendingIntent);

            Intent closeIntent = new Intent("com.xprodev.cutcam.ACTION_TOOLS_NOTIFICATION")
                    .setPackage(appContext.getPackageName())
                    .putExtra("extra_tools_notify_operation", 7);
            PendingIntent closePendingIntent = PendingIntent.getService(
                    appContext, 7, closeIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            contentView.setOnClickPendingIntent(R.id.tools_notification_close_parent, closePendingIntent);

            // style 2 shows the "more" entry instead of the "close" entry
            if (AppConfig.getToolsNotificationStyle() != 2) {
                contentView.setViewVisibility(R.id.tools_notification_close_parent, View.VISIBLE);
                contentView.setViewVisibility(R.id.tools_notification_more_parent, View.GONE);
            } else {
                contentView.setViewVisibility(R.id.tools_notification_close_parent, View.GONE);
                contentView.setViewVisibility(R.id.tools_notification_more_parent, View.VISIBLE);
            }
        }
    }

    /**
     * Removes the foreground notification and drops the service reference.
     */
    public void dismissNotification() {
        final AceImageScanService service = serviceRef.get();
        if (service != null) {
            service.stopForeground(true);
            // After stopForeground(true) removes the notification, clearing the reference makes
            // later refresh and buildAndShow calls on this instance do nothing.
            serviceRef.clear();
        }
    }

    /**
     * Binds the click intents on first use, then posts through refresh; when the service is gone
     * it returns before binding anything.
     */
    void buildAndShow() {
        if (serviceRef.get() == null) {
            return;
        }

        if (!contentBuilt) {
            bindClickIntents();
            contentBuilt = true;
        }

        refresh();
    }

    /**
     * Examines at most 100 running services and compares each entry's class name with serviceName,
     * so callers must pass the fully qualified class name.
     */
    public static boolean isServiceRunning(String serviceName, Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceInfos = am.getRunningServices(100);
        for (ActivityManager.RunningServiceInfo info : serviceInfos) {
            if (serviceName.equals(info.service.getClassName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Refresh the notification (ensuring changes are applied).
     */
    public void refresh() {
        final AceImageScanService service = serviceRef.get();
        if (service != null) {
            showNotification(service);
        }
    }

    public void showNotification(AceImageScanService service) {
        // The channel named in the builder must exist before posting on O and later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationHelper.createChannel(MainApplication.getAppContext(), "cut_tools_notification");
        }

        // On the first call, buildAndShow binds the click intents and, through refresh, calls back
        // into this method, which now skips this branch and posts once; the outer call then builds
        // and posts again.
        if (!contentBuilt) {
            buildAndShow();
        }

        final Notification notification = builder.build();
        // Priority is set on the built object for API levels above 15; sound and vibration are
        // cleared so repeated reposts stay silent.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            notification.priority = Notification.PRIORITY_LOW;
        }

        notification.sound = null;
        notification.vibrate = null;

        // A fixed id makes each call replace the same foreground notification rather than add
        // another.
        service.startForeground(101011, notification);
        if (startingForeground) {
            startingForeground = false;
        }
    }

    /**
     * Runs the action for an operation code from a button PendingIntent: codes 1 to 6 open a deep
     * link tagged notification_bar, and 7 opens ToolsNotificationActivity. Any other code launches
     * nothing but still collapses the shade.
     */
    public void onToolClicked(int operation, Context context) {
        switch (operation) {
            case 1:
                DeepLinkActivity.start(context, Analytics.buildUri("take_photo").toString(), -1, "notification_bar", true);
                EventTracker.logEvent("notification_bar", "camera", null);
                break;
            case 2:
                // Cutout and edit both open gallery_page and differ only in the launch_mode query
                // parameter; album opens gallery_page without it.
                DeepLinkActivity.start(context, Analytics.buildUri("gallery_page").buildUpon()
                        .appendQueryParameter("launch_mode", "cutout").toString(), -1, "notification_bar", true);
                EventTracker.logEvent("notification_bar", "cutout", null);
                break;
            case 3:
                DeepLinkActivity.start(context, Analytics.buildUri("collage").toString(), -1, "notification_bar", true);
                EventTracker.logEvent("notification_bar", "collage", null);
                break;
            case 4:
                DeepLinkActivity.start(context, Analytics.buildUri("gallery_page").buildUpon()
                        .appendQueryParameter("launch_mode", "edit").toString(), -1, "notification_bar", true);
                EventTracker.logEvent("notification_bar", "edit", null);
                break;
            case 5:
                DeepLinkActivity.start(context, Analytics.buildUri("gallery_page").toString(), -1, "notification_bar", true);
                EventTracker.logEvent("notification_bar", "album", null);
                break;
            case 6:
                DeepLinkActivity.start(context, Analytics.buildUri("tools_setting").toString(), -1, "notification_bar", true);
                EventTracker.logEvent("notification_bar", "more", null);
                break;
            case 7:
                Intent intent = new Intent(context, ToolsNotificationActivity.class);
                // NEW_TASK is required when startActivity is called from a context that is not an
                // activity, such as a service.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                EventTracker.logEvent("notification_bar", "close", null);
                break;
        }

        collapseStatusBar(context);
    }
}
