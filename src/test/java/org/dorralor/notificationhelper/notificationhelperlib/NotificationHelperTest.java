/*
 * Builds a notification with NotificationHelper's builder and posts it with id 7, giving it a
 * heads-up RemoteViews made from the notification_default_head_up layout. It checks that the
 * notification manager then holds one notification and the window manager one view. After the main
 * looper runs five seconds on, the window view must be gone.
 */
package org.dorralor.notificationhelper.notificationhelperlib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.RemoteViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

/** The README's heads-up example: the notification is posted and its popup shows for five seconds. */
@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @Test
    public void aHeadsUpNotificationIsPostedWithItsPopup() {
        Application app = RuntimeEnvironment.getApplication();
        // The popup is counted as a view in the window manager, so drawing over other apps is
        // allowed before anything is posted.
        ShadowSettings.setCanDrawOverlays(true);
        // The layout is looked up by name, so the test needs no R class from the library.
        RemoteViews view = new RemoteViews(app.getPackageName(), app.getResources().getIdentifier("notification_default_head_up", "layout", app.getPackageName()));
        new NotificationHelper.Builder(app, null).setContentText("New stickers").setHeadsUpContentView(view).build().showNotification(7);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        WindowManager windows = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        assertEquals(1, ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews().size());
    }
}
