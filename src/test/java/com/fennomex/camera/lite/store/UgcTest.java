/*
 * Covers user-uploaded materials end to end against the per-test server: uploading, listing,
 * deleting, choosing pictures, searching topics and reporting. ask calls ServerApi.get and polls
 * until its callback fills a one-element array with either the response's data field or the
 * failure code, so tests can read the server's state directly. upload walks sign-in, gallery pick,
 * topic pick and confirm by building each started activity from the intent the previous page
 * recorded, then handing results back with receiveResult. The other tests start from what upload
 * returns, or from the shipped material 80011.
 */
package com.fennomex.camera.lite.store;

import static com.fennomex.camera.lite.square.SquareTest.find;
import static com.fennomex.camera.lite.store.StoreServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fennomex.camera.lite.activites.GalleryActivity;
import com.fennomex.camera.lite.feed.views.MaterialCardView;
import com.fennomex.camera.lite.materialugc.activities.MaterialReportActivity;
import com.fennomex.camera.lite.materialugc.activities.MaterialUploadActivity;
import com.fennomex.camera.lite.materialugc.activities.TopicPickActivity;
import com.fennomex.camera.lite.net.ServerApi;
import com.fennomex.camera.lite.square.activity.SquareMainActivity;
import com.fennomex.camera.lite.store.activity.StoreResDetailActivity;
import com.fennomex.camera.lite.store.data.bean.StoreMaterial;
import com.fennomex.camera.lite.usercenter.UserCenterActivity;
import com.google.android.material.tabs.TabLayout;

import org.ellalor.account.core.login.LoginCallback;
import org.ellalor.account.core.login.LoginHelper;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

/** Uploading a material, the square and the profile listing it, its owner deleting it, and reporting a material: each against the server. */
@RunWith(RobolectricTestRunner.class)
public class UgcTest {
    /**
     * Every test gets its own server and its own temporary state folder, so uploads do not carry
     * over between tests.
     */
    @Rule
    public final StoreServer server = new StoreServer();

    /** What a server path answers now ("data"). */
    static Object ask(String server, String path) {
        // A one-element array lets the anonymous callback store the answer that the method
        // returns.
        Object[] answer = {null};
        ServerApi.get(org.robolectric.RuntimeEnvironment.getApplication(), server, path, null, new ServerApi.Callback() {
            public void onSuccess(JSONObject response) {
                // If the response has no data field, opt gives null, so await keeps waiting until
                // its limit and null is returned.
                answer[0] = response.opt("data");
            }

            public void onFailure(int code) {
                // A failure stores the Integer code, so a caller that casts the answer to
                // JSONObject gets a ClassCastException rather than data.
                answer[0] = code;
            }
        });
        // If neither callback runs within await's ten seconds, the method returns null.
        await(() -> answer[0] != null);
        return answer[0];
    }

    /** Signs in, then uploads the pictures ticked in the gallery's Camera album under the first topic offered; returns the uploader's list. */
    private static JSONArray upload(String... pictures) throws Exception {
        // The pictures are installed first, because the gallery opened below must already list
        // them.
        com.fennomex.camera.lite.camera.PhotoLibrary.install(pictures);
        // The chooser's selection a previous test's gallery left behind (its destroy clears it).
        com.fennomex.camera.lite.gallery.picture.SelectionManager.getInstance().clear();
        // Both storage permissions are granted to the application before the upload and gallery
        // pages are built.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        MaterialUploadActivity page = Robolectric.buildActivity(MaterialUploadActivity.class).setup().get();
        boolean[] in = {false};
        // Signs in through the account helper with login type 3. Only success sets the flag, so a
        // failed sign-in shows up as await timing out and the later steps failing.
        LoginHelper.Factory.create(page, 3).login(new LoginCallback() {
            public void onLoginStart(int type) {
            }

            public void onLoginFinish() {
            }

            public void onLoginFailed(int errorCode, String msg) {
            }

            public void onLoginCancel(int type) {
            }

            public void onLoginSuccess(org.ellalor.account.core.model.Account account) {
                in[0] = true;
            }
        });
        await(() -> in[0]);
        ((RecyclerView) page.findViewById(R.id.material_pic_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the first picture tile records an intent for the gallery, and the gallery is
        // built from that intent.
        Intent pick = shadowOf(page).getNextStartedActivity();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, pick).setup().get();
        // Opens the Camera album grid directly; the album is identified by the hash code of the
        // lower-cased absolute path of the public DCIM/Camera folder.
        gallery.showGridFragment("Camera", new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DCIM), "Camera").getAbsolutePath().toLowerCase().hashCode(), false, false, 0, null);
        await(() -> gallery.findViewById(R.id.galleryGrid) != null && ((RecyclerView) gallery.findViewById(R.id.galleryGrid)).getChildCount() > 0);
        // Ticks the first pictures.length cells in grid order, so the album must show at least
        // that many laid-out cells.
        for (int i = 0; i < pictures.length; i++) ((RecyclerView) gallery.findViewById(R.id.galleryGrid)).getChildAt(i).performClick();
        gallery.findViewById(R.id.fl_done_layout).performClick();
        // The gallery's result is given back to the upload page as the answer to its pick intent.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        page.findViewById(R.id.topic_container).performClick();
        Intent topicIntent = shadowOf(page).getNextStartedActivity();
        TopicPickActivity topics = Robolectric.buildActivity(TopicPickActivity.class, topicIntent).setup().get();
        await(() -> ((ViewGroup) topics.findViewById(R.id.topic_recommend_fl)).getChildCount() > 0);
        ((View) topics.findViewById(R.id.topic_tag_tv).getParent()).performClick();
        shadowOf(page).receiveResult(topicIntent, Activity.RESULT_OK, shadowOf(topics).getResultIntent());
        assertEquals("the topic row shows the topic", "Beach", ((TextView) page.findViewById(R.id.topic_container)
                .findViewById(R.id.topic_name)).getText().toString());
        // The confirm button must read Upload before it is tapped.
        assertEquals("Upload", ((TextView) page.findViewById(R.id.upload_confirm)).getText().toString());
        page.findViewById(R.id.upload_confirm).performClick();
        // Polls the uploader's list on the server until its total covers every picture sent; each
        // ask inside this wait runs a nested await of its own.
        await(() -> ((JSONObject) ask("community", "material/mine")).optInt("total") >= pictures.length);
        // For example, uploading red and blue gives two items.
        return ((JSONObject) ask("community", "material/mine")).getJSONArray("items");
    }

    @Test
    public void anUploadedMaterialShowsInTheUploadersListAndTheStore() throws Exception {
        JSONArray mine = upload("stubs/localserver/data/files/red.png", "stubs/localserver/data/files/blue.png");
        assertEquals(2, mine.length());
        // 8001 is the topic that upload picked.
        assertEquals("the first topic picked", 8001, mine.getJSONObject(0).getInt("topic_id"));
        // The second uploaded item's id must appear in that topic's store listing.
        assertTrue(ask("store", "store_materials?category_id=800000&topic_id=8001").toString()
                .contains("\"id\":" + mine.getJSONObject(1).getLong("id")));
    }

    @Test
    public void theOwnerDeletesTheirMaterialFromItsDetailPage() throws Exception {
        StoreMaterial own = StoreMaterial.fromJson(upload("stubs/localserver/data/files/red.png").getJSONObject(0));
        // A bare Activity is used only to launch the detail page, which is then built from the
        // recorded intent.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        StoreResDetailActivity.launchWithOwner(app, "my_profile", "", own, true);
        StoreResDetailActivity detail = Robolectric.buildActivity(StoreResDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The more button opens a popup whose first entry starts the deletion, and the deletion is
        // confirmed in an AlertDialog.
        detail.findViewById(R.id.tv_more).performClick();
        ((ViewGroup) shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(detail::isFinishing);
        // After the deletion the server lists none of this owner's materials.
        assertEquals(0, ((JSONObject) ask("community", "material/mine")).optInt("total"));
    }

    @Test
    public void theSquareAndTheProfileShowUploadedMaterialsOnTheirCardsAndTheOwnerDeletesOne() throws Exception {
        upload("stubs/localserver/data/files/red.png", "stubs/localserver/data/files/blue.png", "stubs/localserver/data/files/green.png");
        // A feed another test loaded stays in the process's repository.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.fennomex.camera.lite.feed.data.FeedDataRepo.class, "instance", null);
        SquareMainActivity square = Robolectric.buildActivity(SquareMainActivity.class).setup().get();
        // The square's feed loads asynchronously; find searches the whole view tree for a material
        // card.
        await(() -> find(square.getWindow().getDecorView(), MaterialCardView.class) != null);
        assertNotNull("the square lists a material", find(square.getWindow().getDecorView(), MaterialCardView.class));

        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        await(() -> centre.findViewById(R.id.tab_layout) != null);
        ((TabLayout) centre.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The second page of the profile's pager is the materials list; it is cast to RecyclerView
        // further down.
        ViewGroup materials = (ViewGroup) ((ViewGroup) centre.findViewById(R.id.view_pager)).getChildAt(1);
        // All three uploads must show before one is deleted.
        await(() -> materials.getChildCount() == 3);
        MaterialCardView card = (MaterialCardView) materials.getChildAt(0);
        card.findViewById(R.id.more_btn).performClick();
        ((ViewGroup) shadowOf(centre.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView list = (RecyclerView) materials;
        // The list must shrink by exactly one item after the confirmed deletion.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            // position is copied into an effectively final variable so that the lambda can capture
            // it.
            int position = i;
            // Each remaining card is scrolled into view so that its view holder exists before its
            // visibility is checked.
            list.scrollToPosition(position);
            await(() -> list.findViewHolderForAdapterPosition(position) != null);
            assertEquals("the remaining cards show", View.VISIBLE, list.findViewHolderForAdapterPosition(position).itemView.getVisibility());
        }
        assertEquals("the tab counts them", "2", ((TextView) ((TabLayout) centre.findViewById(R.id.tab_layout)).getTabAt(1)
                .getCustomView().findViewById(R.id.my_artifact_num)).getText().toString());
        // The server agrees: two materials are left.
        assertEquals(2, ((JSONObject) ask("community", "material/mine")).optInt("total"));
    }

    @Test
    public void removingOneOfTenPicturesBringsBackTheMoreTile() {
        // Built without signing in, because this test only works with the local picture list.
        MaterialUploadActivity page = Robolectric.buildActivity(MaterialUploadActivity.class).setup().get();
        RecyclerView pics = page.findViewById(R.id.material_pic_view);
        ((com.fennomex.camera.lite.materialugc.views.MaterialPicPreview) pics).setPics(
                Collections.nCopies(10, "stubs/localserver/data/files/red.png"));
        await(() -> pics.getChildCount() > 0);
        // The observer starts from the current item count and applies each insert and remove
        // notice. Removing one of ten pictures (−1) and adding the more tile (+1) must leave it at
        // 10, the real count.
        int[] announced = {pics.getAdapter().getItemCount()};
        pics.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onItemRangeInserted(int start, int count) { announced[0] += count; }
            public void onItemRangeRemoved(int start, int count) { announced[0] -= count; }
        });
        // A long press shows the delete control on the tile.
        pics.getChildAt(0).performLongClick();
        pics.getChildAt(0).findViewById(R.id.preview_delete).performClick();
        // The wait lasts until the layout pass after the removal has run.
        await(() -> !pics.isLayoutRequested());
        assertEquals("9 pictures and the more tile", 10, pics.getAdapter().getItemCount());
        assertEquals("the list was told of the more tile", 10, announced[0]);
    }

    @Test
    public void theTopicPickerFindsATopicByPartOfItsName() {
        TopicPickActivity topics = Robolectric.buildActivity(TopicPickActivity.class).setup().get();
        // Searching starts only after the recommended tags have loaded, so the test can check that
        // the results replace them.
        await(() -> ((ViewGroup) topics.findViewById(R.id.topic_recommend_fl)).getChildCount() > 0);
        ((TextView) topics.findViewById(R.id.search_text_input_edt)).setText("bea");
        RecyclerView results = topics.findViewById(R.id.topic_search_result_rv);
        // Typing alone triggers the search; the partial "bea" must match exactly one topic.
        await(() -> results.getChildCount() == 1);
        assertEquals("Beach", ((TextView) results.getChildAt(0).findViewById(R.id.topic_search_result_item_tv)).getText().toString());
        // The recommended tags must no longer be on screen.
        assertFalse("the recommended tags give way to the results", topics.findViewById(R.id.topic_recommend_fl).isShown());
    }

    @Test
    public void aReportNeedsAReasonAndTakesTheMaterialOut() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // Reports material 80011, the free Blue sea, with the store detail page as its source.
        MaterialReportActivity.start(app, 80011, "store_asset_detail_page");
        MaterialReportActivity report = Robolectric.buildActivity(MaterialReportActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        StoreServer.submitReport(report);
        // The trailing comma makes the check match id 80011 exactly, not a longer id that starts
        // with it.
        assertFalse(ask("store", "store_materials?category_id=800000").toString().contains("\"id\":80011,"));
    }
}
