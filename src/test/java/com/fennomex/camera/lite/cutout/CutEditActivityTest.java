package com.fennomex.camera.lite.cutout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.fennomex.camera.lite.ad.AdTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The cut-out editor opened on a photo starts with the smart crop of it. */
@RunWith(RobolectricTestRunner.class)
public class CutEditActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aPhotoOpensOnTheSmartCrop() throws Exception {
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
        Activity editor = Robolectric.buildActivity(CutEditActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        ImageView preview = editor.findViewById(editor.getResources().getIdentifier("crop_preview", "id", editor.getPackageName()));
        assertNotNull("the smart crop shows", preview);
        assertEquals(View.VISIBLE, ((View) preview.getParent().getParent().getParent()).getVisibility());
        // The photo is decoded on a background thread; its result is posted to the main thread.
        for (int i = 0; i < 200 && preview.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("with the photo", preview.getDrawable());
    }
}
