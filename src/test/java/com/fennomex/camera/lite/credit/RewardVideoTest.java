/*
 * Robolectric tests of the coin balance on the home screen. Each test opens HomeActivity, taps the
 * balance and then the dialog's credit action, and checks the activity starts that follow. One
 * test runs the started interstitial through its lifecycle and checks that the balance rises by
 * the configured reward-video coins only after the interstitial closes. The other turns no-fill on
 * and checks that no interstitial starts and that the balance stays at the initial coins.
 */
package com.fennomex.camera.lite.credit;

import static com.fennomex.camera.lite.ad.AdTestSupport.find;
import static com.fennomex.camera.lite.ad.AdTestSupport.grantAll;
import static com.fennomex.camera.lite.ad.AdTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.fennomex.camera.lite.activites.HomeActivity;

import org.galvalor.stark.core.wrapperads.InterstitialAdActivity;
import org.galvalor.stark.openapi.StarkSdk;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The reward video offered by the home's coin balance: a finished video earns the reward-video coins. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {

    @Before
    public void coinsOnTheHome() {
        grantAll();
        // commit writes the flag synchronously, so it is stored before any activity in the test is
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences("member_store", 0).edit().putBoolean("member_enable", false).commit();
    }

    @After
    public void fill() {
        // Puts fill back after every test, so the no-fill switch made in
        // withNoFillNoVideoShowsAndNoCoinsAreEarned does not carry into later tests.
        StarkSdk.setNoFill(false);
    }

    /** Opens the home, taps its coin balance and the dialog's watch-video button; returns the starts that follow. */
    private static List<Intent> watchVideo() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Called before the taps with its result unused; only the call on the return line feeds
        // the caller's list.
        started();
        home.findViewById(home.getResources().getIdentifier("coins_amount_view", "id", home.getPackageName())).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.credit_action).performClick();
        return started();
    }

    @Test
    public void aFinishedRewardVideoEarnsItsCoins() {
        List<Intent> intents = watchVideo();
        // Read after the taps but before the video page exists, so it is the balance that the
        // reward must add to.
        int before = CreditManager.getCreditAmount();
        Intent video = find(intents, InterstitialAdActivity.class);
        assertNotNull("the reward video shows", video);
        ActivityController<InterstitialAdActivity> page = Robolectric.buildActivity(InterstitialAdActivity.class, video).setup();
        assertEquals("nothing before the video ends", before, CreditManager.getCreditAmount());
        Activity shown = page.get();
        shown.findViewById(org.galvalor.stark.core.R.id.button_close).performClick();
        // The coins are checked only after the full pause, stop and destroy, not just after the
        // close click.
        page.pause().stop().destroy();
        assertEquals(before + CreditConfig.Companion.get().getRewardVideoCoins(), CreditManager.getCreditAmount());
    }

    @Test
    public void withNoFillNoVideoShowsAndNoCoinsAreEarned() {
        StarkSdk.setNoFill(true);
        assertNull(find(watchVideo(), InterstitialAdActivity.class));
        assertEquals("only the initial coins", CreditConfig.Companion.get().getInitCoins(), CreditManager.getCreditAmount());
    }
}
