/*
 * Checks two paths that start a SENDTO intent whose mailto data names the feed_back_email string:
 * the settings page's feedback row and the rate dialog's dislike button. assertMailToFeedback
 * takes the application's next started activity, so each check must come right after the click
 * that caused it.
 */
package com.fennomex.camera.lite.activites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.rate.RateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Settings' feedback row and the rate dialog's dislike both write to the feedback address. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void assertMailToFeedback() {
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + app.getString(R.string.feed_back_email), mail.getDataString());
    }

    @Test
    public void feedbackAndDislikeMailTheFeedbackAddress() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Idling one second lets the work that setup posted run before the row is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settings.findViewById(R.id.preference_feedback).performClick();
        assertMailToFeedback();

        FragmentActivity shared = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // show adds the rate dialog as a fragment, and idling the main looper commits it so that
        // get(0) finds it.
        RateManager.getInstance().show(shared, "share_page");
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is taken as the first fragment of the freshly built host activity.
        shared.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_dislike).performClick();
        assertMailToFeedback();
    }
}
