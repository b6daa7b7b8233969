/*
 * Tests the account pages (user centre, profile, profile editing, photo capture and terms) against
 * the per-test server. Shared process state is reset first: signedOut clears the account
 * preferences before and after each test, and some tests reset static caches by reflection. logIn
 * builds the user centre and taps until it is signed in. The later tests rely on that sign-in
 * being stored when they build ProfileCenterActivity on its own. edit taps a profile row, builds
 * the edit page from the intent the row starts, answers it, and returns its result to the profile
 * page.
 */
package com.fennomex.camera.lite.usercenter;

import static com.fennomex.camera.lite.square.SquareTest.find;

import static com.fennomex.camera.lite.store.StoreServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.google.android.material.tabs.TabLayout;
import com.fennomex.camera.lite.store.StoreServer;

import org.ellalor.account.ui.view.ProfileCenterActivity;
import org.ellalor.account.ui.view.ProfileEditActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/** Logging in, my profile and profile edits against the account server, and the account terms. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The same rule as the store tests; the account pages talk to the servers it sets up.
     */
    @Rule
    public final StoreServer server = new StoreServer();

    /**
     * Running it both before and after also keeps this class from leaving a signed-in account for
     * whatever runs next.
     */
    @org.junit.Before
    @org.junit.After
    public void signedOut() {
        // The app keeps its preferences per process: a test starts signed out, though another class's signed in.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("ellalor_account", 0).edit().clear().commit();
    }

    /** The user centre, signed in from its log-in page. */
    static ActivityController<UserCenterActivity> logIn() {
        // setup runs create, start and resume; the controller is returned so that a test can
        // pause, stop and restart the same page.
        ActivityController<UserCenterActivity> controller = Robolectric.buildActivity(UserCenterActivity.class).setup();
        UserCenterActivity centre = controller.get();
        // Taps closer together than the app's click throttle (which outlives a test) are dropped: tap until in.
        await(() -> {
            View login = centre.findViewById(R.id.vw_logo_bg);
            // The log-in view is gone once the user is signed in, so the tap is skipped when the
            // view is null.
            if (login != null) login.performClick();
            return centre.findViewById(R.id.user_info_view) != null;
        });
        return controller;
    }

    private static String text(android.app.Activity page, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is not on the page.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void logInShowsTheProfileAndLogOutReturnsToTheLogInPage() {
        ActivityController<UserCenterActivity> controller = logIn();
        UserCenterActivity centre = controller.get();
        // Only the name's prefix is checked, not the whole name.
        assertTrue(text(centre, R.id.user_name).startsWith("user "));
        TabLayout tabs = centre.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Works", tabs.getTabAt(0).getText().toString());
        assertEquals("Materials", tabs.getTabAt(1).getText().toString());

        centre.findViewById(R.id.header_img).performClick();
        Intent open = shadowOf(centre).getNextStartedActivity();
        // The centre is paused and stopped as if covered by the profile page, so that restart and
        // resume later take it through a return like a user's.
        controller.pause().stop();
        ProfileCenterActivity profile = Robolectric.buildActivity(ProfileCenterActivity.class, open).setup().get();
        profile.findViewById(R.id.logout_btn).performClick();
        // Confirms the log-out in its dialog; the profile page must finish right away, with no
        // waiting.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tips_sure_tv).performClick();
        assertTrue(profile.isFinishing());
        controller.restart().resume();
        // The centre shows its log-in view again and no longer shows the user info view.
        assertNotNull("the log-in page again", centre.findViewById(R.id.vw_logo_bg));
        assertNull(centre.findViewById(R.id.user_info_view));
    }

    @Test
    public void theProfileRowsScrollIntoTheScreenAndATapOnGenderOpensItsChoice() {
        logIn();
        ProfileCenterActivity profile = Robolectric.buildActivity(ProfileCenterActivity.class).setup().get();
        // The gender text is empty until the server's profile arrives, so it marks that the page
        // has loaded.
        await(() -> !text(profile, R.id.gender_tv).isEmpty());
        View screen = profile.getWindow().getDecorView();
        for (int id : new int[]{R.id.logout_btn, R.id.name_layout, R.id.gender_layout}) {
            View row = profile.findViewById(id);
            // Asks the row's scrolling parents to bring the whole row on screen at once. The check
            // then needs the full row height visible and its bottom within the window.
            row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            android.graphics.Rect shown = new android.graphics.Rect();
            assertTrue(profile.getResources().getResourceEntryName(id) + " on screen",
                    row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight() && shown.bottom <= screen.getHeight());
        }
        // A finger on the gender row, where the screen shows it.
        com.fennomex.camera.lite.Finger.tap(profile.findViewById(R.id.gender_layout));
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.gender_rdg));
    }

    /** Taps a profile row and answers its edit page with text. */
    private static void edit(ProfileCenterActivity profile, int row, String text) {
        // Drains every intent recorded earlier, so that the one taken below belongs to this row.
        while (shadowOf(profile).getNextStartedActivity() != null) {
            // Earlier starts are not this row's.
        }
        Intent[] asked = {null};
        // Rows answer once the server's profile is in.
        await(() -> {
            // The row is tapped again on each poll until a start is recorded.
            profile.findViewById(row).performClick();
            return (asked[0] = shadowOf(profile).getNextStartedActivity()) != null;
        });
        Intent ask = asked[0];
        ProfileEditActivity page = Robolectric.buildActivity(ProfileEditActivity.class, ask).setup().get();
        View root = page.getWindow().getDecorView();
        // A null text selects the region row: its edit page shows a list, and the item at position
        // 1 is picked instead of typing.
        if (text == null) {
            ListView regions = find(root, ListView.class);
            regions.performItemClick(null, 1, 1);
        } else {
            find(root, EditText.class).setText(text);
            find(root, Button.class).performClick();
        }
        // The edit page's result code and intent go back to the profile page as the answer to the
        // row's intent.
        shadowOf(profile).receiveResult(ask, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    @Test
    public void profileEditsAreSavedToTheServerAndShownOnReturn() {
        logIn();
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ProfileCenterActivity.class);
        ProfileCenterActivity profile = Robolectric.buildActivity(ProfileCenterActivity.class, open).setup().get();
        edit(profile, R.id.name_layout, "Ann");
        await(() -> text(profile, R.id.name_tv).equals("Ann"));
        edit(profile, R.id.whats_up_layout, "Cutting out");
        await(() -> text(profile, R.id.whats_up_tv).equals("Cutting out"));
        // The region has no fixed expected value; whatever the pick produced is kept and compared
        // on the new page.
        edit(profile, R.id.region_layout, null);
        await(() -> !text(profile, R.id.region_tv).isEmpty());
        String region = text(profile, R.id.region_tv);

        // A new profile page on the same intent must fetch what was saved, which shows the edits
        // reached the server and not only the first page's views.
        ProfileCenterActivity again = Robolectric.buildActivity(ProfileCenterActivity.class, open).setup().get();
        await(() -> text(again, R.id.whats_up_tv).equals("Cutting out"));
        assertEquals("Ann", text(again, R.id.name_tv));
        assertEquals(region, text(again, R.id.region_tv));
    }

    @Test
    public void takePhotoGivesTheCameraAContentUriOfTheFileThatIsThenCropped() throws Exception {
        logIn();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The photo flow writes to external storage, so the permission is granted before the page
        // is built.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileCenterActivity profile = Robolectric.buildActivity(ProfileCenterActivity.class).setup().get();
        await(() -> !text(profile, R.id.gender_tv).isEmpty());
        profile.findViewById(R.id.head_photo_layout).performClick();
        // The file provider keeps the roots of the first test that used it, another test's folders.
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.core.content.FileProvider.class, "sCache", new java.util.HashMap<>());
        // Choosing to take a photo starts the camera, which the test answers itself.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_take_photo_tv).performClick();
        Intent camera = shadowOf(profile).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A file:// Uri may not leave the app (target SDK 24+): the camera gets the file provider's.
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The camera writes its picture there; its result leads on to the crop of that very file.
        try (java.io.OutputStream out = app.getContentResolver().openOutputStream(output)) {
            // Three bytes, so that the length check below identifies this very file.
            out.write(new byte[]{1, 2, 3});
        }
        // The camera's result carries no data, so the page has to know which file it gave the
        // camera.
        shadowOf(profile).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        // The next started activity is the crop; the path of its data Uri must be the file written
        // above, which has length 3.
        assertEquals(3, new java.io.File(shadowOf(profile).getNextStartedActivity().getData().getPath()).length());
    }

    @Test
    public void theAccountTermsAnswerAgreeOrDisagree() {
        // Index 0 goes with the child at position 0 among the buttons, expected to cancel; index 1
        // goes with position 1, expected to answer OK.
        int[] answers = {android.app.Activity.RESULT_CANCELED, android.app.Activity.RESULT_OK};
        for (int i = 0; i < 2; i++) {
            org.ellalor.account.core.ui.AccountERActivity terms =
                    Robolectric.buildActivity(org.ellalor.account.core.ui.AccountERActivity.class).setup().get();
            // find returns the first Button in the tree, and its parent holds both answer buttons
            // in order.
            Button disagree = find(terms.getWindow().getDecorView(), Button.class);
            // The page's text, by its page id.
            assertTrue(((TextView) find(terms.getWindow().getDecorView(), android.widget.ScrollView.class).getChildAt(0))
                    .getText().toString().startsWith("Account terms"));
            ((ViewGroup) disagree.getParent()).getChildAt(i).performClick();
            // Either answer closes the terms page at once.
            assertTrue(terms.isFinishing());
            assertEquals(answers[i], shadowOf(terms).getResultCode());
        }
    }
}
