/*
 * Drives community pages against the StoreServer rule's server. Picking a recommended tag finishes
 * the picker with the tag as its result, reporting a work removes it from mission 701's works, and
 * publishing with two tags stores both. The missionWorks helper asks the server for that mission's
 * works through ServerApi and blocks until the callback has answered.
 */
package com.fennomex.camera.lite.square;

import static com.fennomex.camera.lite.store.StoreServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.fennomex.camera.lite.activites.TagPickActivity;
import com.fennomex.camera.lite.square.activity.MomentReportActivity;
import com.fennomex.camera.lite.square.activity.UploadMomentActivity;
import com.fennomex.camera.lite.store.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tag picker, reporting a work and a work's tags, against the community server. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPagesTest {
    @Rule
    public final StoreServer server = new StoreServer();

    @Test
    public void aRecommendedTagIsPicked() {
        TagPickActivity page = Robolectric.buildActivity(TagPickActivity.class).setup().get();
        // Tags come from the server after setup, so the view can be missing at first.
        await(() -> page.findViewById(R.id.topic_tag_tv) != null);
        String name = ((android.widget.TextView) page.findViewById(R.id.topic_tag_tv)).getText().toString();
        ((View) page.findViewById(R.id.topic_tag_tv).getParent()).performClick();
        assertTrue(page.isFinishing());
        assertEquals(1001, shadowOf(page).getResultCode());
        assertEquals(name, ((com.l.camera.lite.business.tag.TagBean) shadowOf(page).getResultIntent()
                .getParcelableExtra("extra_selected_tag")).getName());
    }

    @Test
    public void aReportedWorkLeavesTheMissionsWorks() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // The started intent is recorded on the host activity and read back to build the report
        // page. The 701 is the mission id that missionWorks later queries.
        MomentReportActivity.companion.start(app, 7011, 701);
        MomentReportActivity report = Robolectric.buildActivity(MomentReportActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        StoreServer.submitReport(report);
        // An empty data array prints as "[]". A failure would return "failed <code>" and fail
        // here.
        assertEquals("[]", missionWorks(app));
    }

    @Test
    public void aWorkPublishedWithTwoTagsHasBoth() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // The tag string holds two id:name pairs joined by "@##@". The final assertion expects
        // them back as id 1 "summer" and id 2 "selfie".
        UploadMomentActivity.start(app, 1001, "stubs/localserver/data/files/red.png", 701, "1:summer@##@2:selfie", 2, "done_page");
        Activity publish = Robolectric.buildActivity(UploadMomentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The upload page finishes itself once publishing is done.
        await(publish::isFinishing);
        assertTrue(missionWorks(app).contains("\"tags\":[{\"id\":1,\"name\":\"summer\"},{\"id\":2,\"name\":\"selfie\"}]"));
    }

    private static String missionWorks(Activity app) {
        // A one-element array lets the anonymous callback set a result. Null means that no answer
        // has come yet.
        Object[] works = {null};
        com.fennomex.camera.lite.net.ServerApi.get(app, "community", "mission/artifacts",
                java.util.Collections.singletonMap("mission_id", 701), new com.fennomex.camera.lite.net.ServerApi.Callback() {
                    public void onSuccess(org.json.JSONObject response) {
                        // If "data" is missing, opt gives null and String.valueOf makes it "null",
                        // so the wait still ends.
                        works[0] = String.valueOf(response.opt("data"));
                    }

                    public void onFailure(int code) {
                        // A failure also stores a non-null value, so the await ends instead of
                        // polling on.
                        works[0] = "failed " + code;
                    }
                });
        await(() -> works[0] != null);
        return (String) works[0];
    }
}
