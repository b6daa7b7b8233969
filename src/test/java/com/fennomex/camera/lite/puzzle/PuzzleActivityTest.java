/*
 * Drives the collage page end to end with native graphics, so saved collages hold real pixels that
 * the tests read back. Each test installs three solid 300 by 200 PNGs (red, green and blue) into
 * the photo library, opens PuzzleActivity, and calls settle() after each step so background work
 * and the looper catch up. Pages that the collage page starts, such as the slot selector, text
 * editor and sticker picker, are built from the intent it asked for. Their results are handed back
 * with receiveResult. The saved path is the image_path extra of the CommonShareActivity intent,
 * and colours are compared with the low four bits of each channel ignored.
 */
package com.fennomex.camera.lite.puzzle;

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
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.activites.CommonShareActivity;
import com.fennomex.camera.lite.ad.AdTestSupport;
import com.fennomex.camera.lite.camera.PhotoLibrary;
import com.fennomex.camera.lite.cutout.CutOutEntryTest;
import com.fennomex.camera.lite.store.local.LocalStickerStore;
import com.pribetix.camera.sticker.ui.StickerActivity;
import com.pribetix.camera.text.TextEditorActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The collage page: photos picked from the library, a template chosen, the collage saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Forty rounds of a real 30 ms sleep and 200 ms of looper time: about 1.2 s of wall time for
     * other threads and 8 s of main looper time for posted and delayed work.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    @Test
    public void threePhotosAndATemplateGiveTheSavedCollage() throws Exception {
        PuzzleActivity page = pageWithThreePhotos();
        ViewGroup display = page.findViewById(page.getResources().getIdentifier("photo_display", "id", page.getPackageName()));
        // The photo list is the first child of photo_display's second child; its rows 0 to 2 are
        // the three installed photos.
        RecyclerView photos = (RecyclerView) ((ViewGroup) display.getChildAt(1)).getChildAt(0);
        for (int i = 0; i < 3; i++) {
            photos.getChildAt(i).performClick();
            settle();
        }
        RecyclerView templates = page.findViewById(page.getResources().getIdentifier("puzzle_list", "id", page.getPackageName()));
        // With three photos picked, a click on template 1 saves the collage and opens the share
        // page.
        templates.getChildAt(1).performClick();
        settle();
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(CommonShareActivity.class.getName(), share.getComponent().getClassName());
        Bitmap collage = BitmapFactory.decodeFile(share.getStringExtra("image_path"));
        assertNotNull(collage);
        // Template 1 lays the photos out in columns, newest first.
        int w = collage.getWidth(), h = collage.getHeight();
        // OR-ing 0x0f0f0f into both sides ignores the low four bits of each channel, so blue
        // 0xFF0000FF and a scaled 0xFF0203FA both become 0xFF0F0FFF. The points w/6, w/2 and 5w/6
        // are the centres of three equal columns.
        assertEquals(Color.BLUE | 0x0f0f0f, collage.getPixel(w / 6, h / 2) | 0x0f0f0f);
        assertEquals(Color.GREEN | 0x0f0f0f, collage.getPixel(w / 2, h / 2) | 0x0f0f0f);
        assertEquals(Color.RED | 0x0f0f0f, collage.getPixel(w * 5 / 6, h / 2) | 0x0f0f0f);
        // Saved again twice within one second (the names go by the second): two files, the first kept.
        while (System.currentTimeMillis() % 1000 > 100) Thread.sleep(5);
        templates.getChildAt(1).performClick();
        // Polls up to 80 times, 10 ms apart, for this save's share intent and keeps it in share.
        for (int i = 0; i < 80 && (share = shadowOf(page).getNextStartedActivity()) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        templates.getChildAt(1).performClick();
        settle();
        // first is the earlier of the two quick saves and second the later one.
        String first = share.getStringExtra("image_path"), second = shadowOf(page).getNextStartedActivity().getStringExtra("image_path");
        // The two paths must differ and both files must still exist, so saving twice in one second
        // leaves two files.
        assertTrue(first + " then " + second, !first.equals(second) && new File(first).exists() && new File(second).exists());
    }

    @Test
    public void classicCollageFillsTheTemplatesSlotsOnTheChosenBackground() throws Exception {
        PuzzleActivity page = pageWithThreePhotos();
        // Three photos in a 2x2 grid leave the bottom-right slot empty.
        fillTheGridsSlots(page);
        page.findViewById(R.id.collage_background_4).performClick();
        settle();
        page.findViewById(R.id.done_button).performClick();
        settle();
        Intent share = shadowOf(page).getNextStartedActivity();
        Bitmap collage = BitmapFactory.decodeFile(share.getStringExtra("image_path"));
        int w = collage.getWidth(), h = collage.getHeight();
        // The quarter points are the centres of the four cells: top-left blue, top-right green,
        // bottom-left red, and the empty bottom-right shows background colour 4.
        assertEquals(Color.BLUE | 0x0f0f0f, collage.getPixel(w / 4, h / 4) | 0x0f0f0f);
        assertEquals(Color.GREEN | 0x0f0f0f, collage.getPixel(w * 3 / 4, h / 4) | 0x0f0f0f);
        assertEquals(Color.RED | 0x0f0f0f, collage.getPixel(w / 4, h * 3 / 4) | 0x0f0f0f);
        assertEquals(page.getColor(R.color.collage_background_color_4) | 0x0f0f0f, collage.getPixel(w * 3 / 4, h * 3 / 4) | 0x0f0f0f);
    }

    @Test
    public void theEditViewsBorderAndMirrorAreInTheSavedCollage() throws Exception {
        PuzzleActivity page = pageWithThreePhotos();
        Bitmap redAndBlack = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        redAndBlack.eraseColor(Color.RED);
        // A default Paint draws black, so the right half, x from 150 to 300, turns black while the
        // left half stays red.
        new android.graphics.Canvas(redAndBlack).drawRect(150, 0, 300, 200, new android.graphics.Paint()); // black
        // The red photo's file under DCIM/Camera is rewritten in place.
        File red = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), "Camera/p0.png");
        long time = red.lastModified();
        try (FileOutputStream out = new FileOutputStream(red)) {
            redAndBlack.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The old modification time is put back, so the file's date is unchanged and only its
        // pixels differ.
        red.setLastModified(time);
        fillTheGridsSlots(page);
        ((android.widget.SeekBar) page.findViewById(R.id.seek_bar_border)).setProgress(20);
        ((ViewGroup) page.findViewById(R.id.collage_edit_view)).getChildAt(2).performClick();
        // Before this, the border is set to 20 and the third child of collage_edit_view is
        // clicked, which opens the cell's popup; settling lets it show.
        settle();
        // A finger at the centre of the popup's Mirror, through the popup's window.
        com.fennomex.camera.lite.Finger.tap(shadowOf(page.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mirror_button));
        settle();
        page.findViewById(R.id.done_button).performClick();
        settle();
        Bitmap collage = BitmapFactory.decodeFile(shadowOf(page).getNextStartedActivity().getStringExtra("image_path"));
        int w = collage.getWidth(), h = collage.getHeight();
        // Compared without the mask, so the border pixel must be exactly white.
        assertEquals(Color.WHITE, collage.getPixel(w / 20, h / 4)); // the border, in the background's colour
        // The red photo sits in the bottom-left cell, about 0 to w/2 wide; mirrored, its black
        // half covers about 0 to w/4, and w/5 falls inside that.
        assertEquals(Color.BLACK | 0x0f0f0f, collage.getPixel(w / 5, h * 7 / 10) | 0x0f0f0f); // the red photo's black half, now on the left
    }

    @Test
    public void aNewTemplatesPickerCancelledLeavesNoCellToReplace() throws Exception {
        PuzzleActivity page = pageWithThreePhotos();
        fillTheGridsSlots(page);
        ((RecyclerView) page.findViewById(R.id.grid_selector_list)).getChildAt(1).performClick();
        // The template picker opened by item 1 of grid_selector_list is cancelled with no data.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        settle();
        // A finger on a cell of the collage shown before opens no menu whose Replace has no photos.
        com.fennomex.camera.lite.Finger.tap(((ViewGroup) page.findViewById(R.id.collage_edit_view)).getChildAt(2));
        settle();
        android.widget.PopupWindow menu = shadowOf(page.getApplication()).getLatestPopupWindow();
        // Passes if no popup was ever made or the latest one is not showing.
        assertFalse("no cell menu", menu != null && menu.isShowing());
    }

    @Test
    public void aTextFromTheTextEditorAndAPickedStickerLaidOverTheCellsAreInTheSavedCollage() throws Exception {
        PuzzleActivity page = pageWithThreePhotos();
        // A 90 by 90 magenta sticker is added to the local store, so the picker has it to offer.
        LocalStickerStore.add(CutOutEntryTest.png(folder, "sticker.png", 90, 90, Color.MAGENTA).getPath(), null);
        fillTheGridsSlots(page);
        page.findViewById(R.id.collage_background_4).performClick();
        settle();
        page.findViewById(R.id.collage_text_button).performClick();
        Intent asked = shadowOf(page).getNextStartedActivity();
        Activity text = Robolectric.buildActivity(TextEditorActivity.class, asked).setup().get();
        ((EditText) text.findViewById(R.id.edit_text)).setText("Happy");
        settle();
        text.findViewById(R.id.img_save).performClick();
        // The editor's own result code and intent are handed back, as if the editor had closed.
        shadowOf(page).receiveResult(asked, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        settle();
        page.findViewById(R.id.sticker_button).performClick();
        asked = shadowOf(page).getNextStartedActivity();
        Activity stickers = Robolectric.buildActivity(StickerActivity.class, asked).setup().get();
        settle();
        // findViewById takes the first sticker_item, here the magenta sticker.
        stickers.findViewById(R.id.sticker_item).performClick();
        shadowOf(page).receiveResult(asked, shadowOf(stickers).getResultCode(), shadowOf(stickers).getResultIntent());
        settle();
        page.findViewById(R.id.done_button).performClick();
        settle();
        Bitmap collage = BitmapFactory.decodeFile(shadowOf(page).getNextStartedActivity().getStringExtra("image_path"));
        int w = collage.getWidth(), h = collage.getHeight(), white = 0;
        // The sticker is placed at the centre, so the exact middle pixel is magenta.
        assertEquals("the sticker, on top", Color.MAGENTA | 0x0f0f0f, collage.getPixel(w / 2, h / 2) | 0x0f0f0f);
        // Counts near-white pixels in the band from w/4 to 3w/4 across and 9h/20 to 11h/20 down,
        // the middle tenth of the height, where the text sits beside the sticker.
        for (int x = w / 4; x < w * 3 / 4; x++) {
            for (int y = h * 9 / 20; y < h * 11 / 20; y++) if ((collage.getPixel(x, y) | 0x0f0f0f) == Color.WHITE) white++;
        }
        assertTrue("the white text beside it, over the cells", white > 50);
    }

    /** A template of three photos in a 2x2 grid; its slot selector fills the slots with the library's photos. */
    private void fillTheGridsSlots(PuzzleActivity page) throws Exception {
        // Butter Knife's debouncing listener keeps a static flag that blocks further clicks until
        // a posted reset; setting it true lets this click through after earlier ones.
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        RecyclerView templates = page.findViewById(R.id.grid_selector_list);
        // Item 3 of the template list is the three-photo 2x2 grid; its click starts a slot
        // selector, which is another PuzzleActivity.
        templates.getChildAt(3).performClick();
        Intent asked = shadowOf(page).getNextStartedActivity();
        PuzzleActivity selector = Robolectric.buildActivity(PuzzleActivity.class, asked).setup().get();
        settle();
        RecyclerView photos = (RecyclerView) ((ViewGroup) ((ViewGroup) selector.findViewById(R.id.photo_display)).getChildAt(1)).getChildAt(0);
        for (int i = 0; i < 3; i++) {
            photos.getChildAt(i).performClick();
            settle();
        }
        // done_button is looked up inside collage_image_selector because the same layout has
        // another view with that id.
        selector.findViewById(R.id.collage_image_selector).findViewById(R.id.done_button).performClick();
        settle();
        // The selector's result carries the chosen photos back to the page.
        shadowOf(page).receiveResult(asked, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    private PuzzleActivity pageWithThreePhotos() throws Exception {
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        String[] paths = new String[3];
        for (int i = 0; i < 3; i++) {
            // Named p0 to p2, in red, green and blue, each 300 by 200.
            paths[i] = CutOutEntryTest.png(folder, "p" + i + ".png", 300, 200, colours[i]).getPath();
        }
        // Makes the three files the photos the library offers to the page.
        PhotoLibrary.install(paths);
        AdTestSupport.grantAll();
        PuzzleActivity page = Robolectric.buildActivity(PuzzleActivity.class).setup().get();
        // Lets the page load the library's photos before a test clicks them.
        settle();
        return page;
    }
}
