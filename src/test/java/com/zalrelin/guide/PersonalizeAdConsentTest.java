package com.zalrelin.guide;

import static com.fennomex.camera.lite.ad.AdTestSupport.grantAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import com.fennomex.camera.lite.activites.HomeActivity;
import com.zalrelin.core.CoreFeatures;
import com.zalrelin.core.FantasyManager;
import com.zalrelin.guide.view.GuideDialog;

import org.galvalor.stark.openapi.ConsentConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/** The personalised-ad consent the home screen asks for: the choice is kept and the ad layer reads it. */
@RunWith(RobolectricTestRunner.class)
public class PersonalizeAdConsentTest {

    /** A new process: no guide dialog left showing and no choice stored by an earlier test's app. */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        Field showing = GuideDialog.class.getDeclaredField("showingCount");
        showing.setAccessible(true);
        showing.setInt(null, 0);
        FantasyManager.getInstance().getContext().getSharedPreferences("fantasy_core", Context.MODE_PRIVATE).edit().clear().commit();
    }

    @Test
    public void choosingGeneralAdsOnTheConsentScreenIsKeptAndReadByTheAdLayer() {
        grantAll();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the home screen asks for consent", dialog instanceof PersonalizeAdConsent.PersonalizeAdConsentDialogA && dialog.isShowing());

        // A consent the ad SDK was sent earlier gives way to the new choice.
        ConsentConfig.setConsentGranted(home, true);
        dialog.findViewById(R.id.ov_general_ad).performClick();
        dialog.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(0, CoreFeatures.getConsentChoice());
        assertFalse("the ad SDK is told: no consent", ConsentConfig.isConsentGranted());
        assertFalse("asked once", PersonalizeAdConsent.shouldShowConsent(home));
    }

    @Test
    public void theAdConsentDisagreeBroadcastRevokesAGrantedConsent() {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // The ad SDK starts as the app starts it, with its consent receiver registered.
        org.galvalor.stark.openapi.StarkSdk.init(app);
        ConsentConfig.setConsentGranted(app, true);
        assertTrue(ConsentConfig.isConsentGranted());

        app.sendBroadcast(new android.content.Intent("fantasy.google.ad.disagree").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse("the ad SDK is told: no consent", ConsentConfig.isConsentGranted());
    }
}
