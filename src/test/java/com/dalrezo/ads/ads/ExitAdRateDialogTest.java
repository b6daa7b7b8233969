/*
 * Tests the exit dialog shown when back is pressed on the home activity. With an ad filled, its ad
 * area shows a title and action text. With no fill, the area is gone, and quitting still finishes
 * the activity.
 */
package com.dalrezo.ads.ads;

import static com.fennomex.camera.lite.ad.AdTestSupport.grantAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.chipoconfix.MatrixRequest;
import com.fennomex.camera.lite.activites.MenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Back on the home hub: the exit dialog carries the ad the hub loaded when it opened. */
@RunWith(RobolectricTestRunner.class)
public class ExitAdRateDialogTest {

    /**
     * Turns fills back on after each test, so a test that turns them off doesn't leave them off
     * for the next.
     */
    @After
    public void fill() {
        MatrixRequest.setNoFill(false);
    }

    private static Dialog backOnTheHomeHub(MenActivity home) {
        // Lets a second of main-looper time pass so the ad the home activity loads on opening has
        // arrived before back is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static View view(Dialog dialog, String idName) {
        // Resolves the id by name at run time through the dialog's own resources and package.
        return dialog.findViewById(dialog.getContext().getResources().getIdentifier(idName, "id", dialog.getContext().getPackageName()));
    }

    @Test
    public void theExitDialogShowsTheFilledAd() {
        grantAll();
        MenActivity home = Robolectric.buildActivity(MenActivity.class).setup().get();
        Dialog dialog = backOnTheHomeHub(home);
        assertEquals(View.VISIBLE, view(dialog, "root_ad_view").getVisibility());
        assertTrue(((TextView) view(dialog, "native_ad_title")).getText().length() > 0);
        assertTrue(((TextView) view(dialog, "native_cta")).getText().length() > 0);
    }

    @Test
    public void withNoFillTheExitDialogHidesTheAdAndStillQuits() {
        // No fill is set before the home activity is built, so the ad it loads on opening comes
        // back empty.
        MatrixRequest.setNoFill(true);
        grantAll();
        MenActivity home = Robolectric.buildActivity(MenActivity.class).setup().get();
        Dialog dialog = backOnTheHomeHub(home);
        assertEquals(View.GONE, view(dialog, "root_ad_view").getVisibility());
        // Quitting must still finish the activity even though no ad was shown.
        view(dialog, "quit_action").performClick();
        assertTrue(home.isFinishing());
    }
}
