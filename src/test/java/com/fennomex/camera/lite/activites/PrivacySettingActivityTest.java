/*
 * Checks two privacy switches through the screens that show them. The personalised-ads test flips
 * PrivacySettingActivity's switch twice through toggleAndAgree, and expects
 * CoreFeatures.getConsentChoice to take the other value and then come back. The analytics test
 * turns the settings row off and back on, reading a_2.b() after each step. It then turns the
 * switch off on the privacy page and expects the paused settings page, once resumed, to show it
 * off.
 */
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The personalised-ads toggle changes the consent the ads read (the consent library's ad choice), both ways; the
 * settings' user-experience row shows and sets the analytics' own switch, the one the privacy page shows and sets.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingActivityTest {

    /**
     * Finds the row and its switch by resource name at runtime. Flipping the switch raises a
     * dialog whose positive button (button1) must be pressed before the change takes effect. The
     * main looper is idled before and after, so the dialog exists and its click is handled.
     */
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
        // The starting consent is reduced to 0 or 1, so 1 - before is the other value whatever
        // state the test starts in. For example, starting at 1, one toggle must give 0 and a
        // second toggle 1 again.
        int before = CoreFeatures.getConsentChoice() == 0 ? 0 : 1;
        toggleAndAgree(privacy);
        assertEquals(1 - before, CoreFeatures.getConsentChoice());
        toggleAndAgree(privacy);
        assertEquals(before, CoreFeatures.getConsentChoice());
    }

    @Test
    public void theSettingsUserExperienceRowShowsAndSetsTheAnalyticsSwitchThatThePrivacyPageShows() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        View row = settings.findViewById(settings.getResources().getIdentifier("preference_user_experience", "id", settings.getPackageName()));
        CompoundButton toggle = row.findViewById(settings.getResources().getIdentifier("sl_preference_switch", "id", settings.getPackageName()));
        assertTrue("on by default, as the analytics' switch", toggle.isChecked());
        // A click on the row turns the switch off at once, with no dialog. The next click, turning
        // it back on, goes through a dialog whose positive button must be pressed.
        row.performClick();
        assertFalse(a_2.b());
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a_2.b());

        // Pausing the settings activity now and resuming it later runs its resume path again, so
        // its row can show a change made on the privacy page.
        controller.pause();
        PrivacySettingActivity privacy = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        View privacyRow = privacy.findViewById(privacy.getResources().getIdentifier("preference_user_experience", "id", privacy.getPackageName()));
        CompoundButton privacyToggle = privacyRow.findViewById(privacy.getResources().getIdentifier("sl_preference_switch", "id", privacy.getPackageName()));
        assertTrue(privacyToggle.isChecked());
        // Turning the privacy page's switch off also asks for confirmation before a_2.b() reads
        // false.
        privacyToggle.setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a_2.b());
        controller.resume();
        assertFalse("the settings row after the privacy page turned it off", toggle.isChecked());
    }
}
