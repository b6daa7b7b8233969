package com.fennomex.camera.lite.store;

import static com.fennomex.camera.lite.store.StoreServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennomex.camera.lite.cutout.CutEditActivity;
import com.fennomex.camera.lite.sticker.StickerView;
import com.fennomex.camera.lite.store.activity.StoreResDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** H4 the cut-out editor's material panel lists the server's materials of its tabs; a tap downloads and applies one. */
@RunWith(RobolectricTestRunner.class)
public class EditorPanelTest {
    @Rule
    public final StoreServer server = new StoreServer();

    /** The cut-out editor as the store's background detail opens it. */
    private static Activity editor() {
        com.fennomex.camera.lite.ad.AdTestSupport.grantAll();
        StoreResDetailActivity detail = StoreDetailTest.detailOf(3);
        detail.findViewById(R.id.store_detail_download).performClick();
        await(() -> detail.getDownloadButton().getStatus() == 2);
        detail.findViewById(R.id.store_detail_download).performClick();
        Intent editor = shadowOf(detail).getNextStartedActivity();
        Activity edit = Robolectric.buildActivity(CutEditActivity.class, editor).setup().get();
        await(() -> edit.findViewById(R.id.operationUiTabMenuAssetDragLayout) != null);
        return edit;
    }

    /** The online page's grid of the editor's tab named so (the bottom bar's label), with its materials. */
    private static RecyclerView online(Activity edit, String tab) {
        for (View v : edit.getWindow().getDecorView().getTouchables()) {
            if (v instanceof ViewGroup && ((ViewGroup) v).getChildAt(1) instanceof TextView
                    && tab.contentEquals(((TextView) ((ViewGroup) v).getChildAt(1)).getText())) v.performClick();
        }
        ((ViewGroup) edit.findViewById(R.id.operationUiTabMenuAssetDragLayout).findViewById(R.id.tabLayout)).getChildAt(0).performClick();
        long until = System.currentTimeMillis() + 1500; // the server's categories after the cached ones
        RecyclerView[] list = {null};
        await(() -> System.currentTimeMillis() > until && (list[0] = edit.findViewById(R.id.operationUiTabMenuAssetNoScrollViewPager)
                .findViewById(R.id.recyclerView)) != null && list[0].getAdapter().getItemCount() > 0);
        list[0].measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list[0].layout(0, 0, 320, 400);
        return list[0];
    }

    @Test
    public void theStickerAndImportTabsListTheStoresMaterialsAndATapAppliesOne() {
        Activity edit = editor();
        StickerView canvas = edit.findViewById(R.id.sticker_preview);
        int stickers = canvas.getStickerList().size();
        RecyclerView list = online(edit, "Sticker");
        assertEquals("Hearts: its title and 2 stickers", 3, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> canvas.getStickerList().size() > stickers);
        assertEquals("the red heart is on the canvas", stickers + 1, canvas.getStickerList().size());

        list = online(edit, "Smart crop"); // opened again (the editor opened on it): the cached categories, then the server's
        assertEquals("Beach's 3 backgrounds to cut out", 3, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> edit.findViewById(R.id.crop_preview) != null && edit.findViewById(R.id.crop_preview).isShown());
        assertTrue("the smart crop opens on it", edit.findViewById(R.id.crop_preview).isShown());
    }

    @Test
    public void theBackgroundPanelListsTheStoresBackgrounds() {
        Activity edit = editor();
        // A background opens on the gallery page, for the photo to put on it; the user turns to "Online".
        View online = ((ViewGroup) edit.findViewById(R.id.operationUiTabMenuAssetDragLayout)
                .findViewById(R.id.tabLayout)).getChildAt(0);
        online.performClick();
        RecyclerView list = edit.findViewById(R.id.operationUiTabMenuAssetNoScrollViewPager).findViewById(R.id.recyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals("the first tab, Beach: its backgrounds", 3, list.getAdapter().getItemCount());
    }
}
