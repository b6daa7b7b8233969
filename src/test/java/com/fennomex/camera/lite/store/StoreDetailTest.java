/*
 * Drives the store's material detail page against the in-process server that the StoreServer rule
 * starts for each test. Each test reaches a StoreResDetailActivity, either through detailOf, which
 * opens the store and clicks a row of its first list, or by building the intent itself. It then
 * taps the download button and uses await to idle the main looper until the button reports status
 * 2. Finally it checks the file written under the app's files folder and the activity that a
 * second tap starts. The face-swap test goes on into the face-swap editor and checks pixels of its
 * result, and the priced test drives the coin balance and the unlock dialog.
 */
package com.fennomex.camera.lite.store;

import static com.fennomex.camera.lite.store.StoreServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.fennomex.camera.lite.credit.CreditManager;
import com.fennomex.camera.lite.credit.CreditStorage;
import com.fennomex.camera.lite.cutout.CutEditActivity;
import com.fennomex.camera.lite.store.activity.SolidStoreActivity;
import com.fennomex.camera.lite.store.activity.StoreResDetailActivity;
import com.fennomex.camera.lite.store.data.bean.StoreMaterial;
import com.fennomex.camera.lite.store.view.LargeProgressButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/** A material's detail: a free one downloads and opens in its editor; a priced one stays locked until paid for. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailTest {
    /**
     * A fresh server for each test; the detail page reads its materials and downloads from it.
     */
    @Rule
    public final StoreServer server = new StoreServer();

    /** The detail page of a row of the store's background page (0 Beach, 1 Blue sea, 2 Yellow sand for 30 coins, 3 Sunset). */
    static StoreResDetailActivity detailOf(int row) {
        // openStore returns only once the first list holds rows, so the clicked row's view holder
        // exists; a row that is not laid out would give null here.
        SolidStoreActivity store = StoreTest.openStore();
        ((RecyclerView) store.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(row).itemView.performClick();
        // Robolectric only records the started activity, so the detail page is built by hand from
        // that intent, which carries the clicked row's material.
        Intent intent = shadowOf(store).getNextStartedActivity();
        return Robolectric.buildActivity(StoreResDetailActivity.class, intent).setup().get();
    }

    private static File file(StoreResDetailActivity detail, String id) {
        // Where a downloaded material of category 800000 is written; for example id 80011 gives
        // files/store/800000/80011.
        return new File(detail.getFilesDir(), "store/800000/" + id);
    }

    @Test
    public void aFreeMaterialDownloadsThenOpensInItsEditor() {
        // Row 1 is Blue sea, a free material, so a tap downloads it with no unlock step.
        StoreResDetailActivity detail = detailOf(1);
        LargeProgressButton button = detail.getDownloadButton();
        detail.findViewById(R.id.store_detail_download).performClick();
        // The download runs off the main thread; await gives up after about ten seconds without
        // failing, so it is the file check after it that catches a download that never finished.
        await(() -> button.getStatus() == 2);
        // Checking length rather than existence also rejects an empty file left by a broken
        // download.
        assertTrue(file(detail, "80011").length() > 0);
        // The same button, tapped again once the material is downloaded, opens the material
        // instead of downloading it again.
        detail.findViewById(R.id.store_detail_download).performClick();
        Intent editor = shadowOf(detail).getNextStartedActivity();
        assertEquals(CutEditActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the material serialized under extra_arg2, and its id must match the
        // file downloaded above.
        assertEquals("80011", ((StoreMaterial) editor.getSerializableExtra("extra_arg2")).getId());
    }

    /** ...and the camera hands it to the face-swap editor, which swaps the photo's face into it at once. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aFaceSwapMaterialOpensInTheFaceSwapCamera() throws Exception {
        // ask returns the response's data field, which for this listing is a JSON array; the first
        // material of category 1100000 is used.
        org.json.JSONArray heroes = (org.json.JSONArray) UgcTest.ask("store", "store_materials?category_id=1100000");
        // The material goes in under detail_info directly, so this test does not pass through the
        // store's pages.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), StoreResDetailActivity.class)
                .putExtra("detail_info", StoreMaterial.fromJson(heroes.getJSONObject(0)));
        StoreResDetailActivity detail = Robolectric.buildActivity(StoreResDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.store_detail_download).performClick();
        await(() -> detail.getDownloadButton().getStatus() == 2);
        // After this download the second tap does not open an editor; it starts the camera,
        // flagged for face-swap mode and as coming from the store.
        detail.findViewById(R.id.store_detail_download).performClick();
        Intent camera = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.fennomex.camera.lite.activites.CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertTrue(camera.getBooleanExtra("jump_face_swap_mode", false) && camera.getBooleanExtra("is_from_store", false));
        // A plain 300×300 photo where every pixel is rgb(224,172,140), so the result's centre can
        // only have that colour if the photo's face was put there.
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888);
        photo.eraseColor(android.graphics.Color.rgb(224, 172, 140));
        // The photo is stored in this holder before the editor is built.
        com.fennomex.camera.lite.faceswap.FaceSwapResultHolder.INSTANCE.store(photo);
        // Three points, all at y=120 and centred on x=150 of the 300-wide photo, passed as the
        // shot's face.
        java.util.ArrayList<android.graphics.Point> face = new java.util.ArrayList<>(java.util.List.of(
                new android.graphics.Point(150, 120), new android.graphics.Point(110, 120), new android.graphics.Point(190, 120)));
        // What the face-swap camera does when the shot has this face.
        com.fennomex.camera.lite.faceswap.FaceSwapEditActivity.Companion.start(detail, true, face, "faceswap_photograph_page", "shoot_btn",
                "default", (com.fennomex.camera.lite.store.data.material.bean.MaterialItem) camera.getSerializableExtra("store_material"));
        // start only records an intent on the detail page, so the editor is built from the next
        // started activity.
        android.app.Activity editor = Robolectric.buildActivity(com.fennomex.camera.lite.faceswap.FaceSwapEditActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        android.widget.ImageView display = editor.findViewById(R.id.displayView);
        // The display may first show the photo itself, so the wait ends only on a bitmap that is a
        // different object from the photo.
        await(() -> display.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) display.getDrawable()).getBitmap() != photo);
        android.graphics.Bitmap swapped = ((android.graphics.drawable.BitmapDrawable) display.getDrawable()).getBitmap();
        // A corner pixel must keep the material's own colour, showing that the photo did not cover
        // the whole frame.
        assertEquals("the material around", android.graphics.Color.rgb(40, 160, 80), swapped.getPixel(2, 2));
        // The centre pixel must carry the photo's colour, rgb(224,172,140).
        assertEquals("the face in it", android.graphics.Color.rgb(224, 172, 140), swapped.getPixel(swapped.getWidth() / 2, swapped.getHeight() / 2));
    }

    @Test
    public void aPricedMaterialDownloadsOnlyOnceUnlockedWithCoins() {
        // The earning call further down shows that deductCredit adds its argument, so passing the
        // negated balance leaves zero coins for the first unlock attempt.
        CreditStorage.instance.deductCredit(-CreditManager.getCreditAmount());
        // Row 2 is Yellow sand, priced at 30 coins.
        StoreResDetailActivity detail = detailOf(2);
        LargeProgressButton button = detail.getDownloadButton();
        // The tap throttle's last tap may be another test's.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.fennomex.camera.lite.utils.ClickUtils.class, "lastClickTime", 0L);
        // With the item locked, this tap does not download; it moves the button to status 8, which
        // the next assertion labels as asking to unlock.
        detail.findViewById(R.id.store_detail_download).performClick();
        assertEquals("asks to unlock", 8, button.getStatus());
        ShadowDialog.getLatestDialog().findViewById(R.id.unlock_btn).performClick(); // no coins yet
        // With no coins the unlock cannot succeed, so no file may appear.
        assertFalse("still locked", file(detail, "80012").exists());
        CreditStorage.instance.deductCredit(100); // the user earns coins
        // The balance after earning is kept so the last check proves that exactly 30 were spent;
        // for example, 0 + 100 gives 100 here and 70 at the end.
        int coins = CreditManager.getCreditAmount();
        // A second of idling lets the throttle window pass and lets pending main-thread work run
        // before tapping again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Taps again until they take: the throttle, or a dialog of the shortfall on top, may hold one back.
        await(() -> {
            android.app.Dialog top = ShadowDialog.getLatestDialog();
            android.view.View unlock = top != null && top.isShowing() ? top.findViewById(R.id.unlock_btn) : null;
            if (button.getStatus() == 8 && unlock != null) unlock.performClick();
            else if (button.getStatus() == 8) detail.findViewById(R.id.store_detail_download).performClick();
            // The loop ends on status 2 or at await's limit; the file and balance checks below
            // tell which of the two happened.
            return button.getStatus() == 2;
        });
        assertTrue(file(detail, "80012").length() > 0);
        // The price was charged once: the balance drops by 30 and no more.
        assertEquals(coins - 30, CreditManager.getCreditAmount());
    }
}
