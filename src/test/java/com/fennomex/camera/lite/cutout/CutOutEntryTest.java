package com.fennomex.camera.lite.cutout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.activites.GalleryActivity;
import com.fennomex.camera.lite.ad.AdTestSupport;
import com.fennomex.camera.lite.media.MediaLibraryProvider;
import com.fennomex.camera.lite.widget.SmartCropGuideDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The ways into the cut-out editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutOutEntryTest {
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
    }

    @Test
    public void theFirstCutOutShowsTheTutorialThatOpensTheEditorOnItsPhoto() throws Exception {
        AdTestSupport.grantAll();
        Robolectric.setupContentProvider(MediaLibraryProvider.class, "media");
        Activity gallery = Robolectric.buildActivity(GalleryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class).putExtra("EDIT_MODE", 21)).setup().get();
        settle();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof SmartCropGuideDialog && guide.isShowing());
        guide.findViewById(R.id.smart_crop_guide_button).performClick();
        Intent editor = shadowOf(gallery).getNextStartedActivity();
        assertEquals(CutEditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(300, BitmapFactory.decodeFile(editor.getStringExtra("image_path")).getWidth());
    }
}
