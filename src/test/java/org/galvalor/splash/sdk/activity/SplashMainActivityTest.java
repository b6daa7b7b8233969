/*
 * Follows the app's launch. The camera splash screen is started with the main intent and every
 * requested permission granted. The activity it starts is built from that intent, and the intent
 * that screen starts in turn must be SplashMainActivity. The splash ad page is then built and,
 * after two seconds of looper time, must hold the bottom skip button.
 */
package org.galvalor.splash.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.fennomex.camera.lite.activites.CameraSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The splash ad page opens over the screen the splash leads to, and shows the splash ad. */
@RunWith(RobolectricTestRunner.class)
public class SplashMainActivityTest {

    @Test
    public void theSplashAdPageOpensOverTheNextScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants exactly the permissions the package requests, read from its package info, so no
        // permission check stops the splash.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        Robolectric.buildActivity(CameraSplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = null;
        // getNextStartedActivity hands out the latest activity first, so after the queue is
        // drained the last one taken is the first one started.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) next = i; // the first one started
        @SuppressWarnings("unchecked")
        Class<Activity> home = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Robolectric.buildActivity(home, next).setup();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashMainActivity.class.getName(), page.getComponent().getClassName());

        SplashMainActivity splashAd = Robolectric.buildActivity(SplashMainActivity.class, page).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(splashAd.findViewById(splashAd.getResources().getIdentifier("button_skip_bottom", "id", app.getPackageName())));
    }
}
