/*
 * Runs CameraActivity under native graphics against two shadow cameras, back and front, whose
 * frames come from a PNG named by the camera.frame system property. It checks what shooting,
 * settings, menus, filters, posters, focus and face-swap mode produce. device runs before each
 * test: it registers the cameras, writes a plain 400x300 frame, reports free storage, grants
 * permissions and clears the AppPreferences singleton. open builds the activity and waits for the
 * preview, and shoot presses the shutter and waits for CameraCompleteFragment to hold a bitmap.
 * tap, touch and waitFor alternate real sleeps with main-looper idling, so work on other threads
 * can finish.
 */
package com.fennomex.camera.lite.camera.complete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fennomex.camera.lite.activites.CameraActivity;
import com.fennomex.camera.lite.activites.CameraSettingActivity;
import com.fennomex.camera.lite.ad.AdTestSupport;
import com.fennomex.camera.lite.activites.ImageQualityActivity;
import com.fennomex.camera.lite.camera.PhotoLibrary;
import com.fennomex.camera.lite.edit.main.EditActivity;
import com.fennomex.camera.lite.gallery.view.ImageDetailActivity;
import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.camera.lite.views.camerapreview.CountDownView;

import capture.engine.core.PhotoProcessTask;
import com.pribetix.camera.view.CameraFragment;
import com.pribetix.camera.view.camera.CameraView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The camera as the app starts it, with a back and a front camera whose frames are an image made here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The activity under test, set by open or by tests that build it themselves. view and page
     * read from it.
     */
    private Activity camera;

    @Before
    public void device() throws Exception {
        // Ids 0 and 1 are the back and front facings, and both report an orientation of 90.
        for (int facing = 0; facing < 2; facing++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            info.orientation = 90;
            ShadowCamera.addCameraInfo(facing, info);
        }
        Bitmap frame = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // The frame colour rgb(200, 60, 40) is what later checks compare against. A red near 200
        // means the frame came through unfiltered, and a summed channel difference over 30 means a
        // filter changed it.
        frame.eraseColor(Color.rgb(200, 60, 40));
        File file = folder.newFile("frame.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Tests that need another frame set this property again, with their own file, before
        // opening the camera.
        System.setProperty("camera.frame", file.getPath());
        // ShadowStatFs reports 1 << 20 blocks for external storage, with half of them free and
        // half available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        AdTestSupport.grantAll();
        // The settings object outlives one test's application: a fresh install has none.
        java.lang.reflect.Field settings = AppPreferences.class.getDeclaredField("instance");
        settings.setAccessible(true);
        settings.set(null, null);
    }

    /**
     * done is checked first and the method returns as soon as it holds. Otherwise it runs up to
     * 100 rounds, each sleeping 30 ms of real time and idling the looper 300 ms: about 3 s real
     * and 30 s of looper time in all. It never fails on its own, so callers assert afterwards, and
     * waitFor(() -> false) simply runs all 100 rounds.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    private View view(String id) {
        return camera.findViewById(camera.getResources().getIdentifier(id, "id", camera.getPackageName()));
    }

    /**
     * Idles 600 ms so earlier posted work runs, clicks the view directly, then runs a full waitFor
     * so the click's effects can finish on any thread.
     */
    private void tap(View v) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
        waitFor(() -> false);
    }

    /** A finger at the view's centre as it stands on screen, through the window's root: what lies there takes it. */
    private void touch(View v) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        com.fennomex.camera.lite.Finger.tap(v);
        waitFor(() -> false);
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text, returning null
     * when nothing matches. contentEquals compares across CharSequence types, so a styled label
     * still matches.
     */
    private static View labelled(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = labelled(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The activity's first fragment, which the tests expect to be CameraFragment while shooting
     * and CameraCompleteFragment after a shot.
     */
    private Fragment page() {
        return ((FragmentActivity) camera).getSupportFragmentManager().getFragments().get(0);
    }

    private CameraView open(Intent intent) throws InterruptedException {
        camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        CameraView view = (CameraView) view("camera_view");
        // Camera state 3 is the one the next assertion treats as a started preview. Polling for it
        // comes before the extra second of idling.
        waitFor(() -> view.getCameraState() == 3);
        assertEquals("the preview started", 3, view.getCameraState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return view;
    }

    private Bitmap shoot() throws InterruptedException {
        // The result page's bitmap can be filled after the fragment swap, so both conditions must
        // hold before returning.
        tap(view("takepicture_layout"));
        waitFor(() -> page() instanceof CameraCompleteFragment && ((CameraCompleteFragment) page()).bitmap != null);
        return ((CameraCompleteFragment) page()).bitmap;
    }

    @Test
    public void theShutterShowsThePhotoOnTheResultPageWhichSavesItAndOpensTheEditor() throws Exception {
        open(new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class));
        Bitmap photo = shoot();
        assertNotNull("the result page shows the photo", photo);
        // The centre pixel's red must be 200 within 8, the frame's own value, so the photo came
        // from the camera frame unfiltered.
        assertEquals("from the frame", 200, Color.red(photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2)), 8);
        String saved = ((CameraCompleteFragment) page()).savedPath;
        assertTrue("and saves it", saved != null && new File(saved).length() > 0);

        // Tapping the result page's frame must start EditActivity with the saved path, and the
        // file must still exist.
        tap(view("ll_camera_frame"));
        Intent edit = shadowOf(camera).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(saved, edit.getStringExtra("image_path"));
        assertTrue("kept for the editor", new File(saved).exists());
    }

    @Test
    public void theCameraSettingsMirrorSizeAndAutoSaveReachTheFrontCamerasShot() throws Exception {
        // The frame is red on top. The lower half is black on the left and blue on the right, so a
        // flipped or mirrored photo would show other colours in those quarters.
        Bitmap halves = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.RED);
        android.graphics.Canvas canvas = new android.graphics.Canvas(halves);
        canvas.drawRect(0, 150, 200, 300, new android.graphics.Paint()); // black below on the left
        // clipRect limits the following drawColor to the lower-right quarter.
        canvas.clipRect(200, 150, 400, 300);
        canvas.drawColor(Color.BLUE); // and blue on the right
        File frame = folder.newFile("halves.png");
        try (FileOutputStream out = new FileOutputStream(frame)) {
            halves.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("camera.frame", frame.getPath());
        // With no paths, install only makes the camera folder and registers the media provider.
        PhotoLibrary.install();
        // The settings' switches: auto-mirror off, high resolution on (its prompt's OK); auto-save stays on.
        Activity settings = Robolectric.buildActivity(CameraSettingActivity.class).setup().get();
        // Clicking both rows turns auto-mirror off and resolution on. The resolution change raises
        // a prompt whose positive button is pressed after idling.
        for (String id : new String[]{"preference_auto_mirror", "preference_resolution"}) {
            settings.findViewById(settings.getResources().getIdentifier(id, "id", settings.getPackageName())).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The front camera is chosen through the preferences before the camera opens.
        AppPreferences.getInstance().setFrontCamera(true);
        open(new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class));
        Bitmap photo = shoot();
        assertEquals("the high-resolution size (800x600), upright", 600, photo.getWidth());
        // Quarter points test the layout: (w/4, h/4) in the top half must be red, and (3w/4, 3h/4)
        // in the lower right must be blue. A mirrored shot would put black at the second point.
        assertEquals("upright: the frame's top on top", 255, Color.red(photo.getPixel(photo.getWidth() / 4, photo.getHeight() / 4)), 30);
        assertEquals("not mirrored", 255, Color.blue(photo.getPixel(photo.getWidth() * 3 / 4, photo.getHeight() * 3 / 4)), 30);
        CameraCompleteFragment page = (CameraCompleteFragment) page();
        assertTrue("the result page's auto-save box", page.mAutoSaveCb.isChecked());
        waitFor(() -> page.savedPath != null);
        String saved = page.savedPath;
        // The back press leaves the result page, and the file saved earlier must survive it.
        camera.onBackPressed();
        waitFor(() -> false);
        assertTrue("kept with auto-save", new File(saved).exists());
    }

    @Test
    public void aSquareRatioAndAFilterChosenShapeAndColourThePhoto() throws Exception {
        open(new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class));
        // The first child of the third top-menu group opens a menu whose first item is taken. The
        // later assertion shows it is the 1:1 ratio. The preview state is awaited again after the
        // change.
        tap(((ViewGroup) ((ViewGroup) view("first_menu_root")).getChildAt(2)).getChildAt(0));
        tap(((ViewGroup) view("function_menu")).getChildAt(0));
        waitFor(() -> ((CameraView) view("camera_view")).getCameraState() == 3);
        tap(view("camera_filter_button"));
        // The fourth entry of the bottom filter strip is picked by position.
        tap(((ViewGroup) view("camera_bottom_filter_layout")).getChildAt(3));
        Bitmap photo = shoot();
        assertEquals("1:1", photo.getWidth(), photo.getHeight());
        int c = photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2);
        // A summed absolute difference from rgb(200, 60, 40) above 30 counts as filtered; the
        // unfiltered frame gives about 0.
        assertTrue("filtered", Math.abs(Color.red(c) - 200) + Math.abs(Color.green(c) - 60) + Math.abs(Color.blue(c) - 40) > 30);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void aFilterPickedByNameInTheOpenStripAndTheShutterTouchedFilterTheSavedShot() throws Exception {
        // The test runs on a 411 by 891 dp screen because touch goes through on-screen positions,
        // unlike tap's direct clicks.
        open(new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class));
        // The two first-use hints lie over the camera until each is touched.
        for (int i = 0; i < 2 && camera.getWindow().getDecorView().findViewWithTag("HandGestureViewTag") != null; i++) {
            // The tagged view is looked up again each round, and the loop stops early once no view
            // carries the tag.
            touch(camera.getWindow().getDecorView().findViewWithTag("HandGestureViewTag"));
        }
        touch(view("camera_filter_button"));
        // The filter is found by its Xpro label rather than by its position in the strip.
        touch(labelled(view("camera_bottom_filter_layout"), "Xpro"));
        touch(view("takepicture_layout"));
        waitFor(() -> page() instanceof CameraCompleteFragment && ((CameraCompleteFragment) page()).savedPath != null);
        assertTrue("the shutter took the shot", page() instanceof CameraCompleteFragment);
        // The saved file is decoded here instead of the page's bitmap, so the filter must reach
        // what was written.
        Bitmap photo = BitmapFactory.decodeFile(((CameraCompleteFragment) page()).savedPath);
        int c = photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2);
        assertTrue("filtered", Math.abs(Color.red(c) - 200) + Math.abs(Color.green(c) - 60) + Math.abs(Color.blue(c) - 40) > 30);
    }

    @Test
    public void theFaceSwapCameraOpensAndLooksForAFaceInTheShot() throws Exception {
        // newFaceSwapIntent starts face-swap mode. A full waitFor stands in for polling the camera
        // state.
        camera = Robolectric.buildActivity(CameraActivity.class,
                CameraActivity.newFaceSwapIntent(RuntimeEnvironment.getApplication(), false, "home_page")).setup().get();
        waitFor(() -> false);
        // take_picture_button is the face-swap page's shutter and is clicked directly, without
        // tap's waiting.
        view("take_picture_button").performClick();
        // The frame is one colour: no face, so the page says so.
        String noFace = camera.getString(com.ImageCutter.PhotoEditor.CutPastePhoto.R.string.swap_swap_no_face_title);
        android.widget.TextView hint = (android.widget.TextView) view("tvCameraErrorHint");
        // Waits until the hint text equals the no-face string before asserting it.
        waitFor(() -> noFace.contentEquals(hint.getText()));
        assertEquals(noFace, hint.getText().toString());
    }

    @Test
    public void theFaceSwapCamerasSwitchReopensTheCameraOnTheOtherSide() throws Exception {
        camera = Robolectric.buildActivity(CameraActivity.class,
                CameraActivity.newFaceSwapIntent(RuntimeEnvironment.getApplication(), false, "home_page")).setup().get();
        waitFor(() -> false);
        // In face-swap mode the front camera opens first, and switch_camera must reopen on the
        // back, as seen through the last opened id.
        assertEquals("the front camera first", Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        tap(view("switch_camera"));
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void theFaceSwapCamerasShotOfAFaceOpensTheFaceSwapEditor() throws Exception {
        // A 300x400 light-blue frame with a skin-coloured oval and two dark eye ovals, which the
        // test expects to be found as a face.
        Bitmap frame = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(120, 170, 220));
        android.graphics.Canvas canvas = new android.graphics.Canvas(frame);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(Color.rgb(224, 172, 140));
        canvas.drawOval(80, 90, 220, 290, paint);
        paint.setColor(Color.rgb(40, 30, 30));
        canvas.drawOval(110, 160, 135, 175, paint);
        canvas.drawOval(165, 160, 190, 175, paint);
        File file = folder.newFile("face.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("camera.frame", file.getPath());
        camera = Robolectric.buildActivity(CameraActivity.class,
                CameraActivity.newFaceSwapIntent(RuntimeEnvironment.getApplication(), false, "home_page")).setup().get();
        waitFor(() -> false);
        view("take_picture_button").performClick();
        Intent[] editor = {null};
        // A one-slot array holds the intent taken inside the lambda, because a lambda can only
        // capture effectively final locals.
        waitFor(() -> (editor[0] = shadowOf(camera).getNextStartedActivity()) != null);
        assertEquals(com.fennomex.camera.lite.faceswap.FaceSwapEditActivity.class.getName(), editor[0].getComponent().getClassName());
        assertNotNull("with the face's points", editor[0].getParcelableArrayListExtra("face_point"));
    }

    @Test
    public void flashCanBeChosenWithoutAPosterAndTheTimerShootsAfterItsCountdown() throws Exception {
        open(new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class));
        ViewGroup top = (ViewGroup) view("first_menu_root");
        // Top group 0 opens the flash choices, and item 2 stores flash mode 2. Group 1 then opens
        // the timer choices, where item 1 stores 3 seconds.
        tap(((ViewGroup) top.getChildAt(0)).getChildAt(0));
        tap(((ViewGroup) view("function_menu")).getChildAt(2));
        assertEquals("flash on", 2, AppPreferences.getInstance().getFlashMode());
        tap(((ViewGroup) top.getChildAt(1)).getChildAt(0));
        tap(((ViewGroup) view("function_menu")).getChildAt(1));
        assertEquals(3, AppPreferences.getInstance().getTimerSeconds());

        // Clicked without tap so that no extra waiting runs. After 2.5 s of the 3 s timer the
        // countdown is still going and the camera page still shows. Another 600 ms passes the 3 s
        // mark, and then the shot follows.
        view("takepicture_layout").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue("still counting", ((CountDownView) view("count_down_view")).isCounting());
        assertTrue(page() instanceof CameraFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> page() instanceof CameraCompleteFragment);
        assertTrue("then the shot", page() instanceof CameraCompleteFragment);
    }

    @Test
    public void theRecentPhotoOpensTheViewerOnOneTap() throws Exception {
        // Two empty files are copied in order, so newest.jpg gets the later time. The recent-photo
        // button must open the viewer flagged as coming from DCIM.
        PhotoLibrary.install(folder.newFile("older.jpg").getPath(), folder.newFile("newest.jpg").getPath());
        open(new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class));
        tap(view("camera_recent_layout"));
        Intent viewer = shadowOf(camera).getNextStartedActivity();
        assertEquals(ImageDetailActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getBooleanExtra("isFromDCIM", false));
    }

    @Test
    public void twoShotsAreInThePhotoLibraryAndTheRecentPhotoOpensTheLast() throws Exception {
        PhotoLibrary.install();
        open(new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class));
        // Each round shoots, backs out of the result page and waits for the camera page and a
        // restarted preview before the next shot.
        for (int i = 0; i < 2; i++) {
            shoot();
            camera.onBackPressed();
            waitFor(() -> page() instanceof CameraFragment && ((CameraView) view("camera_view")).getCameraState() == 3);
        }
        // ExtraPhotoLoader's query must find both shots. The viewer opened from the recent-photo
        // button shows 1/2, which the test name treats as the last shot.
        assertEquals(2, com.fennomex.camera.lite.gallery.picture.ExtraPhotoLoader.query(camera, null, null).size());
        tap(view("camera_recent_layout"));
        Activity viewer = Robolectric.buildActivity(ImageDetailActivity.class, shadowOf(camera).getNextStartedActivity()).setup().get();
        waitFor(() -> false);
        assertEquals("1/2", ((android.widget.TextView) viewer.findViewById(
                viewer.getResources().getIdentifier("image_counter", "id", viewer.getPackageName()))).getText().toString());
    }

    @Test
    public void thePhotoQualityChosenSetsTheJpegQuality() throws Exception {
        // Picking the low-quality layout stores quality 2. save then runs on the same bitmap at
        // quality 2 and at quality 0.
        Activity quality = Robolectric.buildActivity(ImageQualityActivity.class).setup().get();
        quality.findViewById(quality.getResources().getIdentifier("layout_quality_low", "id", quality.getPackageName())).performClick();
        assertEquals(2, AppPreferences.getInstance().getPhotoQuality());
        Bitmap noise = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        java.util.Random random = new java.util.Random(1);
        // Random seeded with 1 gives the same noise on every run, and OR with 0xff000000 makes
        // every pixel opaque. Noise resists JPEG compression, so the quality setting shows up in
        // the file size.
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) noise.setPixel(x, y, random.nextInt() | 0xff000000);
        long low = PhotoProcessTask.save(quality, noise, null).length();
        AppPreferences.getInstance().setPhotoQuality(0);
        long high = PhotoProcessTask.save(quality, noise, null).length();
        // The low-quality file must be under 80% of the high one. For example, 40,000 against
        // 60,000 bytes passes, while 50,000 against 60,000 fails.
        assertTrue(low + " < " + high, low < high * 0.8);
    }

    @Test
    public void aCompositionGuideChosenIsDrawnOverThePreviewAndAPosterHidesItsButton() throws Exception {
        open(new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class));
        // The renderer view is hashed with drawn before and after each choice, so any change in
        // its pixels counts as a guide being shown.
        View cover = ((CameraView) view("camera_view")).getCameraRenderer();
        int before = drawn(cover);
        assertTrue("the button shows on a plain camera", view("camera_composition_button").isShown());
        tap(view("camera_composition_button"));
        ViewGroup guides = (ViewGroup) ((ViewGroup) view("camera_composition_selector_view_pager")).getChildAt(0);
        // The second child of the first group on the guides' first page is the thirds guide named
        // in the assertion message.
        tap(((ViewGroup) guides.getChildAt(0)).getChildAt(1));
        assertTrue("the thirds guide shows", drawn(cover) != before);

        androidx.recyclerview.widget.RecyclerView posters = (androidx.recyclerview.widget.RecyclerView) view("camera_poster_layout");
        int poster = camera.getResources().getIdentifier("ll_poster_layout", "id", camera.getPackageName());
        // Adapter position 1 is the plain poster template and position 0 is no poster, matching
        // the strip's count of two in the poster test.
        tap(posters.findViewHolderForAdapterPosition(1).itemView.findViewById(poster));
        assertFalse("a poster hides the button", view("camera_composition_button").isShown());
        assertEquals("and resets the guide", before, drawn(cover));
        tap(posters.findViewHolderForAdapterPosition(0).itemView.findViewById(poster));
        assertTrue("no poster: the button is back", view("camera_composition_button").isShown());
    }

    @Test
    public void hdrReachesTheCameraAndTheSecondMenusGridShowsOverThePreview() throws Exception {
        CameraView camera = open(new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class));
        // The shadow camera's parameters are told that HDR is a supported scene mode before the
        // menu picks it.
        camera.getCameraParameters().set("scene-mode-values", "auto,hdr");
        // The fourth top-menu group opens the HDR choices, and item 1 sets the HDR scene mode on
        // the camera.
        tap(((ViewGroup) ((ViewGroup) view("first_menu_root")).getChildAt(3)).getChildAt(0));
        tap(((ViewGroup) view("function_menu")).getChildAt(1));
        assertEquals(Camera.Parameters.SCENE_MODE_HDR, camera.getCameraParameters().getSceneMode());

        tap(view("second_btn"));
        int plain = drawn(camera.getCameraRenderer());
        tap(((ViewGroup) view("second_menu_layout")).getChildAt(0));
        assertTrue("the grid shows", drawn(camera.getCameraRenderer()) != plain);
    }

    @Test
    public void aPosterChosenFromTheStripFramesThePhotoAndTheVignetteShadesIt() throws Exception {
        open(new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class));
        androidx.recyclerview.widget.RecyclerView posters = (androidx.recyclerview.widget.RecyclerView) view("camera_poster_layout");
        // The strip holds exactly two entries, no poster and the plain template, so position 1
        // below is the template.
        assertEquals("none and the plain template", 2, posters.getAdapter().getItemCount());
        tap(posters.findViewHolderForAdapterPosition(1).itemView.findViewById(
                camera.getResources().getIdentifier("ll_poster_layout", "id", camera.getPackageName())));
        tap(view("second_btn"));
        tap(((ViewGroup) view("second_menu_layout")).getChildAt(1));
        Bitmap photo = shoot();
        // Pixel (5, 5) lies in the poster's card, with red near 0xF4. The middle, two fifths down,
        // shows the frame's red of 200. A point a tenth across and a twelfth down must be at least
        // 15 darker than the middle, from the vignette picked in the second menu.
        assertEquals("the poster's card", 0xF4, Color.red(photo.getPixel(5, 5)), 8);
        int middle = Color.red(photo.getPixel(photo.getWidth() / 2, photo.getHeight() * 2 / 5));
        assertEquals("the frame in its place", 200, middle, 20);
        assertTrue("shaded at its edge", Color.red(photo.getPixel(photo.getWidth() / 10, photo.getHeight() / 12)) < middle - 15);
    }

    @Test
    public void aTapFocusesWhereItLandsAndADragUpBrightensTheExposure() throws Exception {
        CameraView camera = open(new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class));
        com.pribetix.camera.view.focus.FocusRingView ring = (com.pribetix.camera.view.focus.FocusRingView) view("camera_focus");
        // Each gesture's events share one down time. A tap is a down and an up 60 ms apart at the
        // view's centre.
        long t = android.os.SystemClock.uptimeMillis();
        int x = camera.getWidth() / 2, y = camera.getHeight() / 2;
        camera.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        camera.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue("the focus ring shows", ring.isRingShowing());
        int brightness = ring.getBrightness();
        // A second gesture starting 1 s later moves up 60 px every 20 ms over five moves and ends
        // 300 px above its start. Dragging up must raise the ring's brightness and leave the
        // camera in manual exposure.
        camera.dispatchTouchEvent(android.view.MotionEvent.obtain(t + 1000, t + 1000, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            camera.dispatchTouchEvent(android.view.MotionEvent.obtain(t + 1000, t + 1000 + 20 * i, android.view.MotionEvent.ACTION_MOVE, x, y - 60 * i, 0));
        }
        camera.dispatchTouchEvent(android.view.MotionEvent.obtain(t + 1000, t + 1120, android.view.MotionEvent.ACTION_UP, x, y - 300, 0));
        assertTrue(ring.getBrightness() + " > " + brightness, ring.getBrightness() > brightness);
        assertTrue("held by the camera", camera.isManualExposure());
    }

    @Test
    public void aWideRatioChosenReshapesTheFocusRing() throws Exception {
        open(new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class));
        // The third top-menu group's item 2 picks 16:9, checked through the stored crop type, and
        // the restarted preview is awaited.
        tap(((ViewGroup) ((ViewGroup) view("first_menu_root")).getChildAt(2)).getChildAt(0));
        tap(((ViewGroup) view("function_menu")).getChildAt(2));
        waitFor(() -> ((CameraView) view("camera_view")).getCameraState() == 3);
        assertEquals(com.fennomex.camera.lite.model.crop.CropType.CROP_TYPE_16_9, AppPreferences.getInstance().getCropType());
        View ring = view("focus_ring");
        // A 16:9 crop held upright gives the ring a width-to-height ratio of 9/16, which is
        // 0.5625, within 0.01.
        assertEquals("9:16 upright, as the preview", 9f / 16, (float) ring.getMeasuredWidth() / ring.getMeasuredHeight(), 0.01f);
    }

    @Test
    public void theFirstCameraUseShowsTheSwipeForFiltersHintOnce() throws Exception {
        String tip = RuntimeEnvironment.getApplication().getString(com.ImageCutter.PhotoEditor.CutPastePhoto.R.string.swipe_left);
        // The permission checker outlives one test's application.
        java.lang.reflect.Field checker = org.hercules.prm.PermissionStateChecker.class.getDeclaredField("instance");
        checker.setAccessible(true);
        checker.set(null, null);
        AppPreferences.getInstance().putBoolean("take_photo_switch_filter_guide_shown", false);
        open(new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class));
        View hint = camera.getWindow().getDecorView().findViewWithTag("HandGestureViewTag");
        assertNotNull("the hand hint", hint);
        assertTrue(tip, shown(hint, tip));
        // A second open replaces camera, and the tag must now be absent, since the hint shows only
        // on the first use.
        open(new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class));
        assertEquals("not again", null, camera.getWindow().getDecorView().findViewWithTag("HandGestureViewTag"));
    }

    private static boolean shown(View v, String text) {
        return labelled(v, text) != null;
    }

    /**
     * Renders the view into a bitmap of its own size and folds every pixel into a hash with
     * multiplier 31, column by column. A changed hash shows that something different was drawn.
     * The view must be laid out, because createBitmap throws for a zero width or height.
     */
    private static int drawn(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new android.graphics.Canvas(b));
        int hash = 0;
        for (int x = 0; x < b.getWidth(); x++) for (int y = 0; y < b.getHeight(); y++) hash = hash * 31 + b.getPixel(x, y);
        return hash;
    }
}
