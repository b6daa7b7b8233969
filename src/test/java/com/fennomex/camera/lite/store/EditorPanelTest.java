package com.fennomex.camera.lite.store;

import static com.fennomex.camera.lite.store.StoreServer.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fennomex.camera.lite.cutout.CutEditActivity;
import com.fennomex.camera.lite.store.activity.StoreResDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** H4 the cut-out editor's material panel lists the server's materials of its tabs. */
@RunWith(RobolectricTestRunner.class)
public class EditorPanelTest {
    @Rule
    public final StoreServer server = new StoreServer();

    @Test
    public void theBackgroundPanelListsTheStoresBackgrounds() {
        com.fennomex.camera.lite.ad.AdTestSupport.grantAll();
        StoreResDetailActivity detail = StoreDetailTest.detailOf(3);
        detail.findViewById(R.id.store_detail_download).performClick();
        await(() -> detail.getDownloadButton().getStatus() == 2);
        detail.findViewById(R.id.store_detail_download).performClick();
        Intent editor = shadowOf(detail).getNextStartedActivity();
        Activity edit = Robolectric.buildActivity(CutEditActivity.class, editor).setup().get();
        await(() -> edit.findViewById(R.id.operationUiTabMenuAssetDragLayout) != null);
        // A background opens on the gallery page, for the photo to put on it; the user turns to "Online".
        View online = ((ViewGroup) edit.findViewById(R.id.operationUiTabMenuAssetDragLayout)
                .findViewById(R.id.tabLayout)).getChildAt(0);
        online.performClick();
        RecyclerView list = edit.findViewById(R.id.operationUiTabMenuAssetNoScrollViewPager).findViewById(R.id.recyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals("the first tab, Beach: its backgrounds", 3, list.getAdapter().getItemCount());
    }
}
