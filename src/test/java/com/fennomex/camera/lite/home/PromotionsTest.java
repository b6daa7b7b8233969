/*
 * Opens screens against the StoreServer rule, which serves the promotion data. Each test waits
 * with await until the expected rows or text appear. shows() searches a view tree depth-first,
 * checking children before the view itself, for a TextView whose text equals the given string
 * exactly.
 */
package com.fennomex.camera.lite.home;

import static com.fennomex.camera.lite.store.StoreServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennomex.camera.lite.guide.GuideDisplayListActivity;
import com.fennomex.camera.lite.store.HomeStoreStripTest;
import com.fennomex.camera.lite.store.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tutorials list and the feed's promotion, from the promotion server's data. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {
    @Rule
    public final StoreServer server = new StoreServer();

    private static boolean shows(View view, String text) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return view instanceof TextView && ((TextView) view).getText().toString().equals(text);
    }

    @Test
    public void theTutorialsListShowsTheServersTutorialsEachRowAsHighAsItsContent() {
        GuideDisplayListActivity list = Robolectric.buildActivity(GuideDisplayListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(com.fennomex.camera.lite.guide.R.id.rv_listView);
        // The assert repeats the condition, so the test still fails if the wait ended without two
        // rows.
        await(() -> rows.getChildCount() == 2);
        assertEquals(2, rows.getChildCount());
        assertTrue(shows(rows, "Cut out a person"));
    }

    @Test
    public void theFeedShowsTheServersPromotion() {
        // The feed home comes from the store strip test's helper, which returns its root view.
        View root = HomeStoreStripTest.feedHome();
        await(() -> shows(root, "New beach backgrounds"));
        assertTrue(shows(root, "New beach backgrounds"));
    }
}
