/*
 * Tests the cut-out editor's material panel, reached through the store detail page of item 3. It
 * covers listing the server's stickers and smart-crop backgrounds, applying one to the canvas,
 * unlocking a priced sticker with coins, and the background panel's topic tabs. The editor helper
 * downloads the item and then clicks the same button again to start the editor. The online helper
 * picks a bottom tab by its label, opens that tab's first sub-tab, and waits at least 1.5 s for a
 * non-empty list. The class runs with Robolectric's native graphics mode.
 */
package com.fennomex.camera.lite.store;

import static com.fennomex.camera.lite.store.StoreServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennomex.camera.lite.credit.CreditManager;
import com.fennomex.camera.lite.credit.CreditStorage;
import com.fennomex.camera.lite.cutout.CutEditActivity;
import com.fennomex.camera.lite.sticker.StickerView;
import com.fennomex.camera.lite.store.activity.StoreResDetailActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The cut-out editor's material panel lists the server's materials of its tabs; a tap downloads and applies one (a priced one once unlocked with coins). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorPanelTest {
    @Rule
    public final StoreServer server = new StoreServer();

    /** The cut-out editor as the store's background detail opens it. */
    private static Activity editor() {
        // The first click starts the download. After the button reports status 2, a second click
        // on the same button starts the editor.
        com.fennomex.camera.lite.ad.AdTestSupport.grantAll();
        StoreResDetailActivity detail = StoreDetailTest.detailOf(3);
        detail.findViewById(R.id.store_detail_download).performClick();
        await(() -> detail.getDownloadButton().getStatus() == 2);
        detail.findViewById(R.id.store_detail_download).performClick();
        Intent editor = shadowOf(detail).getNextStartedActivity();
        Activity edit = Robolectric.buildActivity(CutEditActivity.class, editor).setup().get();
        // The editor's asset panel appears only after setup, so the helper waits for it.
        await(() -> edit.findViewById(R.id.operationUiTabMenuAssetDragLayout) != null);
        return edit;
    }

    /** The online page's grid of the editor's tab named so (the bottom bar's label), with its materials laid out on the panel. */
    private static RecyclerView online(Activity edit, String tab) {
        // Clicks every touchable group whose second child is a TextView with the tab's label, not
        // only the first one.
        for (View v : edit.getWindow().getDecorView().getTouchables()) {
            if (v instanceof ViewGroup && ((ViewGroup) v).getChildAt(1) instanceof TextView
                    && tab.contentEquals(((TextView) ((ViewGroup) v).getChildAt(1)).getText())) v.performClick();
        }
        ((ViewGroup) edit.findViewById(R.id.operationUiTabMenuAssetDragLayout).findViewById(R.id.tabLayout)).getChildAt(0).performClick();
        long until = System.currentTimeMillis() + 1500; // the server's categories after the cached ones
        RecyclerView[] list = {null};
        // Each poll needs all three conditions: the 1.5 s have passed, the pager holds a
        // RecyclerView, and its adapter has items.
        await(() -> System.currentTimeMillis() > until && (list[0] = edit.findViewById(R.id.operationUiTabMenuAssetNoScrollViewPager)
                .findViewById(R.id.recyclerView)) != null && list[0].getAdapter().getItemCount() > 0);
        return list[0];
    }

    @Test
    public void theStickerAndImportTabsListTheStoresMaterialsAndATapAppliesOne() {
        Activity edit = editor();
        StickerView canvas = edit.findViewById(R.id.sticker_preview);
        // Counting before the tap keeps the check independent of stickers already on the canvas.
        int stickers = canvas.getStickerList().size();
        RecyclerView list = online(edit, "Sticker");
        assertEquals("Hearts: its title and 2 stickers", 3, list.getAdapter().getItemCount());
        // Position 1 is the first sticker after the title row at position 0.
        View heart = list.findViewHolderForAdapterPosition(1).itemView;
        // getLocalVisibleRect returns true only if some part of the item is on screen.
        assertTrue("the red heart shows on the panel", heart.getLocalVisibleRect(new Rect()));
        heart.performClick();
        await(() -> canvas.getStickerList().size() > stickers);
        assertEquals("the red heart is on the canvas", stickers + 1, canvas.getStickerList().size());

        list = online(edit, "Smart crop"); // opened again (the editor opened on it): the cached categories, then the server's
        assertEquals("Beach's 3 backgrounds to cut out", 3, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> edit.findViewById(R.id.crop_preview) != null && edit.findViewById(R.id.crop_preview).isShown());
        assertTrue("the smart crop opens on it", edit.findViewById(R.id.crop_preview).isShown());
    }

    @Test
    public void aPricedStickerDownloadsOnlyOnceUnlockedWithCoins() {
        Activity edit = editor();
        CreditStorage.instance.deductCredit(-CreditManager.getCreditAmount());
        StickerView canvas = edit.findViewById(R.id.sticker_preview);
        int stickers = canvas.getStickerList().size();
        // Position 2 is the second sticker after the title row.
        View pink = online(edit, "Sticker").findViewHolderForAdapterPosition(2).itemView; // Pink heart, 10 coins
        pink.performClick();
        // The tap on a priced sticker must show the unlock dialog rather than add the sticker.
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue("asks to unlock", unlock != null && unlock.isShowing());
        unlock.findViewById(R.id.unlock_btn).performClick(); // no coins yet
        // Nothing changes here that the test could wait for, so it waits a fixed 2 s before
        // checking that no sticker was added.
        long until = System.currentTimeMillis() + 2000;
        await(() -> System.currentTimeMillis() > until);
        assertEquals("still locked, nothing added", stickers, canvas.getStickerList().size());
        CreditStorage.instance.deductCredit(100); // the user earns coins
        // The balance is read after the earning step, so the price check is relative: the unlock
        // must cost exactly 10.
        int coins = CreditManager.getCreditAmount();
        pink.performClick();
        // The second tap opens a new dialog, so the test reads the latest one again.
        ShadowDialog.getLatestDialog().findViewById(R.id.unlock_btn).performClick();
        await(() -> canvas.getStickerList().size() > stickers);
        assertEquals("the pink heart is on the canvas", stickers + 1, canvas.getStickerList().size());
        assertEquals(coins - 10, CreditManager.getCreditAmount());
    }

    @Test
    public void theBackgroundPanelListsTheStoresBackgrounds() {
        Activity edit = editor();
        // A background opens on the gallery page, for the photo to put on it; the user turns to "Online".
        View online = ((ViewGroup) edit.findViewById(R.id.operationUiTabMenuAssetDragLayout)
                .findViewById(R.id.tabLayout)).getChildAt(0);
        online.performClick();
        RecyclerView list = edit.findViewById(R.id.operationUiTabMenuAssetNoScrollViewPager).findViewById(R.id.recyclerView);
        // The list fills from the server, so the test waits for a non-empty adapter.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals("the first tab, Beach: its backgrounds", 3, list.getAdapter().getItemCount());
        // The return value isn't needed; the call only switches to the Background tab's Online
        // page.
        online(edit, "Background"); // the Background tab's own Online page
        TabLayout tabs = edit.findViewById(R.id.operationUiTabMenuAssetNoScrollViewPager).findViewById(R.id.tablayout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_item_title)).getText()).append(',');
        }
        // Each title is followed by a comma, so two topics give "Beach,City,".
        assertEquals("the tabs: the background category's topics, not the store's categories", "Beach,City,", titles.toString());
    }
}
