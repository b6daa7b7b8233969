/*
 * Checks when interstitial ads are started: after the splash, after a home function opens, and
 * under AdPolicy's per-position interval, daily limit and scene switches. Before each test,
 * freshInstall clears the AdHelper singleton and the ad_prefs and ad_config preferences, and
 * grantAll gives permissions. After each test, ad fill is restored. started() idles the looper and
 * drains every activity start, and find picks out the intent for one activity class.
 */
package com.fennomex.camera.lite.ad;

import static com.fennomex.camera.lite.ad.AdTestSupport.find;
import static com.fennomex.camera.lite.ad.AdTestSupport.grantAll;
import static com.fennomex.camera.lite.ad.AdTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennomex.camera.lite.activites.GalleryActivity;
import com.fennomex.camera.lite.activites.HomeActivity;
import com.fennomex.camera.lite.activites.CameraSplashActivity;
import com.fennomex.camera.lite.activites.HomeActivity;
import com.fennomex.camera.lite.ad.config.AdPositionMapper;

import org.galvalor.stark.core.wrapperads.InterstitialAdActivity;
import org.galvalor.stark.openapi.StarkSdk;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Interstitials where the app shows them: the splash's preloaded ad, a scene change, and the rules behind them. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        AdTestSupport.freshInstall();
        grantAll();
    }

    @After
    public void fill() {
        // The no-fill switch is set on StarkSdk itself and lasts beyond one test, so it is reset
        // to let later tests get ads.
        StarkSdk.setNoFill(false);
    }

    private static List<Intent> launchSplash() {
        Robolectric.buildActivity(CameraSplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // started idles three seconds, so the splash's delayed steps run before its starts are
        // collected.
        return started();
    }

    @Test
    public void theSplashPreloadsAnAdThatShowsOverTheFeedHome() {
        List<Intent> intents = launchSplash();
        assertNotNull(find(intents, HomeActivity.class));
        Intent ad = find(intents, InterstitialAdActivity.class);
        assertNotNull("the splash ad is shown", ad);
        assertEquals("36", ad.getStringExtra("Ad_positionId"));
    }

    @Test
    public void withNoFillTheSplashStillOpensTheFeedHomeWithoutAnAd() {
        StarkSdk.setNoFill(true);
        List<Intent> intents = launchSplash();
        assertNotNull(find(intents, HomeActivity.class));
        assertNull(find(intents, InterstitialAdActivity.class));
    }

    @Test
    public void openingAHomeFunctionShowsTheSceneInterstitial() {
        // The home's own arrival interstitial is switched off, so the one seen is the scene's.
        RuntimeEnvironment.getApplication().getSharedPreferences("ad_config", Context.MODE_PRIVATE).edit()
                .putBoolean("placement_MAIN_HOME", false).apply();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View cutout = home.findViewById(home.getResources().getIdentifier("bottom_function_cutout_iv", "id", home.getPackageName()));
        // The first opening finds no ad loaded yet and loads one; the next opening shows it.
        started();
        // The started() call just before this drained the home's own starts, so what comes after
        // belongs to this click alone.
        cutout.performClick();
        List<Intent> first = started();
        assertNull(find(first, InterstitialAdActivity.class));
        cutout.performClick();
        List<Intent> intents = started();
        assertNotNull(find(intents, GalleryActivity.class));
        Intent ad = find(intents, InterstitialAdActivity.class);
        assertNotNull("the home position's interstitial shows", ad);
        assertEquals("36", ad.getStringExtra("Ad_positionId"));
        // Opened again at once: the position's minimum interval holds the next one back.
        cutout.performClick();
        // Position 36 is the one checked here, as in the splash test, so the interval is counted
        // on that position.
        assertNull(find(started(), InterstitialAdActivity.class));
    }

    @Test
    public void theFrequencyRuleCountsShowsPerPositionUpToTheDailyLimit() {
        Context app = RuntimeEnvironment.getApplication();
        // Position 18 gets an interval of 0, so shows in a row are not held back, and a daily
        // limit of 2.
        app.getSharedPreferences("ad_config", Context.MODE_PRIVATE).edit()
                .putLong("18_inter_interval", 0).putLong("18_inter_limit", 2).apply();
        AdPolicy.InterstitialAdScene scene = AdPolicy.InterstitialAdScene.SAVE_BUTTON_OVER;
        // With a limit of 2, canShow is true at 0 and at 1 recorded shows, and false after the
        // second recordShown.
        assertTrue(AdPolicy.canShow(scene, 18));
        AdPolicy.recordShown(app, 18);
        assertTrue(AdPolicy.canShow(scene, 18));
        AdPolicy.recordShown(app, 18);
        assertFalse("daily limit reached", AdPolicy.canShow(scene, 18));
        // Position 30 has no shows recorded, so its count starts at zero.
        assertTrue("other positions keep their own count", AdPolicy.canShow(scene, 30));
        // A scene switched off for the position never shows.
        app.getSharedPreferences("ad_config", Context.MODE_PRIVATE).edit().putBoolean("30_SAVE_BUTTON_OVER", false).apply();
        // The switch key joins the position and the scene name with an underscore, as in
        // 30_SAVE_BUTTON_OVER. False there blocks the scene even with no shows counted.
        assertFalse(AdPolicy.canShow(scene, 30));
    }
}
