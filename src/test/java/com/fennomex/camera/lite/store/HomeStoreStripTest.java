/*
 * Tests the home screen's store strip and its feed, which are switched by the "feed_enable" flag
 * in the "feed_config" preferences. The strip test turns the feed off, clicks the first tile and
 * then the strip's title, and checks the two started activities. feedHome turns the feed on,
 * clears the feed repository's static instance and returns the new home's root view. The shows
 * helper then searches that view for a moment card.
 */
package com.fennomex.camera.lite.store;

import static com.fennomex.camera.lite.store.StoreServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fennomex.camera.lite.activites.HomeActivity;
import com.fennomex.camera.lite.ad.AdTestSupport;
import com.fennomex.camera.lite.square.views.MomentCardView;
import com.fennomex.camera.lite.store.activity.SolidStoreActivity;
import com.fennomex.camera.lite.store.activity.StoreResDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home's store strip lists the store's materials; a tile opens its detail, the title the store; its feed lists the server's works. */
@RunWith(RobolectricTestRunner.class)
public class HomeStoreStripTest {
    @Rule
    public final StoreServer server = new StoreServer();

    @Test
    public void theStripOpensAMaterialsDetailAndTheStore() {
        AdTestSupport.grantAll();
        // commit writes the flag at once, before HomeActivity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("feed_config", 0).edit().putBoolean("feed_enable", false).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The strip fills from the server, so the test waits until it holds more than one item.
        await(() -> StoreTest.count(home, R.id.home_store_list_view) > 1);
        RecyclerView strip = home.findViewById(R.id.home_store_list_view);
        AdTestSupport.started();
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        home.findViewById(R.id.home_store_title_layout).performClick();
        // The first intent read back is the store opened by the title. The second is the detail
        // opened by the tile.
        assertEquals(SolidStoreActivity.class.getName(), shadowOf(home.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(StoreResDetailActivity.class.getName(), shadowOf(home.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Searches the children first, then the view itself. It returns true if any view in the
     * subtree is of the type.
     */
    private static boolean shows(View view, Class<?> type) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), type)) return true;
        }
        return type.isInstance(view);
    }

    /** The feed home, its feed on, as the window's root view. */
    public static View feedHome() {
        AdTestSupport.grantAll();
        // A feed another test loaded stays in the process's repository, as does another test's feed switch.
        RuntimeEnvironment.getApplication().getSharedPreferences("feed_config", 0).edit().putBoolean("feed_enable", true).commit();
        // Clears the repository's static instance field, so this home does not reuse an earlier
        // test's repository.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.fennomex.camera.lite.feed.data.FeedDataRepo.class, "instance", null);
        return Robolectric.buildActivity(HomeActivity.class).setup().get().getWindow().getDecorView();
    }

    @Test
    public void theFeedListsTheServersWorks() {
        View root = feedHome();
        // Moment cards appear only after the server's feed loads.
        await(() -> shows(root, MomentCardView.class));
        assertTrue("the server's moment", shows(root, MomentCardView.class));
    }
}
