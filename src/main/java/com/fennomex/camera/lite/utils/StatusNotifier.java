/*
 * Decides whether to show a status notification and, if so, shows it. notifyIfInWindow shows it
 * when the setting is enabled and the current hour falls in the morning (7–10) or evening (20–23)
 * window and that window's show count is still below 1. Showing it increments the count under the
 * current window's key, posts notification id 278 with a deep-link intent and logs an event. The
 * two text getters format the window bounds for display.
 */
package com.fennomex.camera.lite.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;

import androidx.annotation.NonNull;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.activites.DeepLinkActivity;
import com.fennomex.camera.lite.ad.config.AdPreferences;
import com.fennomex.camera.lite.config.AppConfig;
import com.fennomex.camera.lite.statistics.EventTracker;

import java.util.Calendar;
import java.util.Locale;

public class StatusNotifier {
    /**
     * x is the first hour and y the last hour, both inclusive, so the morning window covers 07:00
     * through 10:59.
     */
    private static final Point morningWindow = new Point(7, 10);
    private static final Point eveningWindow = new Point(20, 23);

    public static void notifyIfInWindow(@NonNull Context appContext) {
        if (!shouldNotify(appContext)) {
            return;
        }

        showStatusNotification(appContext);
    }

    public static String getMorningWindowText() {
        // Gives "07:00 - 10:00"; Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%02d:00 - %02d:00", morningWindow.x, morningWindow.y);
    }

    public static boolean isEnabled() {
        // A stored preference overrides the AppConfig default whenever the key exists, even when
        // it is stored as false.
        AppPreferences prefs = AppPreferences.getInstance();
        if (prefs.contains("sp_s_n_e_s")) {
            return prefs.isStatusNotifyEnabled();
        }
        return AppConfig.isStatusNotifyDefaultEnabled();
    }

    private static void showStatusNotification(Context appContext) {
        // The count is incremented under the key for the window the current hour is in, which is
        // the key shouldNotify checked.
        AdPreferences.increaseShowCount(appContext, currentWindowKey());
        Resources res = appContext.getResources();
        PendingIntent intent = createStatusIntent(appContext);
        String title = res.getString(R.string.status_notify_title);
        String content = res.getString(R.string.status_notify_content);

        try {
            // Id 278 selects the "c_id_store_res" channel and has its sound cleared in
            // NotificationHelper. Exceptions are swallowed, and the event below is logged either
            // way.
            NotificationHelper.showNotification(
                    appContext, 278, title, content, intent);
        } catch (Exception ignore) {
        }

        EventTracker.logEvent("status_notify", null);
    }

    private static boolean shouldNotify(@NonNull Context appContext) {
        if (!isEnabled()) {
            return false;
        }
        // Example: at hour 10 with the morning count at 0, it returns true. At hour 11 neither
        // window matches, so it returns false.
        int currentHourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        boolean isAlertMorning = isQuotaBelow(appContext, 1, "p_s_n_m_t_c_t_d")
                && isInWindow(currentHourOfDay, morningWindow);

        if (isAlertMorning) {
            return true;
        } else {
            return isQuotaBelow(appContext, 1, "p_s_n_e_t_c_t_d")
                    && isInWindow(currentHourOfDay, eveningWindow);

        }
    }

    public static String getEveningWindowText() {
        return String.format(Locale.US, "%02d:00 - %02d:00", eveningWindow.x, eveningWindow.y);
    }

    private static boolean isQuotaBelow(Context ctx, int intend, String key) {
        // Shown when the stored count for the key is less than intend; with intend 1, only a count
        // of 0 passes.
        int previousShowTimesOnTimeQuantum = AdPreferences.getShowCount(ctx, key);
        return previousShowTimesOnTimeQuantum < intend;
    }

    /**
     * Returns true if targetHour lies within any of the given ranges, with both ends inclusive.
     */
    private static boolean isInWindow(int targetHour, @NonNull Point... ranges) {
        boolean isInWindow = false;
        for (Point range : ranges) {
            if (targetHour >= range.x && targetHour <= range.y) {
                isInWindow = true;
                break;
            }
        }
        return isInWindow;
    }

    private static PendingIntent createStatusIntent(Context context) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for every status
        // notification.
        return DeepLinkActivity.createPendingIntent(context,
                "xapplink://com.ImageCutter.PhotoEditor.CutPastePhoto/store?type=1000000&from=status_notify", 0,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static String currentWindowKey() {
        // The hour is read again here, so at a window's edge it may differ from the hour
        // shouldNotify used. Outside both windows this returns null.
        int currentHourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (isInWindow(currentHourOfDay, morningWindow)) {
            return "p_s_n_m_t_c_t_d";
        } else if (isInWindow(currentHourOfDay, eveningWindow)) {
            return "p_s_n_e_t_c_t_d";
        } else {
            return null;
        }
    }
}
