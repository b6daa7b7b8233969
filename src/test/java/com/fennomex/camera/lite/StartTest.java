/*
 * Robolectric tests drive the app's start path as Android would run it: a launcher intent reaches
 * the splash, the splash hands off to the permission gate or the feed home, the gate requests
 * permissions and opens the hub, and the hub's buttons, the shortcut router and the back dialog
 * each start or finish activities. Started activities are never launched by Robolectric, so every
 * check reads the intents recorded by the shadows. The helpers share one pattern: run the main
 * looper over three seconds of virtual time, then drain the recorded intents.
 */
package com.fennomex.camera.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.fennomex.camera.lite.activites.CameraActivity;
import com.fennomex.camera.lite.activites.CameraSplashActivity;
import com.fennomex.camera.lite.activites.GalleryActivity;
import com.fennomex.camera.lite.activites.HomeActivity;
import com.fennomex.camera.lite.activites.MenActivity;
import com.fennomex.camera.lite.store.activity.SolidStoreActivity;
import com.rentarix.DalrezoCisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The start as Android runs it: the manifest's application, the splash, the permission gate and the home hub. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Returns the next recorded intent, or null when nothing was started; each call consumes one
     * intent, so repeated calls in one test see different intents.
     */
    private static Intent next(Activity activity) {
        // Three seconds of virtual time let posted and delayed work on the main looper run without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The activities started so far, in the order they were started. */
    private static List<String> started(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        List<String> names = new ArrayList<>();
        // The shadow hands intents back newest first until it returns null.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Inserting each intent at the front turns newest-first draining back into start
            // order.
            names.add(0, i.getComponent().getClassName());
        }
        return names;
    }

    /** The user grants every permission the gate asks for. */
    private static void grantAll() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission list is looked up by resource name at runtime; an unknown name gives id
        // 0, and getStringArray then throws rather than granting nothing.
        int id = app.getResources().getIdentifier("appmix_str_permissions", "array", app.getPackageName());
        // Granting in the shadow application makes later permission checks report these as held.
        shadowOf(app).grantPermissions(app.getResources().getStringArray(id));
    }

    @Test
    public void theLauncherBootsTheAppAndTheSplashOpensTheFeedHomeWithItsSource() {
        // Robolectric instantiates the application class named in the manifest before any test
        // runs.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        grantAll();
        // The "from" extra is set here so the test can check that the splash forwards it to home.
        Activity splash = Robolectric.buildActivity(CameraSplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtra("from", "widget")).setup().get();
        // The feed home first; a splash ad that finished loading is shown over it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent home = shadowOf(splash).getNextStartedActivity();
        // Draining keeps the last intent returned, which is the earliest started, so an ad screen
        // started after home does not replace it.
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) home = i;
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("widget", home.getStringExtra("from"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void missingPermissionsSendTheSplashToTheGateWhichOpensTheHubOnceAllowed() {
        // No grantAll here, so the permissions are missing and the splash must start the gate
        // first.
        Activity splash = Robolectric.buildActivity(CameraSplashActivity.class).setup().get();
        assertEquals(DalrezoCisActivity.class.getName(), started(splash).get(0));
        // The gate is built separately because the splash's intent is only recorded, not launched.
        Activity gate = Robolectric.buildActivity(DalrezoCisActivity.class).setup().get();
        gate.findViewById(gate.getResources().getIdentifier("appmix_accept_permission", "id", gate.getPackageName())).performClick();
        // The click's permission request is captured by the shadow, giving the request code and
        // names to answer with.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(gate).getLastRequestedPermission();
        grantAll();
        // A fresh int array is all zeros, and zero is PERMISSION_GRANTED, so every permission is
        // reported as allowed; grantAll above keeps the shadow's checks in agreement.
        int[] granted = new int[asked.requestedPermissions.length];
        gate.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        assertEquals(MenActivity.class.getName(), next(gate).getComponent().getClassName());
    }

    @Test
    public void theAdLibrarysGateOpensAScreenOfTheAppOnceAllowed() {
        // The ad library's gate class, which has the same simple name as the imported gate but
        // lives in another package.
        Activity gate = Robolectric.buildActivity(com.dalrezo.ads.permission.DalrezoCisActivity.class).setup().get();
        gate.findViewById(gate.getResources().getIdentifier("appmix_accept_permission", "id", gate.getPackageName())).performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(gate).getLastRequestedPermission();
        gate.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // A non-null resolve shows that the intent targets an activity declared in this app's
        // manifest, whichever screen it is.
        assertNotNull(gate.getPackageManager().resolveActivity(next(gate), 0));
    }

    @Test
    public void aLaunchBroughtToFrontFinishesTheSplashAtOnce() {
        Activity splash = Robolectric.buildActivity(CameraSplashActivity.class,
                new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)).setup().get();
        assertTrue(splash.isFinishing());
        // No intent was recorded, so the splash finished without opening anything.
        assertNull(next(splash));
    }

    @Test
    public void eachHomeEntrySendsTheIntentOfItsFeature() {
        grantAll();
        MenActivity home = Robolectric.buildActivity(MenActivity.class).setup().get();
        // getIntExtra defaults to 0, so a missing EDIT_MODE extra fails both this check for 21 and
        // the next one for -1.
        assertEquals(21, tap(home, "home_cut").getIntExtra("EDIT_MODE", 0));
        assertEquals(-1, tap(home, "home_bt_edit").getIntExtra("EDIT_MODE", 0));
        assertEquals(CameraActivity.class.getName(), tap(home, "home_camera").getComponent().getClassName());
        Intent face = tap(home, "home_bt_face");
        assertEquals(CameraActivity.class.getName(), face.getComponent().getClassName());
        assertTrue(face.getBooleanExtra("jump_face_swap_mode", false));
        assertEquals(SolidStoreActivity.class.getName(), tap(home, "home_bt_store").getComponent().getClassName());
        // The store entry is checked only by its market URI prefix, not by a component class.
        Uri market = tap(home, "home_bt_youface").getData();
        assertTrue(market.toString().startsWith("market://details?id="));
    }

    @Test
    public void theFeedHomesFunctionBarOpensEditCutOutAndCamera() {
        grantAll();
        Activity home = Robolectric.buildActivity(com.fennomex.camera.lite.activites.HomeActivity.class).setup().get();
        // Draining the intents home starts while it loads keeps them from being mistaken for the
        // taps' intents.
        started(home);
        assertEquals(-1, tapFirst(home, "bottom_function_edit_tv").getIntExtra("EDIT_MODE", 0));
        assertEquals(21, tapFirst(home, "bottom_function_cutout_iv").getIntExtra("EDIT_MODE", 0));
        assertEquals(CameraActivity.class.getName(), tapFirst(home, "bottom_function_camera_tv").getComponent().getClassName());
    }

    /** Taps a view and returns the first activity it started (an interstitial may follow it). */
    private static Intent tapFirst(Activity activity, String idName) {
        activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName())).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent first = null;
        // The last intent drained is the earliest started; an interstitial started after it is
        // skipped.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) first = i;
        assertNotNull(idName, first);
        return first;
    }

    private static Intent tap(Activity activity, String idName) {
        View view = activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
        // isShown fails if the view or any ancestor is hidden, so an entry the user could not tap
        // fails here.
        assertTrue(idName, view.isShown());
        view.performClick();
        Intent sent = next(activity);
        assertNotNull(idName, sent);
        return sent;
    }

    @Test
    public void theGalleryShortcutOpensTheGalleryAndAnyOtherOpensHome() {
        Application app = RuntimeEnvironment.getApplication();
        MainApplication.launchShortcut((MainApplication) app, "gallery_shortcut", app);
        // The shortcut starts from the application context, so its intent is recorded on the
        // application's shadow.
        Intent gallery = shadowOf(app).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertTrue(gallery.getBooleanExtra("isFromHomeEdit", false));
        // A null shortcut id takes the default branch, which opens the hub.
        MainApplication.launchShortcut((MainApplication) app, null, app);
        assertEquals(MenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnTheHomeHubAsksBeforeQuitting() {
        grantAll();
        MenActivity home = Robolectric.buildActivity(MenActivity.class).setup().get();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Back only shows the quit dialog; the activity must still be running.
        assertTrue(!home.isFinishing());
        // The quit button is looked up among the dialog's views, not the activity's.
        View quit = dialog.findViewById(home.getResources().getIdentifier("quit_action", "id", home.getPackageName()));
        quit.performClick();
        assertTrue(home.isFinishing());
    }
}
