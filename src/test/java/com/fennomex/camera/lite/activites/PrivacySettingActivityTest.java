package com.fennomex.camera.lite.activites;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.galvalor.stark.openapi.ConsentConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The personalised-ads toggle changes the consent the ads read, both ways. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingActivityTest {

    private static void toggleAndAgree(PrivacySettingActivity privacy) {
        View row = privacy.findViewById(privacy.getResources().getIdentifier("preference_personalized_ad", "id", privacy.getPackageName()));
        row.findViewById(privacy.getResources().getIdentifier("sl_preference_switch", "id", privacy.getPackageName())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePersonalisedAdsToggleChangesWhatTheAdsRead() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the ad SDK starts
        PrivacySettingActivity privacy = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        toggleAndAgree(privacy);
        assertFalse(ConsentConfig.isConsentGranted());
        toggleAndAgree(privacy);
        assertTrue(ConsentConfig.isConsentGranted());
    }
}
