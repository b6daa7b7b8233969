/*
 * Builds a platform notification through a fluent Builder and, when a heads-up view was supplied,
 * also shows that view in a HeadsUpPopup after posting. Builder wraps Notification.Builder. On API
 * 26+ it creates or reuses a notification channel, and on API 21–25 it fills in priority and
 * defaults when the caller left them unset. build() produces the Notification and passes it, with
 * the heads-up view, to a new NotificationHelper. showNotification() posts it through
 * NotificationManager and, only for a heads-up build, queues showPopup() on the main thread, which
 * replaces any earlier popup and schedules its dismissal after five seconds.
 */
package org.dorralor.notificationhelper.notificationhelperlib;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import org.headsup.popup.window.HeadsUpPopup;

public class NotificationHelper {
    private NotificationManager notificationManager;
    private Notification notification;
    private Context context;
    private RemoteViews remoteViews;
    HeadsUpPopup popup;
    /**
     * Set only by Builder.build() from useHeadsUp; when true, showNotification also shows the
     * popup.
     */
    private boolean dismissible = false;


    /**
     * Main-looper handler, so popups are shown and timed dismissals run on the UI thread whatever
     * thread calls showNotification.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A single shared instance, so removeCallbacks can cancel a pending dismissal before a new one
     * is scheduled.
     */
    Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            if (popup != null) {
                popup.dismiss();
            }
        }
    };


    private NotificationHelper(Context context, Notification notification, RemoteViews remoteViews) {
        this.context = context;
        this.notification = notification;
        this.remoteViews = remoteViews;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    final void showPopup() {
        if (popup != null) {
            // Clearing the old popup's dismiss listener before dismissing it keeps that
            // replacement from reaching the listener tied to this helper.
            popup.setOnDismissListener(null);
            popup.dismiss();
            popup = null;
        }

        // The new popup is built from the heads-up view and the posted notification, and its drag
        // and dismiss listeners are given this helper.
        popup = new HeadsUpPopup(context, remoteViews, notification);
        popup.setOnDismissListener(new PopupDismissListener(this));
        popup.setStateDraggingListener(new PopupDragListener(this));
        popup.show();

        // Removing first leaves at most one pending dismissal, so a popup shown again restarts the
        // 5000 ms countdown instead of being closed by an older timer.
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, 5000);

    }

    /**
     * Posts under id, so a later call with the same id replaces the earlier notification. The
     * popup is posted rather than shown directly so that it runs on the main looper.
     */
    public void showNotification(int id) {
        notificationManager.notify(id, notification);
        if (dismissible) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showPopup();
                }
            });
        }
    }

    /**
     * Each setter forwards to the wrapped Notification.Builder and returns this for chaining. Some
     * also record the value so that build() or the fallback heads-up layout can read it.
     */
    public static class Builder {
        private final NotificationManager notificationManager;
        private Context context;
        private Notification.Builder builder;
        boolean useCustomContent =false;
        boolean useBigContent = false;
        boolean useHeadsUp = false;
        private RemoteViews customContentView;
        private RemoteViews bigContentView;
        private RemoteViews headsUpView;
        private Notification notification;
        /**
         * -1 marks defaults and priority as never set, and build() relies on it on API 21–25 to
         * apply DEFAULT_ALL and PRIORITY_HIGH. An explicit -1 from the caller also counts as
         * unset.
         */
        private int defaults = -1;
        private int priority = -1;
        private int smallIcon;
        private CharSequence contentTitle;
        private CharSequence contentText;
        private NotificationHelper helper;

        @TargetApi(Build.VERSION_CODES.O)
        private void createChannel(String channelId, String channelName, int importance) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }


        /**
         * Keeps the application context, so the builder does not hold the caller's Activity. On
         * API 26+ with a manager, a null or empty channelId maps to "default_channel_id" named
         * "default", and any other id is used as both id and name. The channel is created with
         * IMPORTANCE_HIGH only if it is absent; an existing channel is left as it is. With no
         * manager, or on a lower API, the channel-less constructor is used.
         */
        public Builder(Context context, @Nullable String channelId) {
            this.context = context.getApplicationContext();
            notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
                if (TextUtils.isEmpty(channelId)) {
                    NotificationChannel notificationChannel = notificationManager.getNotificationChannel("default_channel_id");
                    if (notificationChannel == null) {
                        createChannel("default_channel_id", "default", NotificationManager.IMPORTANCE_HIGH);
                    }
                    builder = new Notification.Builder(this.context, "default_channel_id");

                } else {
                    NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
                    if (notificationChannel == null) {
                        createChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
                    }
                    builder = new Notification.Builder(this.context, channelId);
                }
            } else {
                builder = new Notification.Builder(this.context);
            }

        }

        /**
         * Builds the default heads-up layout from the recorded small icon, title and text and
         * installs it via setHeadsUpContentView. It does nothing when a heads-up view already
         * exists or when no small icon was set (0).
         */
        private void createHeadsUpViews() {
            if (headsUpView == null && smallIcon != 0) {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_default_head_up);

                remoteViews.setImageViewResource(R.id.img_icon_hide, smallIcon);
                remoteViews.setTextViewText(R.id.tv_title_normal, contentTitle);
                remoteViews.setTextViewText(R.id.tv_content_normal, contentText);

                setHeadsUpContentView(remoteViews);
            }
        }

        /**
         * Recording the value stops build() from replacing it with DEFAULT_ALL on API 21–25.
         */
        public Builder setDefaults(int defaults) {
            this.defaults = defaults;
            builder.setDefaults(defaults);
            return this;
        }

        public Builder setProgress(int max, int progress, boolean indeterminate) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                builder.setProgress(max, progress, indeterminate);
            }
            return this;
        }


        /**
         * Also turns on showWhen on API 24+ so that the given time is displayed.
         */
        public Builder setWhen(long when) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setShowWhen(true);
            }
            builder.setWhen(when);
            return this;
        }

        public Builder setContentIntent(PendingIntent pendingIntent) {
            builder.setContentIntent(pendingIntent);
            return this;
        }

        /**
         * On API 26+ the sound is put on the channel object fetched for getChannelId(). That id
         * stays empty until build() has run, so calls made before build() take the else branch and
         * go to the builder.
         */
        public Builder setSound(Uri soundUri) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !TextUtils.isEmpty(getChannelId())) {
                NotificationChannel notificationChannel = notificationManager.getNotificationChannel(getChannelId());
                if (notificationChannel != null) {
                    notificationChannel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                }
            } else {
                builder.setSound(soundUri);
            }
            return this;
        }

        /**
         * A null view clears useHeadsUp, so the built helper will not show a popup. On API 26+ the
         * view is also set on the builder.
         */
        public Builder setHeadsUpContentView(RemoteViews headsUpContentView) {
            headsUpView = headsUpContentView;
            useHeadsUp = headsUpContentView != null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setCustomHeadsUpContentView(headsUpView);
            }
            return this;
        }

        public Builder setContentText(CharSequence text) {
            contentText = text;
            builder.setContentText(text);
            return this;
        }

        public Builder setGroup(String groupKey) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                builder.setGroup(groupKey);
            }
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        /**
         * Follows the same channel-or-builder choice as setSound, so it also reaches the builder
         * when called before build().
         */
        public Builder setVibrate(long[] pattern) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !TextUtils.isEmpty(getChannelId())) {
                NotificationChannel notificationChannel = notificationManager.getNotificationChannel(getChannelId());
                if (notificationChannel != null) {
                    notificationChannel.setVibrationPattern(pattern);
                }
            } else {
                builder.setVibrate(pattern);
            }
            return this;
        }

        /**
         * Example: on API 23 with neither setPriority nor setDefaults called, both fields are
         * still -1, so PRIORITY_HIGH and DEFAULT_ALL are applied before build().
         */
        public NotificationHelper build() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                if (priority == -1) {
                    builder.setPriority(Notification.PRIORITY_HIGH);
                }
                if (defaults == -1) {
                    builder.setDefaults(Notification.DEFAULT_ALL);
                }
            }

            notification = builder.build();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21+ the heads-up view, even if null, is written straight into the
                // notification field.
                notification.headsUpContentView = headsUpView;
            } else if (useHeadsUp) {
                createHeadsUpViews();
            }

            if (useCustomContent) {
                notification.contentView = customContentView;
            }
            if (useBigContent) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    notification.bigContentView = bigContentView;
                }
            }

            // The helper uses the same heads-up view as popup content, and it is dismissible only
            // if a non-null heads-up view was set.
            helper = new NotificationHelper(context, notification, headsUpView);
            helper.dismissible = useHeadsUp;
            return helper;
        }

        /**
         * Empty below API 26 or before build(); after that, the channel of the built notification.
         */
        public String getChannelId() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notification != null) {
                return notification.getChannelId();
            }
            return "";
        }

        @Deprecated
        public Builder setPriority(int priority) {
            // Recording priority keeps build() from forcing PRIORITY_HIGH on API 21–25.
            this.priority = priority;
            builder.setPriority(priority);
            return this;
        }

        public Builder setDeleteIntent(PendingIntent intent) {
            builder.setDeleteIntent(intent);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            contentTitle = title;
            builder.setContentTitle(title);
            return this;
        }

        public Builder setOnlyAlertOnce(boolean onlyAlertOnce) {
            builder.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        /**
         * Null until build() has been called.
         */
        public Notification getNotification() {
            return notification;
        }


        public Builder setSmallIcon(int icon) {
            smallIcon = icon;
            builder.setSmallIcon(icon);
            return this;
        }

        /**
         * API 24+ sets the subtext; earlier versions put the text in the content-info slot.
         */
        public Builder setSubText(CharSequence text) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setSubText(text);
            } else {
                builder.setContentInfo(text);
            }


            return this;
        }

    }
}
