/*
 * Drives CutEditActivity under Robolectric with native graphics, from a generated 400x300 photo to
 * the saved picture. Setup writes the photo (light grey, a blue circle of radius 90 at its centre,
 * a red square from 260,40 to 290,70) to a temporary file and to the DCIM Camera folder, registers
 * the media provider and clears the album cache singleton. It then opens the editor on the file
 * and waits until the preview is drawn and the graffiti controller can undo. Helpers find views by
 * id name or shown text, tap with the click guards reset, and poll with waitFor. Most tests start
 * with cutOut and end by reading sticker state, bitmap pixels or the picture that save() hands to
 * CommonShareActivity.
 */
package com.fennomex.camera.lite.cutout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.activites.CommonShareActivity;
import com.fennomex.camera.lite.ad.AdTestSupport;
import com.fennomex.camera.lite.gallery.picture.AlbumManager;
import com.fennomex.camera.lite.graffiti.GraffitiController;
import com.fennomex.camera.lite.media.MediaLibraryProvider;
import com.fennomex.camera.lite.sticker.Sticker;
import com.fennomex.camera.lite.sticker.StickerView;
import com.fennomex.camera.lite.store.local.LocalStickerStore;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.pribetix.camera.text.TextEditorActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The cut-out editor as the gallery opens it on a photo: its smart crop, layers and save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutEditActivityTest {
    /**
     * A fresh folder per test holds photo.png; its path is the image_path extra the editor opens.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set in setup and read by every view lookup; each helper searches this activity's window.
     */
    private Activity editor;
    /**
     * The smart-crop marking view; anImportedLibraryPhotoIsCutOutToANewLayer reassigns it when a
     * second crop screen opens.
     */
    private GraffitiController graffiti;

    @Before
    public void openOnAPhoto() throws Exception {
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.LTGRAY);
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        // The pixel checks later rely on this layout: (250,110) lies 64 px from the circle's
        // centre (200,150), inside its radius of 90, while (275,55) lies inside the red square and
        // (20,20) in the grey.
        new Canvas(photo).drawCircle(200, 150, 90, paint);
        paint.setColor(Color.RED);
        new Canvas(photo).drawRect(260, 40, 290, 70, paint);
        File file = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The same photo is in the device's library too.
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        java.nio.file.Files.copy(file.toPath(), new File(camera, "photo.png").toPath());
        // Registers MediaLibraryProvider under the authority "media", so library queries made
        // during the test reach it.
        Robolectric.setupContentProvider(MediaLibraryProvider.class, "media");
        // The app's album cache reads the library of the application it was made in: one per test here.
        Field albums = AlbumManager.class.getDeclaredField("instance");
        albums.setAccessible(true);
        // With the static field null, the next AlbumManager access builds a new instance that
        // reads this test's library.
        albums.set(null, null);
        AdTestSupport.grantAll();
        // Runs whatever is queued on the main looper, for up to three seconds of its clock, before
        // the editor is built.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CutEditActivity.class).putExtra("image_path", file.getPath());
        editor = Robolectric.buildActivity(CutEditActivity.class, intent).setup().get();
        ImageView preview = view("crop_preview");
        // The crop preview's great-grandparent must already be visible when the editor opens.
        assertEquals(View.VISIBLE, ((View) preview.getParent().getParent().getParent()).getVisibility());
        // The photo is decoded and segmented on background threads; the results are posted to the main thread.
        waitFor(() -> preview.getDrawable() != null);
        graffiti = (GraffitiController) ((ViewGroup) view("draw_path_view")).getChildAt(0);
        // canUndo turning true marks the segmentation result as an undoable step; tests that tap
        // smart_crop_undo first take it back.
        waitFor(graffiti::canUndo);
    }

    /**
     * Resolves the name to an id at runtime and searches the decor view; returns the first match,
     * shown or not, or null. The cast is unchecked, so a wrong type fails only where the caller
     * uses it.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T view(String name) {
        return (T) editor.getWindow().getDecorView().findViewById(editor.getResources().getIdentifier(name, "id", editor.getPackageName()));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times. Each failed check sleeps 50 ms of real time for background
        // threads, then runs 500 ms of main-looper time for their posted results. A condition thus
        // gets about 5 s of real time and 50 s of looper time before the assertion fails.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue(i < 100);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    private void tap(View view) throws Exception {
        // Taps half a second apart, as the editor's buttons take them; the view binder's shared tap guard was set
        // free on an earlier test's main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Field free = DebouncingOnClickListener.class.getDeclaredField("enabled");
        free.setAccessible(true);
        // The static guard is set back to true so this click is not swallowed.
        free.set(null, true);
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Zero makes ClickUtils treat the last click as long past.
        last.set(null, 0L);
        view.performClick();
        // One second of looper time after the click runs the work it posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The smart crop's result lands on the canvas as a layer. */
    private StickerView cutOut() throws Exception {
        // The save_button inside operation_submenu_layout confirms the crop; the canvas save used
        // by save() sits in top_layout instead.
        tap(view("operation_submenu_layout").findViewById(editor.getResources().getIdentifier("save_button", "id", editor.getPackageName())));
        StickerView stickers = view("sticker_preview");
        // Exactly one layer: the crop's.
        waitFor(() -> stickers.getStickerList().size() == 1);
        return stickers;
    }

    /** The shown view of that id name. */
    @SuppressWarnings("unchecked")
    private <T extends View> T shown(String name) {
        // Breadth-first over the whole window. Unlike view(), it skips views whose isShown is
        // false, so among several views sharing an id name it returns a visible one, or null when
        // none is shown.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(editor.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
            if (v.isShown() && v.getId() == editor.getResources().getIdentifier(name, "id", editor.getPackageName())) return (T) v;
        }
        return null;
    }

    /** The clickable view around the first text shown on screen that reads the string. */
    private View byText(int string) {
        return byText(editor.getWindow().getDecorView(), string);
    }

    private View byText(View root, int string) {
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(root);
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
            // contentEquals compares the text whatever CharSequence type the TextView holds. On a
            // match the loop climbs to the nearest clickable ancestor, so the tap reaches the view
            // that handles clicks even when the label itself does not; it stops at the top view if
            // none is clickable.
            if (v.isShown() && v instanceof android.widget.TextView && editor.getString(string).contentEquals(((android.widget.TextView) v).getText())) {
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                return v;
            }
        }
        // No shown match fails the test at once instead of returning null.
        throw new AssertionError("no " + editor.getString(string));
    }

    /** Taps the canvas's save and returns the picture that the done page opens with. */
    private Bitmap save() throws Exception {
        tap(view("top_layout").findViewById(editor.getResources().getIdentifier("save_button", "id", editor.getPackageName())));
        // A one-slot array so the lambda can store the intent it polls.
        Intent[] done = new Intent[1];
        // Each poll takes the next recorded start from the queue; starts of other activities are
        // dropped until CommonShareActivity appears or waitFor gives up.
        waitFor(() -> (done[0] = shadowOf(editor).getNextStartedActivity()) != null
                && done[0].getComponent().getClassName().equals(CommonShareActivity.class.getName()));
        // The done page gets a file path, decoded here into the picture it would show.
        return BitmapFactory.decodeFile(done[0].getStringExtra("image_path"));
    }

    @Test
    public void theCutOutLandsOnTheCanvasAndTheSaveHoldsIt() throws Exception {
        StickerView stickers = cutOut();
        View canvas = view("cut_edit_canvas_view");
        // The canvas must be laid out taller than 120 px for the size checks to mean anything.
        assertTrue("the canvas is " + canvas.getHeight() + " high", canvas.getHeight() > 120);
        // Drawn width is width times scale; on a 480 px wide canvas it must exceed 60 px.
        assertTrue("the cut-out shows", stickers.getStickerList().get(0).getWidth() * stickers.getStickerList().get(0).getScale() > canvas.getWidth() / 8f);

        tap(view("top_layout").findViewById(editor.getResources().getIdentifier("save_button", "id", editor.getPackageName())));
        Intent[] done = new Intent[1];
        // Unlike save(), this takes the first start whatever it is and then asserts it is the done
        // page, so any earlier start fails the test.
        waitFor(() -> (done[0] = shadowOf(editor).getNextStartedActivity()) != null);
        assertEquals(CommonShareActivity.class.getName(), done[0].getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(done[0].getStringExtra("image_path"));
        // The transparent canvas's size, with the blue cut-out in its middle.
        assertEquals(1080, saved.getWidth());
        assertEquals(1080, saved.getHeight());
        assertEquals(Color.BLUE, saved.getPixel(540, 540));
        assertEquals(0, Color.alpha(saved.getPixel(10, 10)));
    }

    private static void touch(View view, int action, float x, float y) {
        // A single-pointer event with zero down and event times and no meta state; coordinates are
        // in the view's own space.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void aStrokeMarksThePartItTouchesAndUndoRedoFollowIt() throws Exception {
        // Held as a plain View for the size reads below.
        View marks = graffiti;
        // Takes back the mark that setup waited for, so the result bitmap shows the photo's own
        // blue at (250,110).
        tap(view("smart_crop_undo"));
        assertEquals(Color.BLUE, graffiti.getResultBitmap().getPixel(250, 110));
        // A stroke across the circle from corner to corner, in view coordinates of the fitted 400x300 photo.
        float k = Math.min(marks.getWidth() / 400f, marks.getHeight() / 300f);
        float left = (marks.getWidth() - 400 * k) / 2, top = (marks.getHeight() - 300 * k) / 2;
        touch(marks, MotionEvent.ACTION_DOWN, left + 100 * k, top + 40 * k);
        for (int i = 1; i <= 20; i++) {
            // Twenty steps of (10,11) go from (110,51) to (300,260) in photo space, the point that
            // ACTION_UP repeats.
            touch(marks, MotionEvent.ACTION_MOVE, left + (100 + 10 * i) * k, top + (40 + 11 * i) * k);
        }
        touch(marks, MotionEvent.ACTION_UP, left + 300 * k, top + 260 * k);
        // The mark is applied off the main thread, so waitFor polls until (250,110) stops reading
        // blue.
        waitFor(() -> graffiti.getResultBitmap().getPixel(250, 110) != Color.BLUE);
        assertEquals("the square apart from the stroke stays unmarked", Color.RED, graffiti.getResultBitmap().getPixel(275, 55));

        // Undo and redo each run through tap, so their result is in place after its one-second
        // idle.
        tap(view("smart_crop_undo"));
        assertEquals(Color.BLUE, graffiti.getResultBitmap().getPixel(250, 110));
        tap(view("smart_crop_redo"));
        assertTrue(graffiti.getResultBitmap().getPixel(250, 110) != Color.BLUE);
    }

    /** A hand-pen stroke from (x0, y0) to (x1, y1) of the fitted 400x300 photo. */
    private void stroke(float x0, float y0, float x1, float y1) {
        // Same fit-centre mapping as above, with ten equal steps from start to end; (190,145) to
        // (210,155) moves 2 px right and 1 px down per step.
        float k = Math.min(graffiti.getWidth() / 400f, graffiti.getHeight() / 300f);
        float left = (graffiti.getWidth() - 400 * k) / 2, top = (graffiti.getHeight() - 300 * k) / 2;
        touch(graffiti, MotionEvent.ACTION_DOWN, left + x0 * k, top + y0 * k);
        for (int i = 1; i <= 10; i++) {
            touch(graffiti, MotionEvent.ACTION_MOVE, left + (x0 + (x1 - x0) * i / 10) * k, top + (y0 + (y1 - y0) * i / 10) * k);
        }
        touch(graffiti, MotionEvent.ACTION_UP, left + x1 * k, top + y1 * k);
    }

    @Test
    public void aShortStrokeMarksThePartItTouchesAndASecondStrokeAddsAnother() throws Exception {
        tap(view("smart_crop_undo"));
        // A short stroke in the circle's middle marks the circle to its rim, and not the square.
        stroke(190, 145, 210, 155);
        // (200,70) is 80 px above the circle's centre, away from the stroke but inside the circle,
        // so its change shows the whole part was marked.
        waitFor(() -> graffiti.getResultBitmap().getPixel(200, 70) != Color.BLUE);
        // (120,150) lies 80 px left of the centre, on the far side from the stroke.
        assertTrue(graffiti.getResultBitmap().getPixel(120, 150) != Color.BLUE);
        assertEquals(Color.RED, graffiti.getResultBitmap().getPixel(275, 55));
        // A second stroke on the square adds it.
        stroke(272, 52, 278, 58);
        // (262,42) is in the square's corner, away from this stroke's points.
        waitFor(() -> graffiti.getResultBitmap().getPixel(262, 42) != Color.RED);
        assertTrue(graffiti.getResultBitmap().getPixel(120, 150) != Color.BLUE);
        // The grey background stays untouched by either stroke.
        assertEquals(Color.LTGRAY, graffiti.getResultBitmap().getPixel(20, 20));
    }

    @Test
    public void aLayerSavedAsMyStickerIsWrittenAndListedUnderMine() throws Exception {
        StickerView stickers = cutOut();
        // Counted before the save, so the check below sees exactly one new entry.
        int saved = LocalStickerStore.getPaths().size();
        tap(byText(R.string.edit));
        tap(byText(R.string.foreground));
        tap(byText(R.string.save_sticker));
        // String.valueOf turns a missing toast into "null", which never equals the success text.
        waitFor(() -> editor.getString(R.string.save_succeed).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(saved + 1, LocalStickerStore.getPaths().size());
        // The first listed path must exist as a file on disk.
        assertTrue(new File(LocalStickerStore.getPaths().get(0)).isFile());

        // The sticker tab's "Mine" lists it under its date; picked, it is a new layer.
        tap(byText(R.string.sticker));
        tap(byText(R.string.square_mine));
        androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
        // Child 0 is the date heading the comment above names; waiting for more than one child
        // means a cell is laid out at index 1.
        waitFor(() -> (list[0] = shown("recyclerView")) != null && list[0].getChildCount() > 1);
        tap(list[0].getChildAt(1));
        // The picked sticker joins the cut-out as a second layer.
        waitFor(() -> stickers.getStickerList().size() == 2);
    }

    /** The screen is drawn, as the device draws each frame (the selected layer's handles take their places). */
    private void frame() {
        // Runs a second of posted work, then draws the whole window into a throwaway bitmap the
        // size of the screen, so draw-time placement runs as it would on a device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = editor.getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** On the default screen the cut-out is small (53 px here): its handles leave it free to drag and pinch. */
    @Test
    public void aDragMovesTheCutOutAndTwoFingersScaleAndTurnItEachAnUndoStep() throws Exception {
        StickerView stickers = cutOut();
        Sticker sticker = stickers.getStickerList().get(0);
        frame();
        PointF from = sticker.getCenterPoint();
        // A first tap on the centre selects the layer; the frame after it places its handles
        // before the drag starts.
        touch(stickers, MotionEvent.ACTION_DOWN, from.x, from.y);
        touch(stickers, MotionEvent.ACTION_UP, from.x, from.y);
        frame();
        touch(stickers, MotionEvent.ACTION_DOWN, from.x, from.y);
        for (int i = 1; i <= 5; i++) {
            // Five moves of (6,4) add up to (30,20), which the up event repeats.
            touch(stickers, MotionEvent.ACTION_MOVE, from.x + 6 * i, from.y + 4 * i);
        }
        touch(stickers, MotionEvent.ACTION_UP, from.x + 30, from.y + 20);
        frame();
        PointF to = sticker.getCenterPoint();
        assertEquals(from.x + 30, to.x, 1);
        assertEquals(from.y + 20, to.y, 1);

        // Two fingers on it, moved apart and turned a quarter, scale and rotate it.
        float scale = sticker.getScale();
        // The fingers start 20 px apart horizontally, at centre ± (10,0).
        pinch(stickers, MotionEvent.ACTION_DOWN, to, 10, 0);
        // Second finger down: pointer index 1 is encoded in the action's index bits.
        pinch(stickers, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), to, 10, 0);
        // Moving to centre ± (0,20) puts them 40 px apart and vertical, so the distance doubles
        // and their line turns 90 degrees.
        pinch(stickers, MotionEvent.ACTION_MOVE, to, 0, 20);
        pinch(stickers, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), to, 0, 20);
        // The first finger's last position is to minus (0,20), where the final up lands.
        touch(stickers, MotionEvent.ACTION_UP, to.x, to.y - 20);
        frame();
        assertEquals(2 * scale, sticker.getScale(), 0.05f);
        // For a rotation θ at scale s, MSCALE_X is s·cosθ and MSKEW_Y is s·sinθ, so atan2 gives θ;
        // abs accepts either direction of turn.
        assertEquals(90, Math.abs(Math.toDegrees(Math.atan2(sticker.getMatrixValue(android.graphics.Matrix.MSKEW_Y),
                sticker.getMatrixValue(android.graphics.Matrix.MSCALE_X)))), 1);

        // Each is an undo step: the turn and scale go first, then the move.
        tap(view("undo_button"));
        // The first undo restores the scale but keeps the moved centre; the second puts the centre
        // back at from.
        assertEquals(scale, sticker.getScale(), 0.01f);
        assertEquals(to.x, sticker.getCenterPoint().x, 1);
        tap(view("undo_button"));
        assertEquals(from.x, sticker.getCenterPoint().x, 1);
        assertEquals(from.y, sticker.getCenterPoint().y, 1);
        // Redo replays in order: the move first, with the scale still at its old value, then the
        // pinch.
        tap(view("redo_button"));
        assertEquals(to.y, sticker.getCenterPoint().y, 1);
        assertEquals(scale, sticker.getScale(), 0.01f);
        tap(view("redo_button"));
        assertEquals(2 * scale, sticker.getScale(), 0.05f);
        assertEquals(to.x, sticker.getCenterPoint().x, 1);
    }

    /** Two fingers at centre ± (dx, dy). */
    private static void pinch(View view, int action, PointF centre, float dx, float dy) {
        // Pointer ids 0 and 1: pointer 0 sits at centre - (dx,dy) and pointer 1 at centre +
        // (dx,dy).
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = centre.x - dx;
        at[0].y = centre.y - dy;
        at[1].x = centre.x + dx;
        at[1].y = centre.y + dy;
        // ACTION_DOWN carries only the first pointer, so its count is 1; every other action
        // carries both. Precision is 1, and device, edge flags, source and flags are 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? 1 : 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void aLibraryPhotoBecomesTheBackground() throws Exception {
        cutOut();
        // Gallery on the default tool row; the photo picked there becomes the background.
        tap(byText(R.string.gallery));
        // The gallery page lists the library's photo under its date; the chosen one is the background of the save.
        androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
        waitFor(() -> (list[0] = shown("recyclerView")) != null && list[0].getChildCount() > 1);
        // Its cell shows the photo: the blue circle at the thumbnail's centre.
        ImageView icon = list[0].getChildAt(1).findViewById(R.id.img_item_icon);
        // The photo's cell is child 1, after the date heading at 0.
        waitFor(() -> icon.getDrawable() != null);
        frame();
        Bitmap thumb = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(thumb));
        // The thumbnail's centre falls on the circle's centre, which is blue.
        assertEquals(Color.BLUE, thumb.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
        tap(list[0].getChildAt(1));
        StickerView canvas = view("sticker_preview");
        // 400 is the photo's own width, so the canvas drawable is now the library photo.
        waitFor(() -> canvas.getDrawable().getIntrinsicWidth() == 400);
        // The canvas on screen shows it too, once its flash has ended: the photo's bottom-left corner.
        frame();
        Bitmap shown = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(shown));
        float[] corner = {5, 295};
        // The image matrix maps photo pixels to view pixels, so the check reads the same photo
        // point on screen.
        canvas.getImageMatrix().mapPoints(corner);
        assertEquals(Color.LTGRAY, shown.getPixel((int) corner[0], (int) corner[1]));
        Bitmap saved = save();
        // The save keeps the background's 400x300 size rather than the 1080 square of the bare
        // canvas.
        assertEquals(400, saved.getWidth());
        assertEquals(300, saved.getHeight());
        assertEquals(Color.LTGRAY, saved.getPixel(5, 295));
    }

    @Test
    public void theTextEditorsTextBecomesALayer() throws Exception {
        StickerView stickers = cutOut();
        tap(byText(R.string.collage_text));
        // Searches only the first child of the first child of operation_layout, the shown layer's
        // menu as in useTool, so the text tapped just before is not matched again.
        tap(byText(((ViewGroup) ((ViewGroup) view("operation_layout")).getChildAt(0)).getChildAt(0), R.string.collage_text));
        // The editor's start is read from the shadow and used to build the text editor activity by
        // hand.
        Intent asked = shadowOf(editor).getNextStartedActivity();
        assertEquals(TextEditorActivity.class.getName(), asked.getComponent().getClassName());
        Activity text = Robolectric.buildActivity(TextEditorActivity.class, asked).setup().get();
        ((android.widget.EditText) text.findViewById(R.id.edit_text)).setText("Hello");
        text.findViewById(R.id.img_save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        // The result is handed back by hand, with the original request intent, as the platform
        // would on return.
        shadowOf(editor).receiveResult(asked, Activity.RESULT_OK, shadowOf(text).getResultIntent());
        waitFor(() -> stickers.getStickerList().size() == 2);
    }

    @Test
    public void aFilterChangesTheLayer() throws Exception {
        StickerView stickers = cutOut();
        // A copy, so the comparison is not affected by later changes to the same bitmap object.
        Bitmap before = stickers.getStickerList().get(0).getBitmap().copy(Bitmap.Config.ARGB_8888, false);
        tap(byText(R.string.edit));
        tap(byText(R.string.foreground));
        tap(byText(((ViewGroup) ((ViewGroup) view("operation_layout")).getChildAt(0)).getChildAt(0), R.string.filter));
        androidx.recyclerview.widget.RecyclerView[] filters = new androidx.recyclerview.widget.RecyclerView[1];
        // Child 2 is the third filter cell; more than two children means it is laid out.
        waitFor(() -> (filters[0] = shown("filterList")) != null && filters[0].getChildCount() > 2);
        tap(filters[0].getChildAt(2));
        waitFor(() -> !before.sameAs(stickers.getStickerList().get(0).getBitmap()));
    }

    @Test
    public void aFilterOnTheBackgroundIsOneUndoStep() throws Exception {
        StickerView stickers = cutOut();
        tap(byText(R.string.background));
        tap(byText(R.string.gallery));
        androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
        waitFor(() -> (list[0] = shown("recyclerView")) != null && list[0].getChildCount() > 1);
        tap(list[0].getChildAt(1));
        waitFor(() -> stickers.getDrawable().getIntrinsicWidth() == 400);
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) stickers.getDrawable()).getBitmap();
        Bitmap photo = shown.copy(shown.getConfig(), false);
        tap(byText(R.string.edit));
        // Scopes the search to top_list, so its background tab is tapped and not the one tapped
        // earlier.
        tap(byText(shown("top_list"), R.string.background));
        // Checked exceptions from waitFor and tap are wrapped, since a Runnable cannot throw them.
        useTool(R.string.filter, () -> {
            try {
                androidx.recyclerview.widget.RecyclerView[] filters = new androidx.recyclerview.widget.RecyclerView[1];
                waitFor(() -> (filters[0] = shown("filterList")) != null && filters[0].getChildCount() > 2);
                tap(filters[0].getChildAt(2));
                waitFor(() -> !photo.sameAs(((android.graphics.drawable.BitmapDrawable) stickers.getDrawable()).getBitmap()));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Undo takes back the filter alone: the library photo stays the background, as it was.
        tap(view("undo_button"));
        // The instanceof check runs first, so the cast cannot fail while the drawable is being
        // swapped.
        waitFor(() -> stickers.getDrawable() instanceof android.graphics.drawable.BitmapDrawable && photo.sameAs(((android.graphics.drawable.BitmapDrawable) stickers.getDrawable()).getBitmap()));
    }

    /** Opens the tool of the shown layer's menu that reads the string; save takes its change. */
    private void useTool(int string, Runnable change) throws Exception {
        // Opens the named tool, runs the change, then taps the submenu's confirm, each through
        // tap's idles.
        tap(byText(((ViewGroup) ((ViewGroup) view("operation_layout")).getChildAt(0)).getChildAt(0), string));
        change.run();
        tap(view("operation_submenu_layout").findViewById(editor.getResources().getIdentifier("save_button", "id", editor.getPackageName())));
    }

    @Test
    public void theLayersAdjustOpacityAndEraserAndTheBackgroundsCropChangeThem() throws Exception {
        StickerView stickers = cutOut();
        tap(byText(R.string.edit));
        tap(byText(R.string.foreground));
        // Brightness draws the layer through its adjusted copy.
        useTool(R.string.brightness, () -> ((android.widget.SeekBar) shown("seekbar")).setProgress(90));
        com.fennomex.camera.lite.sticker.BitmapSticker layer = (com.fennomex.camera.lite.sticker.BitmapSticker) stickers.getStickerList().get(0);
        // The adjusted copy exists and differs from the layer's own bitmap.
        assertTrue(layer.getFilteredBitmap() != null && !layer.getFilteredBitmap().sameAs(layer.getBitmap()));

        // The menu is scrolled to its last tools, as a narrow screen shows them.
        ((androidx.recyclerview.widget.RecyclerView) shown("bottom_list")).scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        useTool(R.string.opacity, () -> ((android.widget.SeekBar) shown("seekbar")).setProgress(30));
        // Progress 30 must bring the alpha below 200; a full 255 would mean the opacity did not
        // change.
        assertTrue(stickers.getStickerList().get(0).getAlpha() < 200);

        // Copied after brightness and opacity, so only the eraser can change it from here.
        Bitmap bright = stickers.getStickerList().get(0).getBitmap().copy(Bitmap.Config.ARGB_8888, false);
        useTool(R.string.brush_eraser, () -> {
            // Where the layer stands once the panel is open (the canvas refits to the room left).
            PointF c = stickers.getStickerList().get(0).getCenterPoint();
            // Erases an 80 px line across the layer's centre in eight 10 px steps, from x - 40 to
            // x + 40.
            touch(stickers, MotionEvent.ACTION_DOWN, c.x - 40, c.y);
            for (int i = 1; i <= 8; i++) touch(stickers, MotionEvent.ACTION_MOVE, c.x - 40 + 10 * i, c.y);
            touch(stickers, MotionEvent.ACTION_UP, c.x + 40, c.y);
        });
        waitFor(() -> !bright.sameAs(stickers.getStickerList().get(0).getBitmap()));

        // A library photo as the background, cropped square.
        tap(byText(R.string.background));
        tap(byText(R.string.gallery));
        androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
        waitFor(() -> (list[0] = shown("recyclerView")) != null && list[0].getChildCount() > 1);
        tap(list[0].getChildAt(1));
        waitFor(() -> stickers.getDrawable().getIntrinsicWidth() == 400);
        tap(byText(R.string.edit));
        tap(byText(shown("top_list"), R.string.background));
        useTool(R.string.crop, () -> shown("round_crop_1_1").performClick());
        // A 1:1 crop of the 400x300 photo leaves it 300 px wide.
        waitFor(() -> stickers.getDrawable().getIntrinsicWidth() == 300);
        // The saved picture is the square background with the layer still on it.
        Bitmap saved = save();
        assertEquals(saved.getWidth(), saved.getHeight());
        // The shown background, scaled to the save's size, is compared with the save on a 4 px
        // grid. A sample counts when red, green and blue differ by more than 40 in sum. A 300 px
        // save gives 75 x 75 = 5625 samples, of which over 400 must differ.
        Bitmap background = Bitmap.createScaledBitmap(((android.graphics.drawable.BitmapDrawable) stickers.getDrawable()).getBitmap(), saved.getWidth(), saved.getHeight(), true);
        int differs = 0;
        for (int x = 0; x < saved.getWidth(); x += 4) for (int y = 0; y < saved.getHeight(); y += 4) {
            int a = saved.getPixel(x, y), b = background.getPixel(x, y);
            if (Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)) > 40) differs++;
        }
        assertTrue("the layer is on it: " + differs, differs > 400);
    }

    /**
     * The layer's Edit sets its opacity to 40 % (alpha 102), "All" flashes every layer and the layer's tab flashes it;
     * the canvas's save opens the done page with the PNG, where the opacity is applied once and kept after the flashes.
     */
    @Test
    public void theLayersOpacityIsAppliedOnceAndKeptAfterAFlash() throws Exception {
        cutOut();
        tap(byText(R.string.edit));
        tap(byText(R.string.foreground));
        ((androidx.recyclerview.widget.RecyclerView) shown("bottom_list")).scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Progress 40 is 40 %, and 0.4 x 255 = 102 alpha.
        useTool(R.string.opacity, () -> ((android.widget.SeekBar) shown("seekbar")).setProgress(40));
        tap(byText(R.string.all));
        tap(byText(R.string.foreground));
        // Two seconds of looper time let the flashes from both tabs end before the save.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Bitmap saved = save();
        // A tolerance of 2 covers rounding; opacity applied twice would give about 0.16 x 255 =
        // 41.
        assertEquals(102, Color.alpha(saved.getPixel(540, 540)), 2);
    }

    @Test
    public void theDeleteHandleRemovesTheCutOutAsAnUndoStep() throws Exception {
        StickerView stickers = cutOut();
        // The handles are laid at the corners as the canvas draws; the delete one takes the first corner.
        stickers.draw(new Canvas(Bitmap.createBitmap(stickers.getWidth(), stickers.getHeight(), Bitmap.Config.ARGB_8888)));
        float[] corners = new float[8];
        // Fills eight values, x and y for each of four corners; the first pair is the delete
        // handle's corner.
        stickers.mapStickerPoints(stickers.getStickerList().get(0), corners);
        touch(stickers, MotionEvent.ACTION_DOWN, corners[0], corners[1]);
        touch(stickers, MotionEvent.ACTION_UP, corners[0], corners[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The tap on the handle removes the only layer.
        assertEquals(0, stickers.getStickerList().size());
        tap(view("undo_button"));
        assertEquals(1, stickers.getStickerList().size());
        tap(view("redo_button"));
        assertEquals(0, stickers.getStickerList().size());
    }

    @Test
    public void anImportedLibraryPhotoIsCutOutToANewLayer() throws Exception {
        StickerView stickers = cutOut();
        // Smart crop opens the crop screen again, this time on a library photo.
        tap(byText(R.string.smart_crop));
        tap(byText(R.string.gallery));
        androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
        waitFor(() -> (list[0] = shown("recyclerView")) != null && list[0].getChildCount() > 1);
        tap(list[0].getChildAt(1));
        waitFor(() -> shown("crop_preview") != null);
        // Reassigns the field to the new crop screen's controller and waits until its mark is
        // undoable, as setup does.
        waitFor(() -> (graffiti = (GraffitiController) ((ViewGroup) shown("draw_path_view")).getChildAt(0)) != null && graffiti.canUndo());
        // shown() picks the visible save button of the new screen among views with the same id
        // name.
        tap(shown("save_button"));
        // The second cut-out joins the first as a new layer.
        waitFor(() -> stickers.getStickerList().size() == 2);
    }
}
