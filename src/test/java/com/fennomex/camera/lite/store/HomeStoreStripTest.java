package com.fennomex.camera.lite.store;

import static com.fennomex.camera.lite.store.StoreServer.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.fennomex.camera.lite.activites.HomeActivity;
import com.fennomex.camera.lite.ad.AdTestSupport;
import com.fennomex.camera.lite.store.activity.SolidStoreActivity;
import com.fennomex.camera.lite.store.activity.StoreResDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A10 the home's store strip lists the store's materials; a tile opens its detail, the title the store. */
@RunWith(RobolectricTestRunner.class)
public class HomeStoreStripTest {
    @Rule
    public final StoreServer server = new StoreServer();

    @Test
    public void theStripOpensAMaterialsDetailAndTheStore() {
        AdTestSupport.grantAll();
        RuntimeEnvironment.getApplication().getSharedPreferences("feed_config", 0).edit().putBoolean("feed_enable", false).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> StoreTest.count(home, R.id.home_store_list_view) > 1);
        RecyclerView strip = home.findViewById(R.id.home_store_list_view);
        AdTestSupport.started();
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        home.findViewById(R.id.home_store_title_layout).performClick();
        assertEquals(SolidStoreActivity.class.getName(), shadowOf(home.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(StoreResDetailActivity.class.getName(), shadowOf(home.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
