/*
 * Robolectric tests that follow each way into the cut-out, sticker and status editors and check
 * the intent each step starts: the gallery in mode 21 with its guide dialog, the hub's Cut Out
 * after a mission, home functions 109 and 110, the photo editor's sticker and status tools, and
 * CameraLauncher. Each activity is built from the intent the previous step recorded, so a test
 * walks the same chain of screens that taps would. settle runs after builds and taps that start
 * work, so posted and background results land before the asserts. The sticker and status tests
 * share editorOf and assertSavedWithALayer. A light-gray 300x200 photo goes in, and a save must
 * open the done page with a 300x200 file in which the layer changed more than 200 pixels.
 */
package com.fennomex.camera.lite.cutout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import android.os.Looper;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.activites.CommonShareActivity;
import com.fennomex.camera.lite.activites.GalleryActivity;
import com.fennomex.camera.lite.ad.AdTestSupport;
import com.fennomex.camera.lite.edit.main.EditActivity;
import com.fennomex.camera.lite.home.FunctionItem;
import com.fennomex.camera.lite.home.HomeFunctionTracker;
import com.fennomex.camera.lite.home.function.HomeFunctions;
import com.fennomex.camera.lite.media.MediaLibraryProvider;
import com.fennomex.camera.lite.navigation.launch.CameraLauncher;
import com.fennomex.camera.lite.square.SquareAppInfo;
import com.fennomex.camera.lite.square.bean.Mission;
import com.fennomex.camera.lite.store.local.LocalStickerStore;
import com.fennomex.camera.lite.widget.SmartCropGuideDialog;
import com.pribetix.camera.sticker.ui.StickerActivity;
import com.pribetix.camera.text.TextEditorActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The ways into the cut-out editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutOutEntryTest {
    /**
     * Each test gets fresh files that are deleted afterwards. TemporaryFolder.newFile fails if the
     * name already exists, so each helper that makes a named file can run only once per test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Ten rounds that each move the main looper's clock on by 500 ms and then sleep 100 ms of real
     * time. That is 5 s of scheduled time and about 1 s of wall time, enough for work on other
     * threads to post its results before the next idle runs them.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
    }

    /**
     * Gallery mode 21 shows the SmartCropGuideDialog at once. Its button starts CutEditActivity on
     * a photo that decodes to a width of 300.
     */
    @Test
    public void theFirstCutOutShowsTheTutorialThatOpensTheEditorOnItsPhoto() throws Exception {
        AdTestSupport.grantAll();
        // Registers MediaLibraryProvider under the authority "media", so that queries the gallery
        // makes to that authority reach it inside Robolectric.
        Robolectric.setupContentProvider(MediaLibraryProvider.class, "media");
        Activity gallery = Robolectric.buildActivity(GalleryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class).putExtra("EDIT_MODE", 21)).setup().get();
        settle();
        // getLatestDialog returns the last dialog created. The assert checks both that it is the
        // guide and that it is still showing.
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof SmartCropGuideDialog && guide.isShowing());
        guide.findViewById(R.id.smart_crop_guide_button).performClick();
        Intent editor = shadowOf(gallery).getNextStartedActivity();
        assertEquals(CutEditActivity.class.getName(), editor.getComponent().getClassName());
        // The image_path extra must name a file that decodes; a null from decodeFile would fail
        // here with an exception rather than an assert.
        assertEquals(300, BitmapFactory.decodeFile(editor.getStringExtra("image_path")).getWidth());
    }

    /** After a mission's work, the hub's Cut Out is a plain one again: its save goes to the photos and the done page. */
    @Test
    public void theHubsCutOutAfterAMissionSavesToThePhotos() throws Exception {
        AdTestSupport.grantAll();
        Robolectric.setupContentProvider(MediaLibraryProvider.class, "media");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Mission mission = new Mission();
        mission.id = 701;
        // Starts mission 701 from the bare home activity before Cut Out is opened, so the later
        // save shows which route the mission left in place.
        SquareAppInfo.getConfiguration().startMission(home, mission);
        AdTestSupport.started();
        HomeFunctionTracker.openCut(home);
        assertTrue(AdTestSupport.find(AdTestSupport.started(), GalleryActivity.class) != null);

        File file = png(folder, "photo.png", 300, 200, Color.BLUE);
        Activity editor = Robolectric.buildActivity(CutEditActivity.class,
                new Intent(home, CutEditActivity.class).putExtra("image_path", file.getPath())).setup().get();
        settle();
        // Sets ClickUtils' static lastClickTime to 0 by reflection. That static outlives single
        // tests in the same process, and a time left by an earlier click would otherwise carry
        // into this tap.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.fennomex.camera.lite.utils.ClickUtils.class, "lastClickTime", 0L);
        // save_button is looked up inside top_layout, so the match is the button under that
        // container.
        View top = editor.findViewById(editor.getResources().getIdentifier("top_layout", "id", editor.getPackageName()));
        top.findViewById(R.id.save_button).performClick();
        java.util.List<Intent> started = new java.util.ArrayList<>();
        // Polls up to 20 settle rounds, about 20 s of wall time, and stops as soon as any started
        // intent is recorded.
        for (int i = 0; i < 20 && started.isEmpty(); i++) {
            settle();
            started = AdTestSupport.started();
        }
        Intent done = AdTestSupport.find(started, CommonShareActivity.class);
        assertTrue("the done page opens, not the mission's publish: " + started, done != null);
        assertTrue(new File(done.getStringExtra("image_path")).isFile());
    }

    /**
     * Home's sticker (109) and status (110) functions open the gallery in their mode (22, 23); the photo editor's
     * sticker and status tools, as the camera's done page opens it in that mode, hand the photo to their editor.
     */
    @Test
    public void homeAndThePhotoEditorsToolsReachTheStickerAndStatusEditors() throws Exception {
        // A transparent picture; ARGB_8888 and PNG keep its alpha.
        File file = png(folder, "shot.png", 300, 200, Color.TRANSPARENT);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Each pair is {home function id, gallery EDIT_MODE it must open}, so 109 maps to 22 and
        // 110 maps to 23.
        for (int[] route : new int[][]{{109, 22}, {110, 23}}) {
            FunctionItem item = new FunctionItem();
            item.id = route[0];
            HomeFunctions.onItemClick(home, item);
            Intent gallery = shadowOf(home).getNextStartedActivity();
            assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
            assertEquals(route[1], gallery.getIntExtra("EDIT_MODE", 0));

            // Opens the photo editor in the same mode with "camera" as its source, then builds the
            // editor from the intent that start recorded on home.
            EditActivity.start(home, route[1], file.getPath(), "camera");
            Activity edit = Robolectric.buildActivity(EditActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            settle();
            Intent editor = shadowOf(edit).getNextStartedActivity();
            assertEquals(StickerActivity.class.getName(), editor.getComponent().getClassName());
            assertEquals(route[1], editor.getIntExtra("EDIT_MODE", 0));
            // The is_sticker extra is true only for mode 22; the status route (23) must send
            // false.
            assertEquals(route[1] == 22, editor.getBooleanExtra("is_sticker", false));
            assertEquals(300, BitmapFactory.decodeFile(editor.getStringExtra("background_path")).getWidth());
        }
    }

    /** A photo picked in the gallery in the sticker (22) or status (23) mode opens its editor. */
    private Activity editorOf(int mode) throws Exception {
        File file = png(folder, "photo.png", 300, 200, Color.LTGRAY);
        Application app = RuntimeEnvironment.getApplication();
        // Launched from the application context, so the started intent is read from the
        // application's shadow, not from an activity's.
        CameraLauncher.openEditor(app, mode, file.getPath(), "gallery");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(StickerActivity.class.getName(), intent.getComponent().getClassName());
        Activity editor = Robolectric.buildActivity(StickerActivity.class, intent).setup().get();
        settle();
        return editor;
    }

    /** Save writes the photo's size with the layer laid on it, and opens the done page. */
    private static void assertSavedWithALayer(Activity editor) throws Exception {
        // Ends the editor's work by saving. The done page's image_path then holds the file that is
        // checked pixel by pixel.
        editor.findViewById(R.id.save_button).performClick();
        Intent done = shadowOf(editor).getNextStartedActivity();
        assertEquals(CommonShareActivity.class.getName(), done.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(done.getStringExtra("image_path"));
        assertEquals(300, saved.getWidth());
        assertEquals(200, saved.getHeight());
        // Counts the pixels of the 300x200 result, 60000 in all, that are not exactly LTGRAY. PNG
        // is lossless, so untouched photo pixels stay exact, and more than 200 different pixels
        // means a layer was drawn.
        int changed = 0;
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 200; y++) {
                if (saved.getPixel(x, y) != Color.LTGRAY) changed++;
            }
        }
        assertTrue("the layer shows", changed > 200);
    }

    /** A picture of one colour, saved as a PNG file in the folder. */
    public static File png(TemporaryFolder folder, String name, int width, int height, int colour) throws Exception {
        // ARGB_8888 keeps the alpha channel, so a colour such as Color.TRANSPARENT is stored as
        // given.
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and Bitmap.compress ignores the quality value for it; the 100 only
            // fills the parameter.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The sticker editor with a red sticker saved before, picked. */
    private Activity stickerEditorWithASticker() throws Exception {
        // The 50x50 red sticker is stored before the editor opens, so it appears in the list the
        // editor loads.
        LocalStickerStore.add(png(folder, "sticker.png", 50, 50, Color.RED).getPath(), null);
        Activity editor = editorOf(22);
        // The sticker list is taken as the second child (index 1) of the parent of sticker_layout,
        // not by an id of its own.
        RecyclerView stickers = (RecyclerView) ((ViewGroup) editor.findViewById(R.id.sticker_layout).getParent()).getChildAt(1);
        stickers.getChildAt(0).performClick(); // the newest: stickers saved in earlier tests stay in the process
        settle();
        return editor;
    }

    @Test
    public void theStickerEditorLaysASavedStickerOnThePhoto() throws Exception {
        assertSavedWithALayer(stickerEditorWithASticker());
    }

    /** The panel under the list fades the picked sticker and its eraser rubs a band out of it. */
    @Test
    public void theStickerPanelFadesAndErasesThePickedSticker() throws Exception {
        // Sets the opacity bar to 50, picks the eraser and a pen size of 20, then drags once along
        // the preview's vertical middle.
        Activity editor = stickerEditorWithASticker();
        ((SeekBar) editor.findViewById(R.id.alpha_seek_bar)).setProgress(50);
        // The panel's taps go through ButterKnife's debounce, which an earlier test's tap may have left shut.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        editor.findViewById(R.id.iv_eraser).performClick();
        ((SeekBar) editor.findViewById(R.id.pen_size_seek_bar)).setProgress(20);
        View view = editor.findViewById(R.id.sticker_preview);
        float y = view.getHeight() / 2f;
        // Down at the left edge, moves every 10 px with their time equal to x, and up at the right
        // edge. The stroke spans the whole width of the view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
        for (int x = 10; x <= view.getWidth(); x += 10) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 400, MotionEvent.ACTION_UP, view.getWidth(), y, 0));
        editor.findViewById(R.id.save_button).performClick();
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(editor).getNextStartedActivity().getStringExtra("image_path"));
        // The photo's centre lies on the rubbed band, so there only the exact LTGRAY of the photo
        // may remain.
        assertEquals("rubbed out", Color.LTGRAY, saved.getPixel(150, 100));
        int faded = 0;
        // On row 80 a pixel that is neither pure gray nor pure red is a blend of the two. More
        // than 20 such pixels show the sticker was drawn half see-through.
        for (int x = 0; x < 300; x++) {
            int c = saved.getPixel(x, 80);
            if (c != Color.LTGRAY && c != Color.RED) faded++;
        }
        assertTrue("see-through", faded > 20);
    }

    @Test
    public void theStatusEditorLaysTheWrittenStatusOnThePhoto() throws Exception {
        Activity editor = editorOf(23);
        // view_text asks TextEditorActivity for a text; its result is handed back by hand with
        // receiveResult, as Robolectric does not route results between activities on its own.
        editor.findViewById(R.id.view_text).performClick();
        Intent asked = shadowOf(editor).getNextStartedActivity();
        Activity text = Robolectric.buildActivity(TextEditorActivity.class, asked).setup().get();
        settle();
        ((EditText) text.findViewById(R.id.edit_text)).setText("Happy");
        text.findViewById(R.id.img_save).performClick(); // at once, before the next layout pass
        settle();
        shadowOf(editor).receiveResult(asked, Activity.RESULT_OK, shadowOf(text).getResultIntent());
        settle();
        assertSavedWithALayer(editor);
    }

    /** The status editor opened with no source (as the README's line) saves, and its done page shares the save. */
    @Test
    public void theStatusEditorWithNoSourceSharesItsSaveFromTheDonePage() throws Exception {
        // Sets up org.example.chat as a sharing app, whose tap on the done page is then looked for
        // among the started intents.
        com.fennomex.camera.lite.gallery.GalleryJobsTest.sharingApp("org.example.chat");
        // The sticker editor is built straight from an intent with only a background path and mode
        // 23, with no source extra.
        Activity editor = Robolectric.buildActivity(StickerActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                StickerActivity.class).putExtra("background_path", png(folder, "park.png", 300, 200, Color.LTGRAY).getPath())
                .putExtra("EDIT_MODE", 23)).setup().get();
        settle();
        editor.findViewById(R.id.save_button).performClick();
        Intent done = shadowOf(editor).getNextStartedActivity();
        Robolectric.buildActivity(CommonShareActivity.class, done).setup().get().findViewById(R.id.share_app_icon_view).performClick();
        // Takes the first started intent aimed at a component in org.example.chat. get() throws if
        // there is none, which fails the test.
        Intent sent = AdTestSupport.started().stream().filter(i -> i.getComponent() != null
                && "org.example.chat".equals(i.getComponent().getPackageName())).findFirst().get();
        // The shared stream must be the file Uri of the path the done page was given, so the share
        // sends the saved file.
        assertEquals(android.net.Uri.fromFile(new File(done.getStringExtra("image_path"))), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
