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
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.fennomex.camera.lite.activites.CommonShareActivity;
import com.fennomex.camera.lite.ad.AdTestSupport;
import com.fennomex.camera.lite.sticker.StickerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The cut-out editor as the gallery opens it on a photo: its smart crop, layers and save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutEditActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Activity editor;

    @Before
    public void openOnAPhoto() throws Exception {
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.LTGRAY);
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        new Canvas(photo).drawCircle(200, 150, 90, paint);
        File file = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AdTestSupport.grantAll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CutEditActivity.class).putExtra("image_path", file.getPath());
        editor = Robolectric.buildActivity(CutEditActivity.class, intent).setup().get();
        ImageView preview = view("crop_preview");
        assertEquals(View.VISIBLE, ((View) preview.getParent().getParent().getParent()).getVisibility());
        // The photo is decoded and segmented on background threads; the results are posted to the main thread.
        waitFor(() -> preview.getDrawable() != null);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(String name) {
        return (T) editor.getWindow().getDecorView().findViewById(editor.getResources().getIdentifier(name, "id", editor.getPackageName()));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(done.getAsBoolean());
    }

    private void tap(View view) throws InterruptedException {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theCutOutLandsOnTheCanvasAndTheSaveHoldsIt() throws Exception {
        View board = view("operation_submenu_layout");
        Thread.sleep(600);
        tap(board.findViewById(editor.getResources().getIdentifier("save_button", "id", editor.getPackageName())));
        StickerView stickers = view("sticker_preview");
        waitFor(() -> stickers.getStickerList().size() == 1);
        View canvas = view("cut_edit_canvas_view");
        assertTrue("the canvas is " + canvas.getHeight() + " high", canvas.getHeight() > 120);
        assertTrue("the cut-out shows", stickers.getStickerList().get(0).getWidth() * stickers.getStickerList().get(0).getScale() > canvas.getWidth() / 8f);

        Thread.sleep(600);
        tap(view("top_layout").findViewById(editor.getResources().getIdentifier("save_button", "id", editor.getPackageName())));
        Intent[] done = new Intent[1];
        waitFor(() -> (done[0] = shadowOf(editor).getNextStartedActivity()) != null);
        assertEquals(CommonShareActivity.class.getName(), done[0].getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(done[0].getStringExtra("image_path"));
        // The transparent canvas's size, with the blue cut-out in its middle.
        assertEquals(1080, saved.getWidth());
        assertEquals(1080, saved.getHeight());
        assertEquals(Color.BLUE, saved.getPixel(540, 540));
        assertEquals(0, Color.alpha(saved.getPixel(10, 10)));
    }
}
