/*
 * Drives a native ad through the ad helper into InterstitialAdActivity under Robolectric: position
 * 33 is preloaded, showInterstitial launches the page, the test builds the page from that launch
 * intent, checks its placeholder texts, closes it and expects the helper to have loaded the
 * position's next ad.
 */
package org.galvalor.stark.core.wrapperads;

import static com.fennomex.camera.lite.ad.AdTestSupport.find;
import static com.fennomex.camera.lite.ad.AdTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.fennomex.camera.lite.ad.AdHelper;
import com.fennomex.camera.lite.ad.AdTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The full-screen page a native ad is shown on as an interstitial. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdActivityTest {

    /**
     * Resolves the view id by name through getIdentifier, which gives 0 when the name is not
     * defined.
     */
    private static String text(Activity page, String idName) {
        return ((TextView) page.findViewById(page.getResources().getIdentifier(idName, "id", page.getPackageName()))).getText().toString();
    }

    @Test
    public void thePageShowsThePlaceholderAndClosingItLoadsTheNextAd() throws ReflectiveOperationException {
        AdTestSupport.freshInstall();
        Context app = RuntimeEnvironment.getApplication();
        AdHelper ads = AdHelper.getInstance(app);
        ads.preload(33, false);
        started();
        ads.showInterstitial(33);
        // find picks the intent for InterstitialAdActivity out of the list that started() returns;
        // null means showInterstitial launched no page.
        Intent launch = find(started(), InterstitialAdActivity.class);
        assertNotNull(launch);

        // setup() runs create, start, resume and visible, so the views exist before their texts
        // are read.
        ActivityController<InterstitialAdActivity> controller = Robolectric.buildActivity(InterstitialAdActivity.class, launch).setup();
        Activity page = controller.get();
        assertEquals("Sample ad", text(page, "textview_title"));
        assertTrue(text(page, "textview_summary").startsWith("A placeholder ad for "));
        assertEquals("Learn more", text(page, "button_install"));

        page.findViewById(page.getResources().getIdentifier("button_close", "id", page.getPackageName())).performClick();
        // Closing finishes the page, and the shown ad is used up at once, so position 33 is no
        // longer loaded.
        assertTrue(page.isFinishing());
        assertFalse(ads.isLoaded(33));
        // The reload is checked only after the page is paused, stopped and destroyed and started()
        // has run again.
        controller.pause().stop().destroy();
        started();
        assertTrue("the next ad of the position is loaded", ads.isLoaded(33));
    }
}
