/*
 * Follows one path from mission 701's detail page to a published work. The join starts the
 * gallery, the cut-out editor's save starts the upload page with the mission id, the upload
 * finishes with RESULT_PUBLISHED, and passing that result back to the editor sends the user to the
 * detail page. The detail page then lists two works. The works helper counts the items in the list
 * on the detail's second pager child. The detail's controller is kept so the activity can be
 * stopped while the editor runs, then given the return intent and brought back.
 */
package com.fennomex.camera.lite.square;

import static com.fennomex.camera.lite.ad.AdTestSupport.find;
import static com.fennomex.camera.lite.ad.AdTestSupport.grantAll;
import static com.fennomex.camera.lite.ad.AdTestSupport.started;
import static com.fennomex.camera.lite.store.StoreServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fennomex.camera.lite.activites.GalleryActivity;
import com.fennomex.camera.lite.cutout.CutEditActivity;
import com.fennomex.camera.lite.media.MediaLibraryProvider;
import com.fennomex.camera.lite.square.activity.MissionDetailActivity;
import com.fennomex.camera.lite.square.activity.UploadMomentActivity;
import com.fennomex.camera.lite.store.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A mission's join leads to the cut-out editor, whose save publishes the work for the mission and lists it there. */
@RunWith(RobolectricTestRunner.class)
public class MissionWorkTest {
    @Rule
    public final StoreServer server = new StoreServer();

    /**
     * Returns -1 until the second pager child is a RecyclerView with an adapter. A wait for an
     * exact count therefore keeps polling instead of throwing.
     */
    private static int works(MissionDetailActivity detail) {
        View page = ((ViewPager) detail.findViewById(R.id.view_pager)).getChildAt(1);
        RecyclerView list = page instanceof RecyclerView ? (RecyclerView) page : null;
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void aWorkSavedFromTheJoinIsPublishedAndListedUnderTheMission() {
        grantAll();
        // Registers the media provider under the "media" authority, so that authority's content
        // queries reach it during the test.
        Robolectric.setupContentProvider(MediaLibraryProvider.class, "media");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MissionDetailActivity.class).putExtra("extra_m_id", 701L);
        ActivityController<MissionDetailActivity> controller = Robolectric.buildActivity(MissionDetailActivity.class, open).setup();
        MissionDetailActivity detail = controller.get();
        // The mission starts with one work listed, and the join must be visible before it is
        // clicked.
        await(() -> works(detail) == 1 && detail.findViewById(R.id.join_btn).getVisibility() == View.VISIBLE);
        started();
        detail.findViewById(R.id.join_btn).performClick();
        assertNotNull("the join picks a photo first", find(started(), GalleryActivity.class));
        // Puts the detail in the background, as when another screen covers it, so the later
        // restart and resume replay the return.
        controller.pause().stop();

        // The photo the gallery hands on.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), CutEditActivity.class)
                .putExtra("image_path", "stubs/localserver/data/files/red.png");
        Activity editor = Robolectric.buildActivity(CutEditActivity.class, edit).setup().get();
        // Arrays let the lambdas store values between polls.
        Intent[] upload = {null};
        int[] waited = {0};
        // A tap inside the app's click throttle (which outlives a test) is dropped: tap again each second.
        await(() -> {
            View save = editor.findViewById(editor.getResources().getIdentifier("save_button", "id", editor.getPackageName()));
            // Clicks on the first poll and on every 20th poll after it.
            if (save != null && waited[0]++ % 20 == 0) save.performClick();
            // The assignment keeps the upload intent for the checks that follow.
            return (upload[0] = find(started(), UploadMomentActivity.class)) != null;
        });
        // The 701 given to the detail as extra_m_id must reach the upload page as mission_id.
        assertEquals(701L, upload[0].getLongExtra("mission_id", -1));
        Activity publish = Robolectric.buildActivity(UploadMomentActivity.class, upload[0]).setup().get();
        await(publish::isFinishing);
        assertEquals(UploadMomentActivity.RESULT_PUBLISHED, shadowOf(publish).getResultCode());

        // Hands the upload page's result code and intent to the editor as the answer to the upload
        // intent.
        shadowOf(editor).receiveResult(upload[0], shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        Intent back = find(started(), MissionDetailActivity.class);
        assertTrue(editor.isFinishing());
        // CLEAR_TOP means the existing detail instance is reused rather than a new one stacked.
        // The test therefore delivers the intent to the same controller.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // newIntent reaches the existing activity, and restart then resume bring it back to the
        // foreground.
        controller.newIntent(back).restart().resume();
        // 2 is the one work seen before plus the newly published one.
        await(() -> works(detail) == 2);
        assertEquals("the new work is listed", 2, works(detail));
    }
}
