/*
 * Drives the app's home screen under Robolectric and checks where each tap leads. Tests set the
 * remote config by writing a properties file, pointing the remote.config system property at it and
 * running init() again; the @After step clears the property and re-runs init() so later tests do
 * not inherit those keys. home() builds the activity and gives the main looper a second of its
 * clock. tap() clicks a view and returns the class name of the last activity queued. find() walks
 * the view tree for the n-th visible view of a type. The promotion test calls the dialog's
 * showIfNeeded directly on different activities.
 */
package com.fennomex.camera.lite.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fennomex.camera.lite.activites.ActivitiesActivity;
import com.fennomex.camera.lite.activites.DeepLinkActivity;
import com.fennomex.camera.lite.activites.HomeActivity;
import com.fennomex.camera.lite.activites.SettingActivity;
import com.fennomex.camera.lite.feed.views.ErrorView;
import com.fennomex.camera.lite.guide.GuideDisplayListActivity;
import com.fennomex.camera.lite.store.activity.SolidStoreActivity;
import com.fennomex.camera.lite.utils.AppUtils;
import com.fennomex.camera.lite.widget.HomePromotionDialog;

import org.dorravio.library.RemoteConfig;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The feed home's parts open what they name; the home promotion shows once, on the home screen only. */
@RunWith(RobolectricTestRunner.class)
public class FeedHomeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File attributes = new File(app.getFilesDir(), "attributes.properties");

    /**
     * Overwrites the whole file, so each call sets exactly the keys in text, then re-runs init()
     * after pointing the property at the file.
     */
    private void remoteConfig(String text) throws Exception {
        Files.write(attributes.toPath(), text.getBytes());
        System.setProperty("remote.config", attributes.getPath());
        RemoteConfig.Companion.init();
    }

    @After
    public void clearRemoteConfig() {
        // Resets the config so one test's keys do not carry into the next.
        System.clearProperty("remote.config");
        RemoteConfig.Companion.init();
    }

    private HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A second of looper time lets posted and delayed start-up work run before the test looks
        // at the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return home;
    }

    private String tap(Activity home, View view) {
        // Clearing first means only activities started by this click are seen below.
        shadowOf(app).clearNextStartedActivities();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent first = null; // started last: an interstitial may follow
        // Each pass replaces the held intent, so after the loop it holds the final one queued. If
        // the click started nothing it stays null, and the next line throws a
        // NullPointerException, which fails the test.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) first = next;
        return first.getComponent().getClassName();
    }

    private static <T extends View> T find(View view, Class<T> type, int index) {
        // A one-slot array lets every recursive call share and count down the same index.
        int[] left = {index};
        return type.cast(find(view, type, left));
    }

    private static View find(View view, Class<?> type, int[] left) {
        // Because && short-circuits, left[0]-- runs only for visible views of the type. With index
        // 1, the first match compares 1 with 0 and leaves 0; the second compares 0 and is
        // returned. A hidden view is never returned, but its children are still searched.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE && left[0]-- == 0) return view;
        // Depth-first, children in order; for a view that is not a group the instanceof test is
        // false and the loop ends at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, left);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theContentHomesPartsOpenWhatTheyName() throws Exception {
        // Set before home() so the activity is built with the feed disabled.
        remoteConfig("feed_config.feed_enable=false");
        // Member mode, on by default (the coin tests turn it off in the preferences, which the app keeps per process).
        app.getSharedPreferences("member_store", 0).edit().putBoolean("member_enable", true).commit();
        HomeActivity home = home();
        View root = home.getWindow().getDecorView();
        // Member mode sets no coin balance up, so none shows.
        assertEquals(View.GONE, root.findViewById(app.getResources().getIdentifier("coins_amount_view", "id", app.getPackageName())).getVisibility());
        // Views are found by resource name through getIdentifier; a name not in the layout gives a
        // null view and the click throws.
        assertEquals(SettingActivity.class.getName(), tap(home, root.findViewById(app.getResources().getIdentifier("home_setting", "id", app.getPackageName()))));
        assertEquals(SolidStoreActivity.class.getName(), tap(home, root.findViewById(app.getResources().getIdentifier("home_store_iv", "id", app.getPackageName()))));
        // Both HomeActivityItemView cards use this inner id, so each is looked up inside its own
        // card: the first visible card leads to ActivitiesActivity, the second to the guide list.
        int card = app.getResources().getIdentifier("home_square_item_root_view", "id", app.getPackageName());
        assertEquals(ActivitiesActivity.class.getName(), tap(home, find(root, com.fennomex.camera.lite.home.view.HomeActivityItemView.class, 0).findViewById(card)));
        assertEquals(GuideDisplayListActivity.class.getName(), tap(home, find(root, com.fennomex.camera.lite.home.view.HomeActivityItemView.class, 1).findViewById(card)));
    }

    @Test
    public void withNoServerTheFeedShowsItsErrorView() {
        // A feed another test loaded stays in the process's repository.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.fennomex.camera.lite.feed.data.FeedDataRepo.class, "instance", null);
        // With the repository's singleton cleared and no server answering, an ErrorView must be
        // visible somewhere in the home's tree.
        assertNotNull(find(home().getWindow().getDecorView(), ErrorView.class, 0));
    }

    @Test
    public void thePromotionShowsOnceOnTheHomeScreenAndOpensItsLink() throws Exception {
        // The link points at this package's square_main page under the xapplink scheme; the test
        // only checks that it resolves to DeepLinkActivity.
        remoteConfig("home.promotion={\"id\": \"p1\", \"name\": \"Square\", \"buttonText\": \"Go\", \"link\": \"xapplink://"
                + app.getPackageName() + "/square_main\"}");
        // A plain Activity stands in for a screen other than home. The home class is loaded by the
        // name AppUtils reports, so the test follows whatever the app treats as home.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        @SuppressWarnings("unchecked")
        Activity home = Robolectric.buildActivity((Class<Activity>) Class.forName(AppUtils.getHomeActivityName())).setup().get();
        // Goes false after the first home pass, so the third pass expects no dialog.
        boolean first = true;
        for (Activity on : new Activity[]{other, home, home}) {
            // Reset on each pass, so getLatestDialog reflects only this pass's call.
            ShadowDialog.reset();
            HomePromotionDialog.showIfNeeded(on);
            // Polls up to 20 times with 50 ms sleeps, about a second in all, in case showing is
            // not immediate; on the other activity the loop just runs out.
            for (int i = 0; i < 20 && ShadowDialog.getLatestDialog() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Dialog shown = ShadowDialog.getLatestDialog();
            // Expected true only on the first home pass: other gives false, home gives true, home
            // again gives false.
            assertEquals(on == home && first, shown instanceof HomePromotionDialog);
            if (on == home) first = false;
            if (shown == null) continue;
            shadowOf(app).clearNextStartedActivities();
            shown.findViewById(app.getResources().getIdentifier("action_button", "id", app.getPackageName())).performClick();
            Intent link = shadowOf(app).getNextStartedActivity();
            // The link is an implicit intent, so the package manager resolves it against the
            // manifest to find the activity that takes it.
            assertEquals(DeepLinkActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        }
    }
}
