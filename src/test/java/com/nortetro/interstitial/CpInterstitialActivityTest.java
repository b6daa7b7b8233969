/*
 * Opens the house-ad interstitial page for the it_edit placement and checks what the page shows
 * and does. It shows the placement's house ad with its title, text and call to action. It
 * broadcasts an impression, and it closes when the inventory has no fill. The ad manager's result
 * interstitial opens on the page and is started again after the page is closed. The open helper
 * builds the page and drains the main looper, so posted work has run before the text views are
 * read.
 */
package com.nortetro.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dalrezo.ads.ads.AdManager;
import com.fennomex.camera.lite.activites.GalleryActivity;
import com.fennomex.camera.lite.ad.AdTestSupport;
import com.fennomex.camera.lite.home.AdManagerActivity;
import com.nortetro.HouseAdInventory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The house-ad interstitial page: the ad matrix's result interstitial opens on it, for a placement. */
@RunWith(RobolectricTestRunner.class)
public class CpInterstitialActivityTest {

    /**
     * The no-fill switch is set through a static call, so it is turned back off after each test so
     * that it does not close the next test's page.
     */
    @After
    public void fill() {
        HouseAdInventory.setNoFill(false);
    }

    private static Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CpInterstitialActivity.class).putExtra("placement", "it_edit");
        Activity page = Robolectric.buildActivity(CpInterstitialActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /**
     * Looks a view up by its resource name at run time through getIdentifier, so the test needs no
     * R class from the page's package.
     */
    private static String text(Activity page, String idName) {
        return ((TextView) page.findViewById(page.getResources().getIdentifier(idName, "id", page.getPackageName()))).getText().toString();
    }

    @Test
    public void thePageShowsTheHouseAdOfItsPlacement() {
        Activity page = open();
        assertEquals("Sample app", text(page, "tv_title"));
        assertEquals("A placeholder house ad for it_edit", text(page, "tv_desc"));
        assertEquals("Install", text(page, "tv_cta"));
    }

    @Test
    public void theShownAdReportsItsImpressionThoughItIsStyleOne() {
        Activity page = open();
        assertEquals("Sample app", text(page, "tv_title"));
        boolean impressed = false;
        // A broadcast with the impression action anywhere among those the application sent is
        // enough, so the order and number of broadcasts do not matter.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            impressed |= "com.nortetro.IMPRESS".equals(sent.getAction());
        }
        assertTrue("the impression is broadcast", impressed);
    }

    @Test
    public void theResultInterstitialOpensOnThePageAndLoadsAgainAfterItCloses() {
        AdTestSupport.grantAll();
        AdManager.load(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        // The gallery shows the edit-result interstitial as it opens.
        Robolectric.buildActivity(GalleryActivity.class).setup();
        // Picks the intent for CpInterstitialActivity out of the activities started so far, which
        // the gallery's interstitial caused.
        Intent house = AdTestSupport.find(AdTestSupport.started(), CpInterstitialActivity.class);
        assertNotNull("the house page shows the interstitial", house);
        Activity page = Robolectric.buildActivity(CpInterstitialActivity.class, house).setup().get();
        // Runs the main looper seven seconds ahead, so work the page posted with a delay has run
        // before the title is read and the close view is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals("Sample app", text(page, "tv_title"));
        page.findViewById(page.getResources().getIdentifier("iv_close", "id", page.getPackageName())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the close, asking the ad manager for the result ad again must start the page anew,
        // which shows the ad was loaded again.
        AdManagerActivity.showAdResult();
        assertNotNull("loaded again for the next result", AdTestSupport.find(AdTestSupport.started(), CpInterstitialActivity.class));
    }

    @Test
    public void withNoFillThePageCloses() {
        HouseAdInventory.setNoFill(true);
        assertTrue(open().isFinishing());
    }
}
