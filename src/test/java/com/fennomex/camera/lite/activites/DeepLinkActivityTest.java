/*
 * Checks that links sent to the app reach DeepLinkActivity and open the right page, and checks how
 * DeepLinkParser reads a store link's query. The open method builds a browsable VIEW intent on the
 * xapplink scheme, with the package name as host. It asserts that the package manager resolves
 * that intent to DeepLinkActivity, runs the activity through setup and returns the next activity
 * it started. The table test sends each page through open in turn.
 */
package com.fennomex.camera.lite.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.fennomex.camera.lite.puzzle.PuzzleActivity;
import com.fennomex.camera.lite.square.activity.SquareMainActivity;
import com.fennomex.camera.lite.store.activity.SolidStoreActivity;
import com.fennomex.camera.lite.store.deeplink.DeepLinkParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An outside link reaches DeepLinkActivity through the manifest, which opens the page it names with its parameters. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * getNextStartedActivity takes one start off the queue, so each call returns the start made by
     * this link's DeepLinkActivity. If nothing was started, open returns null and the caller's
     * getComponent throws.
     */
    private Intent open(String page) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xapplink://" + app.getPackageName() + "/" + page))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo info = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(DeepLinkActivity.class.getName(), info.activityInfo.name);
        // setClassName pins the intent to the resolved class, so setup launches exactly the
        // activity the manifest chose.
        Robolectric.buildActivity(DeepLinkActivity.class, link.setClassName(app, info.activityInfo.name)).setup();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachLinkOpensItsPageWithItsParameters() {
        // Each row pairs a link path with the activity class it must open. The last row shows an
        // unrecognised path falling back to MenActivity.
        String[][] pages = {{"take_photo", CameraActivity.class.getName()},
                {"gallery_page?launch_mode=cutout", GalleryActivity.class.getName()},
                {"collage", PuzzleActivity.class.getName()},
                {"tools_setting", ToolsSettingActivity.class.getName()},
                {"square_main", SquareMainActivity.class.getName()},
                {"store?type=1000000&from=status_notify", SolidStoreActivity.class.getName()},
                {"unknown", MenActivity.class.getName()}};
        for (String[] page : pages) {
            Intent opened = open(page[0]);
            assertEquals(page[0], page[1], opened.getComponent().getClassName());
            // Only links with a query have their data checked. The started intent's data string
            // must end with the same path and query, for example
            // store?type=1000000&from=status_notify, so the parameters travel on to the page.
            if (page[0].contains("=")) assertTrue(page[0], opened.getDataString().endsWith(page[0]));
        }
    }

    @Test
    public void theStoreLinkNamesItsCategoryAndTopic() {
        DeepLinkParser parser = new DeepLinkParser();
        // handle gets null as its first argument, so only the Uri is read. Type, classify and
        // topic come back as 800000, 8001 and 162.
        parser.handle(null, Uri.parse("xapplink://app/store?type=800000&classify=8001&topic=162"));
        assertEquals(800000, (int) parser.getCategoryType());
        assertEquals(162, (int) parser.getCategoryId());
        assertEquals(8001, parser.getClassifyId1());
        // A second handle on the same parser, with no topic, gives a category id of -1, so the
        // earlier link's topic does not carry over.
        parser.handle(null, Uri.parse("xapplink://app/store?type=1000000"));
        assertEquals(1000000, (int) parser.getCategoryType());
        assertEquals(-1, (int) parser.getCategoryId());
    }
}
