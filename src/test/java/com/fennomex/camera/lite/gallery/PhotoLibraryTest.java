/*
 * Robolectric tests read the photo library through the gallery's dated list, a sticker save, and
 * ExtraPhotoLoader's folder, time and path queries. Setup writes beach.jpg into DCIM/Camera with
 * an old fixed modification time and hill.jpg into Pictures/Trips with the current time, then
 * registers the media provider under "media". The tests expect the library's dates to follow those
 * file times. Each query assertion counts on these two photos, plus any a test adds itself.
 */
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

import com.fennomex.camera.lite.activites.GalleryActivity;
import com.fennomex.camera.lite.cutout.ui.operation.StickerManager;
import com.fennomex.camera.lite.gallery.picture.AlbumManager;
import com.fennomex.camera.lite.gallery.picture.ExtraPhotoLoader;
import com.fennomex.camera.lite.gallery.picture.Picture;
import com.fennomex.camera.lite.gallery.picture.PhotoGroup;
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
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

/** The device's photo library as the app's gallery and queries read it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoLibraryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private File camera;
    private File beach;

    @Before
    public void photosOnTheDevice() throws Exception {
        camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // GregorianCalendar counts months from 0, so the month argument 2 is the third month.
        beach = photo(camera, "beach.jpg", new GregorianCalendar(2024, 2, 5).getTimeInMillis());
        photo(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Trips"),
                "hill.jpg", System.currentTimeMillis());
        Robolectric.setupContentProvider(MediaLibraryProvider.class, "media");
    }

    private static File photo(File dir, String name, long time) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The modification time is set before the provider is registered, and the tests read the
        // photo's library date from this file time.
        file.setLastModified(time);
        return file;
    }

    /**
     * Alternates 500 ms of virtual main-looper time with 100 ms of real sleep, ten times, so
     * loader threads can finish and post back.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
    }

    @Test
    public void theGalleryShowsTheLibrarysPhotosUnderTheirDates() throws Exception {
        // Adds a photo 24 hours old and another at a fixed date with month index 10. With hill.jpg
        // from today and beach.jpg, four date headings are expected, newest first.
        photo(camera, "lake.jpg", System.currentTimeMillis() - 24 * 3600 * 1000L);
        photo(camera, "pier.jpg", new GregorianCalendar(2025, 10, 3).getTimeInMillis());
        Activity gallery = Robolectric.buildActivity(GalleryActivity.class,
                new Intent(context, GalleryActivity.class).putExtra("EDIT_MODE", -1)).setup().get();
        settle();
        android.widget.ListView list = gallery.findViewById(gallery.getResources().getIdentifier("selection_list_view",
                "id", gallery.getPackageName()));
        List<String> titles = new ArrayList<>();
        int photos = 0;
        // Rows with a non-null title are date headings; the other photo groups hold pictures,
        // which are counted instead.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (!(item instanceof PhotoGroup)) continue;
            PhotoGroup group = (PhotoGroup) item;
            if (group.getTitle() != null) titles.add(group.getTitle().toString());
            else photos += group.getPictures().size();
        }
        assertEquals(List.of("Today", "Yesterday", "Nov 03, 2025", "Mar 05, 2024"), titles);
        // Only a lower bound is checked, so how the groups split the photos does not matter.
        assertTrue(photos >= 2);
    }

    @Test
    public void aStickerTheAppSavesIsFoundByItsNextQuery() throws Exception {
        // Saves a 20 by 20 sticker with a listener that ignores both outcomes. The test then
        // expects a library row whose path contains "/Sticker/", with width 20, that
        // AlbumManager.findPicture finds by that path.
        StickerManager.saveSticker(context, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888),
                new StickerManager.OnStickerSaveListener() {
                    public void onSaved() { }

                    public void onFailed() { }
                });
        settle();
        Picture saved = null;
        for (Picture p : ExtraPhotoLoader.query(context, null, null)) if (p.getPath().contains("/Sticker/")) saved = p;
        assertEquals(20, saved.getWidth());
        assertEquals(saved.getPath(), AlbumManager.getInstance().findPicture(saved.getPath()).getPath());
    }

    @Test
    public void theAppsQueriesSelectByFolderDateAndPath() throws Exception {
        // A null selection returns both setup photos. hill.jpg comes first because it is the newer
        // one.
        List<Picture> all = ExtraPhotoLoader.query(context, null, null);
        assertEquals(2, all.size());
        assertEquals("hill.jpg", all.get(0).getTitle());
        // The bucket id is the hashCode of the folder's lower-cased absolute path; Camera's only
        // photo is beach.jpg, listed under bucket name "Camera".
        Picture first = ExtraPhotoLoader.loadBucketPictures(context, camera.getAbsolutePath().toLowerCase().hashCode()).get(0);
        assertEquals(beach.getAbsolutePath(), first.getPath());
        assertEquals("Camera", first.getBucketName());
        // The cut-off is in seconds, 3600 before now, so only the just-written hill.jpg qualifies.
        List<Picture> recent = ExtraPhotoLoader.queryPicturesSince(context, System.currentTimeMillis() / 1000 - 3600);
        assertEquals("hill.jpg", recent.get(0).getTitle());
        assertEquals(1, recent.size());
        // The DCIM files the library lacks (path LIKE the folder): none, the library holds them all.
        assertTrue(ExtraPhotoLoader.loadPhotos(context).isEmpty());
    }
}
