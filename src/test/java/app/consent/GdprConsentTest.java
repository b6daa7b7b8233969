/*
 * Checks the consent flow end to end. A first permission check fails and opens the consent screen.
 * Agreeing there runs the waiting callback, and the agreement, saved in the background, makes
 * later checks pass without asking.
 */
package app.consent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fennomex.camera.lite.ad.AdTestSupport;
import com.fennomex.camera.lite.gdpr.GdprPermissionHelper;
import com.zalrelin.manager.activity.FantasyConsentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A feature's consent (sharing): the consent screen asks once, and the agreement is kept. */
@RunWith(RobolectricTestRunner.class)
public class GdprConsentTest {

    @Test
    public void sharingAsksForConsentAndKeepsTheAgreement() {
        AdTestSupport.grantAll();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        AdTestSupport.started();
        // A one-element array lets the lambda set the flag, since captured locals must be
        // effectively final.
        boolean[] granted = new boolean[1];
        assertFalse(GdprPermissionHelper.checkPermission(page, () -> granted[0] = true));
        Intent ask = AdTestSupport.find(AdTestSupport.started(), FantasyConsentActivity.class);
        assertNotNull("the consent screen asks", ask);

        Activity consent = Robolectric.buildActivity(FantasyConsentActivity.class, ask).setup().get();
        consent.findViewById(consent.getResources().getIdentifier("btn_agree", "id", consent.getPackageName())).performClick();
        // Drains the main looper so the work posted by the tap runs before the callback flag is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(granted[0]);
        // The records are saved on a background thread.
        boolean kept = false;
        // Polls up to 40 times at 50 ms, about two seconds in all, and stops as soon as a check
        // with no callback passes. The looper is drained after each sleep so posted work can land.
        for (int i = 0; i < 40 && !(kept = GdprPermissionHelper.checkPermission(page, null)); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("kept: not asked again", kept);
    }
}
