/*
 * Exercises the store's main page, its search box and a topic's page against the per-test server.
 * openStore builds SolidStoreActivity and waits until the pager has an adapter and the first list
 * shows rows. count reads an adapter's item count and gives zero while the list or adapter is
 * missing, so it can be polled before the page is built. The expected counts come from the
 * server's shipped data: four categories, and a background page with two topics and their title
 * rows.
 */
package com.fennomex.camera.lite.store;

import static com.fennomex.camera.lite.store.StoreServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fennomex.camera.lite.store.activity.SolidStoreActivity;
import com.fennomex.camera.lite.store.activity.SolidStoreTopicMoreActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Browsing the store (one page a category, search), and a topic's page from its "more". */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    /**
     * Each test gets its own server, and before it starts, the rule clears the store's cached
     * answers from earlier tests.
     */
    @Rule
    public final StoreServer server = new StoreServer();

    static int count(Activity activity, int recyclerId) {
        RecyclerView list = activity.findViewById(recyclerId);
        // This returns 0 instead of throwing while the list or its adapter is still missing, so
        // await can poll it from the start.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static SolidStoreActivity openStore() {
        SolidStoreActivity store = Robolectric.buildActivity(SolidStoreActivity.class).setup().get();
        ViewPager pager = store.findViewById(R.id.store_view_pager);
        // Answers arrive on other threads; the wait ends once the pager has its adapter and the
        // list in the current page has at least one row.
        await(() -> pager.getAdapter() != null && count(store, R.id.recycler_view) > 0);
        return store;
    }

    @Test
    public void theStoreShowsOnePageACategoryWithItsTopicsAndMaterials() {
        openStore();
        SolidStoreActivity again = openStore(); // the cached answer first, then the server's
        // Four pages, one for each category the server lists.
        assertEquals(4, ((ViewPager) again.findViewById(R.id.store_view_pager)).getAdapter().getCount());
        // Backgrounds: the topics Beach (3 materials) and City (2), each under its title row.
        assertEquals(7, count(again, R.id.recycler_view));
        // The progress bar inside the load-error view must be gone once data is shown.
        assertEquals("the spinner ends", View.GONE, again.getLoadErrorView().findViewById(R.id.m_progressBar).getVisibility());
    }

    /** A finger on the view, where the screen shows it. */
    private static void touch(Activity activity, int id) {
        com.fennomex.camera.lite.Finger.tap(activity.findViewById(id));
        // A second of idling lets the tap's effect, such as the search box opening, finish before
        // the next step.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void theSearchBoxSendsTheTypedKeywordAndShowsTheResults() {
        SolidStoreActivity store = openStore();
        touch(store, R.id.search_icon_view);
        ((EditText) store.findViewById(R.id.search_box_edit_view)).setText("star");
        // Tapping the icon inside the box sends the typed keyword.
        touch(store, R.id.search_box_icon_view);
        RecyclerView results = store.findViewById(R.id.search_box_content_view);
        // This waits for laid-out children, not only adapter items, because the assertion below
        // inspects views.
        await(() -> results.getChildCount() > 0);
        assertEquals("Gold star and Green star", 2, count(store, R.id.search_box_content_view));
        // The item count alone could pass with the list hidden, so this also needs two laid-out
        // children, a second one with width, and the list on screen.
        assertTrue("shown", results.getChildCount() == 2 && results.getChildAt(1).getWidth() > 0 && results.isShown());
    }

    @Test
    public void aTopicsMoreOpensTheTopicsPage() {
        SolidStoreActivity store = openStore();
        // findViewById finds the first topic's "more", which is Beach's, as the count of 3 below
        // expects.
        store.findViewById(R.id.store_topic_more).performClick();
        Intent intent = shadowOf(store).getNextStartedActivity();
        assertEquals(SolidStoreTopicMoreActivity.class.getName(), intent.getComponent().getClassName());
        Activity topic = Robolectric.buildActivity(SolidStoreTopicMoreActivity.class, intent).setup().get();
        // The topic's materials load asynchronously, so the page is polled until its list has
        // items.
        await(() -> count(topic, R.id.recycler_view) > 0);
        assertEquals("Beach's materials", 3, count(topic, R.id.recycler_view));
        // All three rows must be laid out, not only present in the adapter.
        assertEquals("shown", 3, ((RecyclerView) topic.findViewById(R.id.recycler_view)).getChildCount());
    }

    @Test
    public void scrollingToTheEndAsksTheNextPageAndAddsNothingTwice() {
        SolidStoreActivity store = openStore();
        RecyclerView list = store.findViewById(R.id.recycler_view);
        // Scrolls well past the end of the list so that the page asks for its next page.
        list.scrollBy(0, 5000);
        // await has no clock condition of its own; a deadline one second ahead keeps it idling the
        // looper that long, so an answer to the next-page request has time to land.
        long until = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > until);
        // Still 7: the server has nothing further, and the extra request must not append the same
        // rows a second time.
        assertEquals(7, count(store, R.id.recycler_view));
        View error = ((View) list.getParent()).findViewById(R.id.rl_error);
        // Reaching the end must not show the error row.
        assertEquals("the end is no error", View.GONE, error.getVisibility());
    }
}
