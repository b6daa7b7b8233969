/*
 * Robolectric tests that open EditActivity on a generated 400x300 JPEG in one tool mode, work that
 * tool through views found by resource name, save, and check the saved pixels. open builds the
 * photo, keeps it in photo for later comparisons, and keeps the controller so a test can pause and
 * restart the editor. Loading and saving finish only after polling loops that idle the main looper
 * and sleep real time until currentBitmap or savedFilePath is set, so every check comes after save
 * or apply has waited. JPEG shifts colours, so pixels are compared with near, a per-channel
 * tolerance. The red/blue halves and the black stripe band give each tool a pattern whose change
 * can be measured at known coordinates.
 */
package com.fennomex.camera.lite.edit.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fennomex.camera.lite.activites.CommonShareActivity;
import com.fennomex.camera.lite.ad.AdTestSupport;
import com.zalrelin.manager.activity.FantasyConsentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/** The photo editor opened on a photo as the gallery opens it: its tools, the save and a failed load. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {
    /**
     * Opaque ARGB colours: RED is (204, 34, 34) and BLUE is (34, 68, 204), with channel sums of
     * 272 and 306.
     */
    static final int RED = 0xFFCC2222, BLUE = 0xFF2244CC;
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Holds the uncompressed picture from the last open, which changed and the text test compare
     * saved output against.
     */
    Bitmap photo;
    /**
     * Holds the controller of the last opened editor, so its lifecycle can be paused, stopped,
     * restarted and resumed.
     */
    org.robolectric.android.controller.ActivityController<EditActivity> controller;

    /** A 400x300 photo, left half red and right half blue with black stripes across its middle, opened in the editor on the tool with id mode. */
    EditActivity open(int mode, boolean forResult) throws Exception {
        // Left half red and right half blue. Black stripes, drawn with a default Paint, are 4 px
        // wide every 16 px in rows 140 to 159. For example x 192 to 195 and x 384 to 387 are
        // black.
        photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(RED);
        Paint blue = new Paint();
        blue.setColor(BLUE);
        new Canvas(photo).drawRect(200, 0, 400, 300, blue);
        for (int x = 0; x < 400; x += 16) new Canvas(photo).drawRect(x, 140, x + 4, 160, new Paint());
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 95 JPEG keeps colours close but not exact, which is why reads go through
            // near.
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        AdTestSupport.grantAll();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("edit_mode", mode).putExtra("image_path", file.getPath()).putExtra("for_result", forResult);
        controller = Robolectric.buildActivity(EditActivity.class, intent).setup();
        EditActivity editor = controller.get();
        // Waits up to 200 rounds of 20 ms, about 4 s of wall time, for the editor to set
        // currentBitmap. It then runs one more second of looper time so that work posted after the
        // load also runs.
        for (int i = 0; i < 200 && editor.currentBitmap == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return editor;
    }

    /**
     * Looks an id up by its name in the activity's package and searches the whole window from the
     * decor view.
     */
    static View view(Activity activity, String id) {
        return activity.getWindow().getDecorView().findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    /** Taps Save and returns the saved picture. */
    static Bitmap save(EditActivity editor) throws Exception {
        view(editor, "edit_save").performClick();
        // Same wait as open's, keyed on savedFilePath, then 2 s of looper time for the done page
        // or result to follow. The assert gives a clear message if no file was ever written.
        for (int i = 0; i < 200 && editor.savedFilePath == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull("saved", editor.savedFilePath);
        return BitmapFactory.decodeFile(editor.savedFilePath);
    }

    /**
     * True when each of red, green and blue is within 29 of the expected value; alpha is not
     * compared. Example: (190, 50, 40) is near RED, since the gaps are 14, 16 and 6.
     */
    static boolean near(int color, int expected) {
        return Math.abs(Color.red(color) - Color.red(expected)) < 30 && Math.abs(Color.green(color) - Color.green(expected)) < 30
                && Math.abs(Color.blue(color) - Color.blue(expected)) < 30;
    }

    @Test
    public void saveWritesThePhotoOpensTheDonePageAndReturnsThePath() throws Exception {
        // Mode -1 opens no tool, so the save writes the photo as it is.
        EditActivity editor = open(-1, false);
        Bitmap saved = save(editor);
        assertEquals(400, saved.getWidth());
        assertTrue(near(saved.getPixel(100, 100), RED) && near(saved.getPixel(300, 100), BLUE));
        Intent done = AdTestSupport.find(AdTestSupport.started(), CommonShareActivity.class);
        assertEquals(editor.savedFilePath, done.getStringExtra("image_path"));
        // The editor finishes itself after starting the done page.
        assertTrue(editor.isFinishing());
        // The editor was opened with no source; its done page shares the save to the app tapped.
        com.fennomex.camera.lite.gallery.GalleryJobsTest.sharingApp("org.example.chat");
        android.content.ComponentName chat = new android.content.ComponentName("org.example.chat", "org.example.chat.Send");
        view(Robolectric.buildActivity(CommonShareActivity.class, done).setup().get(), "share_app_icon_view").performClick();
        assertTrue(AdTestSupport.started().stream().anyMatch(sent -> chat.equals(sent.getComponent())));

        // With for_result the path comes back as the "result" extra of the editor's result intent,
        // and the done page must not be started.
        EditActivity forResult = open(-1, true);
        save(forResult);
        assertEquals(forResult.savedFilePath, shadowOf(forResult).getResultIntent().getStringExtra("result"));
        assertEquals(null, AdTestSupport.find(AdTestSupport.started(), CommonShareActivity.class));
    }

    @Test
    public void aPhotoThatCannotBeLoadedSaysSo() throws Exception {
        // A path that does not exist; the editor must show the toast and finish, which the loop
        // waits for up to about 2 s.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class).putExtra("image_path", "/no/such.jpg");
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Could not load the photo", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void artFilterAsksConsentThenStylesAndSavesWithTheWatermark() throws Exception {
        // Mode 10 lists styles. Tapping the first one asks for consent through
        // FantasyConsentActivity before any styling is done.
        EditActivity editor = open(10, false);
        RecyclerView styles = (RecyclerView) view(editor, "filterList");
        styles.findViewHolderForAdapterPosition(0).itemView.performClick();
        List<Intent> started = AdTestSupport.started();
        Intent ask = AdTestSupport.find(started, FantasyConsentActivity.class);
        assertNotNull("asks for consent", ask);
        controller.pause().stop(); // the consent page covers the editor while the style is applied
        Activity consent = Robolectric.buildActivity(FantasyConsentActivity.class, ask).setup().get();
        view(consent, "btn_agree").performClick();
        // Waits until image_view is shown again, which marks the styled picture being in place.
        for (int i = 0; i < 100 && view(editor, "image_view").getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // No fragment with this tag left means the loading dialog was dismissed.
        assertEquals("the loading dialog goes", null, editor.getSupportFragmentManager().findFragmentByTag("AsyncTransactionDialog"));

        // The watermark tapped where it shows, the style's opacity bar showing too.
        com.fennomex.camera.lite.Finger.tap(view(editor, "watermark_text_view"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the entry opens", View.VISIBLE, view(editor, "editWaterMarkView").getVisibility());
        ((EditText) view(editor, "watermarkEditText")).setText("HELLO");
        view(editor, "llOk").performClick();
        assertEquals(View.GONE, view(editor, "editWaterMarkView").getVisibility());
        // Set a second time: the field shows the first text and the new one replaces it.
        com.fennomex.camera.lite.Finger.tap(view(editor, "watermark_text_view"));
        shadowOf(Looper.getMainLooper()).idle();
        // Reopening the entry must show the text that was set before.
        assertEquals("HELLO", ((EditText) view(editor, "watermarkEditText")).getText().toString());
        ((EditText) view(editor, "watermarkEditText")).setText("II");
        view(editor, "llOk").performClick();
        view(editor, "edit_individual_save").performClick();
        Bitmap saved = save(editor);
        assertTrue("styled", !near(saved.getPixel(100, 100), RED));
        int bright = 0, left = 0;
        // Scans the bottom-right band, x 250 to 399 and y 260 to 299, for pixels with red and blue
        // both above 220. Pixels of that kind left of x 370 are counted apart.
        for (int x = 250; x < 400; x++) for (int y = 260; y < 300; y++) if (Color.red(saved.getPixel(x, y)) > 220 && Color.blue(saved.getPixel(x, y)) > 220) {
            bright++;
            if (x < 370) left++;
        }
        assertTrue("the watermark is drawn", bright > 20);
        // The short text II must fit right of x 370, so any bright pixel further left would mean
        // the wider HELLO had been drawn.
        assertEquals("it is the second text, II, not the wider HELLO", 0, left);
    }

    /**
     * Idles a second before the click so the view is ready, and a second after so its work runs.
     */
    static void tap(Activity activity, String id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view(activity, id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void blendLaysThePhotoOverABackgroundOrAGalleryPhotoFittedByRotateAndCrop() throws Exception {
        EditActivity editor = open(15, false);
        // Saves the blend with the first background, no photo picked.
        tap(editor, "save_btn");
        Bitmap saved = save(editor);
        assertEquals("the first background, widened to 1024", 1024, saved.getWidth());
        // The pixel at (512, 600) must match neither the photo's red nor the colour 0xFF2E4A7A.
        assertTrue(!near(saved.getPixel(512, 600), RED) && !near(saved.getPixel(512, 600), 0xFF2E4A7A));

        editor = open(15, false);
        tap(editor, "imgSelectPhoto");
        Intent pick = AdTestSupport.find(AdTestSupport.started(), com.fennomex.camera.lite.activites.GalleryActivity.class);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Bitmap green = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands back a pick result whose data is the file Uri of a 300x200 green PNG.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent(null, android.net.Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, view(editor, "adjust_image_view").getVisibility());
        tap(editor, "rotate_right");
        tap(editor, "edit_individual_save");
        assertEquals(View.GONE, view(editor, "adjust_image_view").getVisibility());
        tap(editor, "save_btn");
        saved = save(editor);
        // Rotated right, the 300x200 picture stands 200x300, a ratio of 1.5, above the 1.4
        // required.
        assertTrue("the 300x200 photo turned upright", saved.getHeight() > saved.getWidth() * 1.4);
        assertTrue("the picked photo under it", near(saved.getPixel(saved.getWidth() / 2, 5), Color.GREEN));
    }

    @Test
    public void posterFillsTheTemplateWithThePhotoAndItsTexts() throws Exception {
        EditActivity editor = open(16, false);
        tap(editor, "poster_save");
        Bitmap saved = save(editor);
        int w = saved.getWidth(), h = saved.getHeight();
        // The height must be 4/3 of the width, within 3 px.
        assertEquals("the template's 3:4", w * 4 / 3f, h, 3);
        assertTrue("the card", near(saved.getPixel(2, 2), 0xFFF4EFE6));
        // At a third of the height the frame shows red on the left quarter and blue on the right,
        // as in the photo.
        assertTrue("the photo in its frame", near(saved.getPixel(w / 4, h / 3), RED) && near(saved.getPixel(w * 3 / 4, h / 3), BLUE));
        int ink = 0;
        // The band runs from 1160/1440 to 1300/1440 of the height. The multiplication comes first,
        // because h * (1160 / 1440) in ints would be 0. For h = 1440 that gives rows 1160 to 1299,
        // and more than 10 pixels with red below 100 there count as title ink.
        for (int x = 0; x < w; x++) for (int y = h * 1160 / 1440; y < h * 1300 / 1440; y++) if (Color.red(saved.getPixel(x, y)) < 100) ink++;
        assertTrue("the title", ink > 10);
    }

    /** Taps the tool's save and waits until the editor has taken its result. */
    static void apply(EditActivity editor, String id) throws Exception {
        tap(editor, id);
        // The edit_menu_bar showing again marks the tool closed and its result taken. The wait
        // lasts at most about 4 s.
        for (int i = 0; i < 200 && view(editor, "edit_menu_bar").getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Brightness as a channel sum from 0 to 765.
     */
    static int sum(int color) {
        return Color.red(color) + Color.green(color) + Color.blue(color);
    }

    @Test
    public void adjustBrightens() throws Exception {
        EditActivity editor = open(1, false);
        tap(editor, "brightnessButton");
        View slider = view(editor, "enhance_seekbar");
        ((android.widget.SeekBar) slider.findViewById(slider.getResources().getIdentifier("seekbar", "id", editor.getPackageName()))).setProgress(100);
        apply(editor, "edit_individual_save");
        Bitmap saved = save(editor);
        // Both halves must gain more than 60. Red has to exceed 332 and blue has to exceed 366.
        assertTrue(sum(saved.getPixel(100, 100)) > sum(RED) + 60 && sum(saved.getPixel(300, 100)) > sum(BLUE) + 60);
    }

    @Test
    public void cropRatiosAndRotate() throws Exception {
        // Each entry is {ratio button id, expected width/height}. 1.777 is within the 0.02
        // tolerance of 16/9, which is 1.7778.
        String[][] ratios = {{"crop_1_1_parent", "1"}, {"crop_3_4_parent", "0.75"}, {"crop_16_9_parent", "1.777"}};
        for (String[] ratio : ratios) {
            // A fresh editor for each ratio; folder.newFile() with no name never collides.
            EditActivity editor = open(2, false);
            tap(editor, ratio[0]);
            tap(editor, "edit_individual_save");
            Bitmap saved = save(editor);
            assertEquals(ratio[0], Float.parseFloat(ratio[1]), saved.getWidth() / (float) saved.getHeight(), 0.02);
        }
        EditActivity editor = open(14, false);
        // The angle label must read 0 followed by a degree sign before any rotation.
        assertEquals("the angle starts at 0", "0\u00b0", ((android.widget.TextView) view(editor, "progressCount")).getText().toString());
        tap(editor, "rotate_right");
        apply(editor, "edit_individual_save");
        Bitmap saved = save(editor);
        int w = saved.getWidth(), h = saved.getHeight();
        assertTrue("upright", h > w * 1.2);
        // Rotating right turns the left edge to the top. The red half must therefore be above the
        // blue one at the left quarter.
        assertTrue("red on top", near(saved.getPixel(w / 4, h / 4), RED) && near(saved.getPixel(w / 4, h * 3 / 4), BLUE));
    }

    /** Pixels of the middle row that differ from the photo's. */
    int changed(Bitmap b) {
        int n = 0;
        for (int x = 0; x < b.getWidth(); x++) if (!near(b.getPixel(x, 150), photo.getPixel(x, 150))) n++;
        return n;
    }

    @Test
    public void brushAndMosaicDrawAcrossThePhotoWithUndoAndRedo() throws Exception {
        // Each entry is {tool mode, preview container id}; the GraffitiView is that container's
        // first child.
        for (String[] tool : new String[][]{{"12", "brush_preview"}, {"8", "mosaic_preview"}}) {
            EditActivity editor = open(Integer.parseInt(tool[0]), false);
            com.fennomex.camera.lite.graffiti.GraffitiView canvas =
                    (com.fennomex.camera.lite.graffiti.GraffitiView) ((android.view.ViewGroup) view(editor, tool[1])).getChildAt(0);
            int before = changed(canvas.getResultBitmap());
            float y = canvas.getHeight() / 2f;
            // One horizontal stroke along the vertical middle, from 10% to 90% of the width in
            // tenth steps.
            canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, canvas.getWidth() * 0.1f, y, 0));
            for (int i = 2; i <= 9; i++) {
                canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, canvas.getWidth() * i / 10f, y, 0));
            }
            canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, canvas.getWidth() * 0.9f, y, 0));
            int drawn = changed(canvas.getResultBitmap());
            assertTrue(tool[1] + " draws", drawn > before + 20);
            tap(editor, "edit_individual_paint_back");
            // Undo must give back exactly the changed count from before the stroke, and redo
            // exactly the count after it.
            assertEquals("undone", before, changed(canvas.getResultBitmap()));
            tap(editor, "edit_individual_paint_forward");
            assertEquals("redone", drawn, changed(canvas.getResultBitmap()));
            apply(editor, "edit_individual_paint_save");
            assertTrue("saved with the stroke", changed(save(editor)) > before + 20);
        }
    }

    /** Taps the item at position of the list (none for -1) and lets the work it starts finish. */
    static void pick(Activity activity, String list, int position) throws InterruptedException {
        // A position of -1 skips the tap and only waits.
        if (position >= 0) {
            View item = ((RecyclerView) view(activity, list)).findViewHolderForAdapterPosition(position).itemView;
            while (!item.hasOnClickListeners() && item instanceof android.view.ViewGroup) item = ((android.view.ViewGroup) item).getChildAt(((android.view.ViewGroup) item).getChildCount() - 1);
            item.performClick();
        }
        // 25 rounds of 40 ms of looper time and 20 ms of sleep, which is 1 s scheduled and about
        // 0.5 s of wall time.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            Thread.sleep(20);
        }
    }

    @Test
    public void mirrorFilterBlurAndWarp() throws Exception {
        EditActivity editor = open(5, false);
        pick(editor, "list_view", 0);
        apply(editor, "edit_individual_save");
        Bitmap saved = save(editor);
        int w = saved.getWidth(), h = saved.getHeight();
        // A mirrored picture matches at the left and right quarters of the same row, where the
        // photo had red and blue.
        assertTrue("mirrored", near(saved.getPixel(w / 4, h / 4), saved.getPixel(w * 3 / 4, h / 4)));

        editor = open(4, false);
        pick(editor, "filterList", 3);
        apply(editor, "edit_individual_save");
        assertTrue("filtered", !near(save(editor).getPixel(300, 100), BLUE));

        editor = open(7, false);
        View screen = editor.getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888))); // the mask takes its circle when drawn
        view(editor, "blurCircle").performClick();
        Thread.sleep(700); // the view keeps a blur only when it ends 600 ms (clock time) after the circle was set
        pick(editor, "filterList", -1);
        apply(editor, "edit_blur_save");
        saved = save(editor);
        // Points x 2 and 386 lie on stripes outside the circle. Blurred with the red or blue
        // around them, their sums rise above 100.
        assertTrue("the stripes blurred outside the circle", sum(saved.getPixel(2, 150)) > 100 && sum(saved.getPixel(386, 150)) > 100);
        // Points x 194 and 210 lie on stripes near the centre. Kept sharp, they stay black with
        // sums below 60.
        assertTrue("sharp inside", sum(saved.getPixel(194, 150)) < 60 && sum(saved.getPixel(210, 150)) < 60);

        editor = open(17, false);
        pick(editor, "rvShowPhoto", 1);
        apply(editor, "save_btn");
        // The warp must change more than 20 pixels of the middle row.
        assertTrue("warped", changed(save(editor)) > 20);
    }

    /** Taps the text on the photo and confirms the text typed into the dialog that opens. */
    static void typeText(View stickers, String text) {
        // A down and up 10 ms apart at the centre count as a tap on the text sticker, which opens
        // its dialog.
        float x = stickers.getWidth() / 2f, y = stickers.getHeight() / 2f;
        stickers.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        stickers.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) view2(dialog, "graffiti_selectable_edit")).setText(text);
        View enter = view2(dialog, "graffiti_text_enter_btn");
        // Confirm must be enabled only when the text is not blank after trimming. The click still
        // goes through, to show that blank text leaves the sticker unchanged.
        assertEquals("confirm enabled only with text", !text.trim().isEmpty(), enter.isEnabled());
        enter.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Searches from a given root, so views in a dialog's own window can be found, which view
     * cannot do from the activity's window.
     */
    static View view2(View root, String id) {
        return root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
    }

    @Test
    public void textRefusesEmptyTextAndDrawsTheTyped() throws Exception {
        EditActivity editor = open(11, false);
        com.fennomex.camera.lite.sticker.StickerView stickers = (com.fennomex.camera.lite.sticker.StickerView) view(editor, "text_preview");
        typeText(stickers, "   ");
        // The blank entry was refused, so the sticker keeps its default text.
        assertEquals("Tap to edit text", ((com.fennomex.camera.lite.sticker.TextSticker) stickers.getStickerList().get(0)).getText());
        typeText(stickers, "Hello");
        assertEquals("Hello", ((com.fennomex.camera.lite.sticker.TextSticker) stickers.getStickerList().get(0)).getText());
        apply(editor, "edit_individual_text_save");
        int n = 0;
        Bitmap saved = save(editor);
        // Counts pixels that are bright in the photo but dark in the save. Red (272) and blue
        // (306) pass the first test, while black stripes do not, so only drawn text can count.
        for (int x = 0; x < 400; x++) for (int y = 0; y < 300; y++) if (sum(photo.getPixel(x, y)) > 200 && sum(saved.getPixel(x, y)) < 120) n++;
        assertTrue("the text is drawn: " + n, n > 100);
    }
}
