package com.fennomex.camera.lite.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.fennomex.camera.lite.activites.GalleryActivity;
import com.fennomex.camera.lite.media.MediaLibraryProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The gallery's jobs, the pickers and the share pages, on photos in the device's library. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private File camera;
    private File trips;

    @Before
    public void photosOnTheDevice() throws Exception {
        camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        trips = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Trips");
        photo(camera, "beach.jpg");
        photo(camera, "forest.jpg");
        photo(trips, "hill.jpg");
        Robolectric.setupContentProvider(MediaLibraryProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    static File photo(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
    }

    private static View view(Activity activity, String id) {
        return com.fennomex.camera.lite.Start.shown(activity.getWindow().getDecorView(),
                activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    @Test
    public void aPickForAnotherAppReturnsThePickedPhotosUri() throws Exception {
        Activity gallery = Robolectric.buildActivity(GalleryActivity.class,
                new Intent(Intent.ACTION_PICK).setClass(context, GalleryActivity.class)).setup().get();
        settle();
        view(gallery, "selectable_photo1").performClick();
        settle();
        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertTrue(new File(shadowOf(gallery).getResultIntent().getData().getPath()).exists());
    }
}
