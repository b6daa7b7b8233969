/*
 * Tests the community square and its sharing. The square lists missions and works from the
 * StoreServer rule's server, and a pull-to-refresh loads them again. A work card's share starts a
 * chooser whose text contains a file link. A mission's share sends its name and a link built from
 * the community server property. The find helper locates views by type, and open builds the square
 * and waits for both kinds of server content.
 */
package com.fennomex.camera.lite.square;

import static com.fennomex.camera.lite.store.StoreServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennomex.camera.lite.square.activity.SquareMainActivity;
import com.fennomex.camera.lite.square.views.MomentCardView;
import com.fennomex.camera.lite.store.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The community square against the server, and a work's and a mission's share. */
@RunWith(RobolectricTestRunner.class)
public class SquareTest {
    @Rule
    public final StoreServer server = new StoreServer();

    /**
     * A depth-first search that checks a view before its children, in child order. It returns the
     * first match, or null. For a view that isn't a ViewGroup the loop never runs.
     */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static SquareMainActivity open() {
        SquareMainActivity square = Robolectric.buildActivity(SquareMainActivity.class).setup().get();
        // Missions and works arrive separately from the server, so the wait needs both a moment
        // card and a mission name.
        await(() -> find(square.getWindow().getDecorView(), MomentCardView.class) != null
                && square.findViewById(R.id.mission_name) != null);
        return square;
    }

    @Test
    public void theSquareListsMissionsAndWorksAndPullToRefreshReloads() throws Exception {
        SquareMainActivity square = open();
        assertEquals("Summer cut-out", ((TextView) square.findViewById(R.id.mission_name)).getText().toString());
        SwipeRefreshLayout refresh = find(square.getWindow().getDecorView(), SwipeRefreshLayout.class);
        assertFalse("the loaded feed stopped the spinner", refresh.isRefreshing());
        // The test reads the private mListener field by reflection to start a refresh without a
        // swipe gesture. This depends on the library keeping that field name.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((ViewGroup) square.findViewById(R.id.mission_list_parent)).removeAllViews();
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The listener must turn the spinner on at once, before any answer arrives.
        assertTrue(refresh.isRefreshing());
        await(() -> !refresh.isRefreshing() && ((ViewGroup) square.findViewById(R.id.mission_list_parent)).getChildCount() > 0);
        assertNotNull("the missions came again", square.findViewById(R.id.mission_name));
    }

    @Test
    public void aWorksShareOpensTheShareSheetWithIt() {
        SquareMainActivity square = open();
        Intent[] started = {null};
        // Taps closer together than the app's click throttle (which outlives a test) are dropped.
        await(() -> {
            // Clicks again on each poll until an intent is recorded. getNextStartedActivity
            // removes the intent it returns.
            find(square.getWindow().getDecorView(), MomentCardView.class).findViewById(R.id.share_btn).performClick();
            return (started[0] = shadowOf(square).getNextStartedActivity()) != null;
        });
        Intent chooser = started[0];
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/files/"));
    }

    @Test
    public void aMissionsShareSendsItsNameAndLink() {
        Intent detail = new Intent().putExtra("extra_m_id", 701L);
        android.app.Activity mission = Robolectric.buildActivity(
                com.fennomex.camera.lite.square.activity.MissionDetailActivity.class, detail).setup().get();
        Intent[] started = {null};
        await(() -> {
            mission.findViewById(R.id.iv_share).performClick();
            return (started[0] = shadowOf(mission).getNextStartedActivity()) != null;
        });
        Intent send = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        // The expected link uses the same system property as the app, so it matches whatever
        // community server address the test setup provides.
        assertEquals("Join the Summer cut-out mission: " + System.getProperty("fennomex.server.community") + "/mission?id=701",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
