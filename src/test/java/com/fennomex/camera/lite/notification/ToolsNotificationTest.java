/*
 * Follows the tools notification from the app's start to each button press. The application's
 * start leaves a service start queued. serve() resolves any such intent through the manifest,
 * makes it explicit, and runs AceImageScanService's create and startCommand on it, so each test
 * observes how the service handles it. The bar's RemoteViews are inflated into real views so their
 * buttons can be clicked. Each click queues another service start, and serving that one yields the
 * activity the button leads to.
 */
package com.fennomex.camera.lite.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.fennomex.camera.lite.activites.DeepLinkActivity;
import com.fennomex.camera.lite.activites.ToolsNotificationActivity;
import com.fennomex.camera.lite.activites.ToolsSettingActivity;
import com.fennomex.camera.lite.prefs.SharedPrefsHelper;
import com.fennomex.camera.lite.services.AceImageScanService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

/** The tools bar: the app's start asks for its service, which shows the bar; each button's intent reaches the service. */
@RunWith(RobolectricTestRunner.class)
public class ToolsNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ServiceController<AceImageScanService> serve(Intent intent) {
        // Fails here with a message if no service in the manifest accepts the intent.
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        assertNotNull("the manifest's service takes the intent", info);
        intent.setClassName(app, info.serviceInfo.name);
        // startCommand(0, 1) means no flags and start id 1.
        return Robolectric.buildService(AceImageScanService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void theBarShowsAndEachButtonOpensItsScreen() {
        Intent asked = shadowOf(app).getNextStartedService();
        AceImageScanService service = serve(asked).get();
        Notification bar = shadowOf(service).getLastForegroundNotification();
        assertNotNull("the bar shows", bar);
        // apply() inflates the notification's RemoteViews for the app, giving real views whose
        // clicks send their pending intents.
        View views = bar.contentView.apply(app, new FrameLayout(app));
        String[] buttons = {"camera", "cutout", "collage", "edit", "album", "close"};
        // Parallel to buttons. Close, at index 5, holds null and expects the confirmation screen
        // instead of a deep link. Cutout and edit both go to gallery_page, with different
        // launch_mode values.
        String[] pages = {"take_photo", "gallery_page?launch_mode=cutout", "collage", "gallery_page?launch_mode=edit", "gallery_page", null};
        for (int i = 0; i < buttons.length; i++) {
            int id = app.getResources().getIdentifier("tools_notification_" + buttons[i] + "_parent", "id", app.getPackageName());
            // The click only queues a service start; the activity appears after serve() runs it.
            views.findViewById(id).performClick();
            serve(shadowOf(app).getNextStartedService());
            Intent opened = shadowOf(app).getNextStartedActivity();
            if (pages[i] == null) {
                assertEquals(ToolsNotificationActivity.class.getName(), opened.getComponent().getClassName());
            } else {
                assertEquals(DeepLinkActivity.class.getName(), opened.getComponent().getClassName());
                assertEquals("xapplink://" + app.getPackageName() + "/" + pages[i], opened.getDataString());
            }
        }
    }

    @Test
    public void theCloseConfirmationTurnsTheBarOffAndTheToolsSettingOn() {
        ToolsNotificationActivity confirm = Robolectric.buildActivity(ToolsNotificationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        confirm.findViewById(app.getResources().getIdentifier("close_btn", "id", app.getPackageName())).performClick();
        // The default true passed here means a missing key would fail the check, so the tap must
        // have written false.
        assertEquals(false, SharedPrefsHelper.getBoolean("key_notify_toolbar", true));
        // The tap also asks for the service, which now runs with no foreground notification.
        AceImageScanService service = serve(shadowOf(app).getNextStartedService()).get();
        assertNull(shadowOf(service).getLastForegroundNotification());

        ToolsSettingActivity setting = Robolectric.buildActivity(ToolsSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The setting's row turns the preference back on and asks for the service again, which
        // shows the bar once more.
        setting.findViewById(app.getResources().getIdentifier("preference_notify_toolbar", "id", app.getPackageName())).performClick();
        service = serve(shadowOf(app).getNextStartedService()).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }
}
