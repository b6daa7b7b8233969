package com.fennomex.camera.lite.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import com.zalrelin.core.CoreFeatures;

import org.alex.analytics.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The personalised-ads toggle changes the consent the ads read (the consent library's ad choice), both ways; the
 * settings' user-experience row sets the analytics' own switch, as the privacy page's does.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingActivityTest {

    private static void toggleAndAgree(PrivacySettingActivity privacy) {
        View row = privacy.findViewById(privacy.getResources().getIdentifier("preference_personalized_ad", "id", privacy.getPackageName()));
        CompoundButton toggle = row.findViewById(privacy.getResources().getIdentifier("sl_preference_switch", "id", privacy.getPackageName()));
        toggle.setChecked(!toggle.isChecked());
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePersonalisedAdsToggleChangesWhatTheAdsRead() {
        PrivacySettingActivity privacy = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        int before = CoreFeatures.getConsentChoice() == 0 ? 0 : 1;
        toggleAndAgree(privacy);
        assertEquals(1 - before, CoreFeatures.getConsentChoice());
        toggleAndAgree(privacy);
        assertEquals(before, CoreFeatures.getConsentChoice());
    }

    @Test
    public void theSettingsUserExperienceRowTurnsTheAnalyticsOnAndOff() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a_2.a(false);
        View row = settings.findViewById(settings.getResources().getIdentifier("preference_user_experience", "id", settings.getPackageName()));
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a_2.b());
        row.performClick();
        assertFalse(a_2.b());
    }
}
