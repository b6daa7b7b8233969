package com.fennomex.camera.lite.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.fennomex.camera.lite.activites.DeepLinkActivity;
import com.fennomex.camera.lite.store.activity.SolidStoreActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.TimeZone;

/** The status notification: once in the morning window (07-10 h) and once in the evening one (20-23 h), none between; it opens the store's status category. */
@RunWith(RobolectricTestRunner.class)
public class StatusNotifierTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Runs the check at that hour of the local day; answers how many status notifications are up. */
    private int notifyAt(int hour) {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // The same day as in UTC, so that the windows' counts (kept per day) carry over from one check to the next.
        int offset = hour - Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
        StatusNotifier.notifyIfInWindow(app);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size();
    }

    @Test
    public void oneNotificationAWindowThatOpensTheStatusStore() {
        // The app's start-up, whose own check posts in a window, settles first.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        app.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE).edit().clear().commit();
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        assertEquals(0, notifyAt(12));
        assertEquals(1, notifyAt(8));
        Notification status = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        assertEquals(0, notifyAt(10));
        assertEquals(1, notifyAt(21));

        Intent link = shadowOf(status.contentIntent).getSavedIntent();
        assertEquals(DeepLinkActivity.class.getName(), link.getComponent().getClassName());
        Robolectric.buildActivity(DeepLinkActivity.class, link).setup();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(SolidStoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("1000000", store.getData().getQueryParameter("type"));
    }
}
