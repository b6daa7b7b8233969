/*
 * Drives the coin flow under Robolectric, starting each test from a home screen built after the
 * coin preferences are wiped, so the balance begins at the configured initial coins. The first
 * test publishes a picture through the upload page, opened as if from a share, and checks that
 * both the balance and the title bar grow by the share coins. The second spends coins through
 * CreditManager and checks that a short balance refuses the spend and raises the not-enough
 * dialog. The title bar number is polled from the view tree because it can lag behind the stored
 * balance.
 */
package com.fennomex.camera.lite.credit;

import static com.fennomex.camera.lite.ad.AdTestSupport.grantAll;
import static com.fennomex.camera.lite.ad.AdTestSupport.started;
import static com.fennomex.camera.lite.store.StoreServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fennomex.camera.lite.activites.HomeActivity;
import com.fennomex.camera.lite.credit.ui.widget.CreditDialog;
import com.fennomex.camera.lite.square.activity.UploadMomentActivity;
import com.fennomex.camera.lite.store.StoreServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Coins: the new user's coins on the title bar, coins for publishing from the share page, spending and a short balance. */
@RunWith(RobolectricTestRunner.class)
public class CoinsTest {
    /**
     * JUnit applies this rule around each test.
     */
    @Rule
    public final StoreServer server = new StoreServer();

    private HomeActivity home;

    @Before
    public void aNewCoinUserOnTheHome() {
        grantAll();
        // Stored as false before the home is built, so the home's setup reads the flag already
        // set; the After method clears it again.
        RuntimeEnvironment.getApplication().getSharedPreferences("member_store", 0).edit().putBoolean("member_enable", false).commit();
        // The app keeps its preferences per process.
        RuntimeEnvironment.getApplication().getSharedPreferences("credit_storage", 0).edit().clear().commit();
        // setup() runs create, start and resume, so the title bar is laid out before its first
        // read.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        started();
    }

    @After
    public void noTraceInTheProcess() {
        // Both files are wiped because preferences outlive a test within the process, and this
        // class's Before clears only credit_storage.
        for (String name : new String[]{"credit_storage", "member_store"}) {
            RuntimeEnvironment.getApplication().getSharedPreferences(name, 0).edit().clear().commit();
        }
    }

    private String titleBarCoins() {
        // coins_amount_view is looked up by name at run time, then coin_num_tv is searched only
        // inside it.
        return ((TextView) home.findViewById(home.getResources().getIdentifier("coins_amount_view", "id", home.getPackageName()))
                .findViewById(R.id.coin_num_tv)).getText().toString();
    }

    @Test
    public void theInitialCoinsShowOnTheTitleBarAndAPublishFromTheShareAddsTheShareCoins() {
        // Expected amounts come from the live config rather than literals, so the test follows
        // whatever initial and share coins it holds.
        int init = CreditConfig.Companion.get().getInitCoins();
        assertEquals(init, CreditManager.getCreditAmount());
        assertEquals(String.valueOf(init), titleBarCoins());
        // from_share set to true with from_source done_page makes this publish count as one from
        // the share page.
        Intent publish = new Intent(home, UploadMomentActivity.class).putExtra("moment_file", "stubs/localserver/data/files/red.png")
                .putExtra("from_share", true).putExtra("from_source", "done_page");
        UploadMomentActivity upload = Robolectric.buildActivity(UploadMomentActivity.class, publish).setup().get();
        // Waits until the upload page finishes itself, since the reward is checked only after the
        // publish completes.
        await(upload::isFinishing);
        started();
        int share = CreditConfig.Companion.get().getShareCoins();
        assertEquals(init + share, CreditManager.getCreditAmount());
        // The stored balance is already updated here, but the title bar counts up afterwards, so
        // its text is polled until it matches.
        await(() -> titleBarCoins().equals(String.valueOf(init + share)));
        // Repeats the check with a message, so a wait that ended without a match fails here.
        assertEquals("counted up after the reward toast", String.valueOf(init + share), titleBarCoins());
    }

    @Test
    public void anUnlockSpendsItsPriceAndAShortBalanceShowsTheNotEnoughDialog() {
        // One-element arrays let the anonymous callback change values captured from this method,
        // which Java allows only for effectively final locals.
        int[] consumed = {0};
        ConsumeResult[] failed = {null};
        ConsumeCallback callback = new ConsumeCallback() {
            public void onConsumed(boolean free) {
                consumed[0]++;
            }

            public void onConsumeFailed(ConsumeResult result) {
                failed[0] = result;
            }
        };
        CreditManager.companion.consumeCoinsWithPrice(home, CreditManager.ConsumeScene.STICKER_MATERIAL_DOWNLOAD, callback, "store", "unlock", 30);
        assertEquals(1, consumed[0]);
        // 70 assumes the new user starts with 100 coins: 100 - 30 = 70.
        assertEquals(70, CreditManager.getCreditAmount());
        // getLatestDialog() may be null here; instanceof is then false, so the check holds whether
        // or not any dialog was shown.
        assertFalse("no dialog while the balance covers it", ShadowDialog.getLatestDialog() instanceof CreditDialog);
        await(() -> titleBarCoins().equals("70"));
        assertEquals("70", titleBarCoins());

        // 71 is one more than the 70 left, the smallest price the balance cannot cover.
        CreditManager.companion.consumeCoinsWithPrice(home, CreditManager.ConsumeScene.STICKER_MATERIAL_DOWNLOAD, callback, "store", "unlock", 71);
        assertEquals(ConsumeResult.NOT_ENOUGH_MONEY, failed[0]);
        assertEquals("nothing spent", 70, CreditManager.getCreditAmount());
        // The shown dialog is identified by its title text, not by its class.
        assertEquals(home.getString(R.string.credit_not_enough_title),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.credit_title)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
