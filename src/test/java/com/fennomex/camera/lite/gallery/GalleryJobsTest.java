/*
 * Robolectric tests drive the gallery, its choosers and pickers, the new-photo notification, the
 * screenshot prompt, the done page, the photo viewer and the permission screen over a small
 * library of real JPEG files. Before each test, setup writes two photos into DCIM/Camera and one
 * into Pictures/Trips, registers the media provider under the "media" authority, resets the
 * selection and notifier singletons and grants storage access. A test opens a screen with open(),
 * taps views found by id name through view(), and reads the intent the tap started from started(),
 * often feeding it back into open() to follow the flow to the next screen. settle() mixes virtual
 * main-looper time with real sleeps so that loaders running on other threads can post their
 * results before a test asserts. Tests that change shared preferences or system properties undo
 * the change in finally blocks so that later tests start from the same state.
 */
package com.fennomex.camera.lite.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.fennomex.camera.lite.Start;
import com.fennomex.camera.lite.activites.CommonShareActivity;
import com.fennomex.camera.lite.activites.GalleryActivity;
import com.fennomex.camera.lite.activites.PhotoChooser;
import com.fennomex.camera.lite.activites.ScreenShotActivity;
import com.fennomex.camera.lite.gallery.picture.AlbumItem;
import com.fennomex.camera.lite.gallery.picture.AlbumManager;
import com.fennomex.camera.lite.gallery.picture.AlbumOperator;
import com.fennomex.camera.lite.gallery.picture.Picture;
import com.fennomex.camera.lite.gallery.picture.ExtraPhotoLoader;
import com.fennomex.camera.lite.gallery.view.AlbumFragment;
import com.fennomex.camera.lite.gallery.view.ImageDetailActivity;
import com.fennomex.camera.lite.gallery.view.RecentPhotosFragment;
import com.fennomex.camera.lite.media.MediaLibraryProvider;
import com.fennomex.camera.lite.permission.activity.PermissionActivity;
import com.fennomex.camera.lite.services.AceImageScanService;
import com.fennomex.camera.lite.socialshare.PickShareAppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The gallery's jobs, the pickers, the reminders and the share pages, on photos in the device's library. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryJobsTest {
    /**
     * The Robolectric application; every helper that needs a Context uses it.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set again before each test by photosOnTheDevice, so a test may add files to these folders
     * without affecting the next test's starting layout.
     */
    private File camera;
    private File trips;
    private File beach;

    @Before
    public void photosOnTheDevice() throws Exception {
        // Two folders give two albums: Camera holds beach.jpg and forest.jpg, and Trips holds
        // hill.jpg. Several tests depend on these counts, for example the copy dialog's two rows
        // and the one cell left after a batch delete.
        camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        trips = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Trips");
        beach = photo(camera, "beach.jpg");
        photo(camera, "forest.jpg");
        photo(trips, "hill.jpg");
        // The photos are written before the provider is registered under "media", the authority of
        // MediaStore URIs, so the app's resolver queries and inserts reach this provider.
        Robolectric.setupContentProvider(MediaLibraryProvider.class, "media");
        // Shared state a previous test's process left behind.
        com.fennomex.camera.lite.gallery.picture.SelectionManager.getInstance().clear();
        // Clears the notifier's static "instance" field so that whatever it held in an earlier
        // test does not carry into this one.
        ReflectionHelpers.setStaticField(com.fennomex.camera.lite.gallery.picture.PhotoNotifier.class, "instance", null);
        // With both storage permissions granted, the gallery opens straight onto its content. The
        // denial test revokes them and expects the permission screen to start instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    /**
     * The default shape is 40 wide by 30 tall; the portraits test adds a 30 by 40 photo to have a
     * taller-than-wide one.
     */
    private static File photo(File dir, String name) throws Exception {
        return photo(dir, name, 40, 30);
    }

    /**
     * Creates the folder if it is missing, then writes a blank bitmap as a JPEG at quality 90. An
     * existing file with the same name is overwritten, and the output is a JPEG whatever extension
     * the name has.
     */
    private static File photo(File dir, String name, int width, int height) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Each of the ten rounds advances the main looper by 500 ms of virtual time, which fires
     * delayed posts, and then sleeps 100 ms of real time so background threads can finish and post
     * to the main looper for the next round. That comes to 5 s virtual and about 1 s real.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
    }

    /**
     * Resolves the id by its resource name at run time, so tests can name views as strings;
     * getIdentifier gives 0 for an unknown name. Tests treat a null result as the view not being
     * shown.
     */
    private static View view(Activity activity, String id) {
        return Start.shown(activity.getWindow().getDecorView(),
                activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        // setClass replaces any component already in the intent, so an intent captured by
        // started() can be replayed into the class given here. setup() takes the activity through
        // create, start and resume, and settle() then lets its loaders finish.
        T activity = Robolectric.buildActivity(type, intent.setClass(context, type)).setup().get();
        settle();
        return activity;
    }

    /**
     * Checks first and settles only while nothing has been started, for up to 20 rounds of about 1
     * s real time each. getNextStartedActivity removes the intent it returns, so consecutive calls
     * yield successive starts in order. The method returns null if nothing starts within the 20
     * rounds.
     */
    private Intent started() throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 20 && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null; i++) {
            settle();
        }
        return next;
    }

    /**
     * Asks AlbumManager to reload the album set (type ALBUMSET, argument 0) and settles so the
     * load completes before reading. It then maps each album's name to its count; if two albums
     * share a name, the later one in the list wins.
     */
    private Map<String, Integer> albumCounts() throws Exception {
        AlbumManager.getInstance().load(AlbumManager.DataType.ALBUMSET, 0);
        settle();
        Map<String, Integer> counts = new HashMap<>();
        for (AlbumItem album : AlbumManager.getInstance().getAlbumList()) counts.put(album.getName(), album.getCount());
        return counts;
    }

    public static void sharingApp(String pkg) throws Exception {
        ComponentName send = new ComponentName(pkg, pkg + ".Send");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(send);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(send, filter);
    }

    @Test
    public void aPhotoTappedInTheGalleryOpensTheTasksEditor() throws Exception {
        // Opens the gallery with EDIT_MODE 21; the test expects a tap on the first photo cell to
        // start the cutout editor activity.
        view(open(GalleryActivity.class, new Intent().putExtra("EDIT_MODE", 21)), "selectable_photo1").performClick();
        assertEquals("com.fennomex.camera.lite.cutout.CutEditActivity", started().getComponent().getClassName());
    }

    @Test
    public void thePortraitsTabListsThePhotosWithAFaceAndOpensTheTappedOne() throws Exception {
        // A blank taller-than-wide photo. With it present, the portraits tab must still show a
        // single cell, so shape alone must not admit a photo.
        photo(camera, "wall.jpg", 30, 40);
        File person = new File(camera, "person.jpg");
        // Draws a simple face on a green background: a skin-toned oval 60 wide and 100 tall
        // centred at x 80, and two dark 12 by 8 eye ovals between y 42 and 50.
        Bitmap face = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        face.eraseColor(android.graphics.Color.rgb(110, 180, 120));
        android.graphics.Canvas canvas = new android.graphics.Canvas(face);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(android.graphics.Color.rgb(224, 172, 140));
        canvas.drawOval(50, 10, 110, 110, paint);
        paint.setColor(android.graphics.Color.rgb(40, 30, 30));
        canvas.drawOval(62, 42, 74, 50, paint);
        canvas.drawOval(86, 42, 98, 50, paint);
        try (FileOutputStream out = new FileOutputStream(person)) {
            face.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Tab index 1 is the portraits tab; selecting it attaches the portrait fragment, and
        // settle() lets its face scan finish.
        GalleryActivity gallery = open(GalleryActivity.class, new Intent());
        ((com.google.android.material.tabs.TabLayout) view(gallery, "tabs")).getTabAt(1).select();
        settle();
        View portraits = null;
        // Keeps the view of the last attached portrait fragment; portraits stays null if none is
        // found.
        for (androidx.fragment.app.Fragment f : gallery.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.fennomex.camera.lite.gallery.view.PortraitFragment) portraits = f.getView();
        }
        // No second cell, so of the five photos only person.jpg is listed.
        assertNull(Start.shown(portraits, com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.selectable_photo2));
        Start.shown(portraits, com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.selectable_photo1).performClick();
        // Tapping the one cell starts a screen carrying the face photo's path under "imagePath".
        assertEquals(person.getPath(), started().getStringExtra("imagePath"));
    }

    @Test
    public void theFileMagicEntriesOfTheGalleryAndTheDonePageOpenTheToolWhenTheConfigTurnsItOn() throws Exception {
        // Writes a properties file that turns the file-magic tool on and gives its URL, points the
        // "remote.config" system property at it and re-initialises the config, as the test relies
        // on. The gallery button and the done page's share icon must both start a view of that
        // URL.
        File attributes = new File(context.getFilesDir(), "magic.properties");
        java.nio.file.Files.writeString(attributes.toPath(), "file_magic_enable=1\nfile_magic_url=https://magic.example/open\n");
        System.setProperty("remote.config", attributes.getPath());
        org.dorravio.library.RemoteConfig.Companion.init();
        try {
            view(open(GalleryActivity.class, new Intent()), "file_magic_btn").performClick();
            assertEquals("https://magic.example/open", started().getDataString());
            // The done page is built by createShareIntent from a saved photo path, no second path
            // and the "edit_page" source.
            view(open(CommonShareActivity.class, CommonShareActivity.createShareIntent(context, beach.getPath(), null, "edit_page")),
                    "share_app_icon_view").performClick();
            assertEquals("https://magic.example/open", started().getDataString());
        } finally {
            // Clears the property and re-initialises the config so later tests see the default
            // config. It also removes the two rate-prompt keys, so the next done page decides
            // about the prompt from scratch.
            System.clearProperty("remote.config");
            org.dorravio.library.RemoteConfig.Companion.init();
            // The done page's rate prompt was shown: the next test's done page asks afresh.
            com.fennomex.camera.lite.MainApplication.getContext().getSharedPreferences("app_flags", Context.MODE_PRIVATE)
                    .edit().remove("rate_shown_count").remove("rate_last_shown_min").commit();
        }
    }

    @Test
    public void aPickForAnotherAppReturnsThePickedPhotosUriAndTheChooserItsList() throws Exception {
        // ACTION_PICK: a tap answers at once with RESULT_OK and a Uri whose path is an existing
        // file.
        Activity gallery = open(GalleryActivity.class, new Intent(Intent.ACTION_PICK));
        view(gallery, "selectable_photo1").performClick();
        settle();
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertTrue(new File(shadowOf(gallery).getResultIntent().getData().getPath()).exists());

        // A chooser with a limit of 1 and one preselected path is already full, so canSelectMore()
        // is false. Done then returns the same list under "chooser_result_picture_list".
        ArrayList<String> chosen = new ArrayList<>(List.of(beach.getPath()));
        Activity chooser = open(GalleryActivity.class, new Intent(Intent.ACTION_CHOOSER)
                .putExtra("limit_selected_picture_size", 1).putStringArrayListExtra("pre_selected_picture_list", chosen));
        assertFalse(com.fennomex.camera.lite.gallery.picture.SelectionManager.getInstance().canSelectMore());
        view(chooser, "fl_done_layout").performClick();
        assertEquals(chosen, shadowOf(chooser).getResultIntent().getStringArrayListExtra("chooser_result_picture_list"));
    }

    @Test
    public void theChoosersAlbumGridTicksPhotosUpToItsLimitAndDoneReturnsThem() throws Exception {
        GalleryActivity chooser = open(GalleryActivity.class, new Intent(Intent.ACTION_CHOOSER).putExtra("limit_selected_picture_size", 1));
        // The bucket id is the hashCode of the folder's lower-cased absolute path, the same id
        // form that ExtraPhotoLoader.loadBucketPictures takes in PhotoLibraryTest.
        chooser.showGridFragment("Camera", camera.getAbsolutePath().toLowerCase().hashCode(), false, false, 0, null);
        settle();
        androidx.recyclerview.widget.RecyclerView grid = (androidx.recyclerview.widget.RecyclerView) view(chooser, "galleryGrid");
        // Two taps against a limit of 1: the first ticks a photo and the second is refused with
        // the limit toast. Done therefore returns one path.
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        settle();
        assertFalse("a tap ticks, it does not answer", chooser.isFinishing());
        assertEquals("You can select up to 1 pictures", ShadowToast.getTextOfLatestToast());
        view(chooser, "fl_done_layout").performClick();
        assertEquals(1, shadowOf(chooser).getResultIntent().getStringArrayListExtra("chooser_result_picture_list").size());
    }

    @Test
    public void aNewAlbumTakesTheTickedPhotosAndMovesAndDeletesDoWhatTheySay() throws Exception {
        // Tab index 2 is the albums tab, which holds the album_add button.
        GalleryActivity gallery = open(GalleryActivity.class, new Intent());
        ((com.google.android.material.tabs.TabLayout) view(gallery, "tabs")).getTabAt(2).select();
        settle();
        // The name dialog takes "Holiday". After it is confirmed, the test ticks two photo cells
        // and completes, and expects two files in a new sibling folder of Camera, DCIM/Holiday.
        view(gallery, "album_add").performClick();
        android.app.Dialog name = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) name.findViewById(com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.input)).setText("Holiday");
        name.findViewById(com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.enable).performClick();
        settle();
        view(gallery, "selectable_photo1").performClick();
        view(gallery, "selectable_photo2").performClick();
        view(gallery, "btn_complete").performClick();
        settle();
        File holiday = new File(camera.getParentFile(), "Holiday");
        assertEquals(2, holiday.list().length);
        assertEquals(2, (int) albumCounts().get("Holiday"));

        AlbumOperator operator = new AlbumOperator(context);
        // Finds the one setup photo not placed in Holiday. The loop keeps the last file whose name
        // is missing there, and with three distinct names and two in Holiday exactly one matches;
        // beach is only the starting value.
        File moved = beach;
        for (File f : new File[]{beach, new File(camera, "forest.jpg"), new File(trips, "hill.jpg")}) {
            if (!new File(holiday, f.getName()).exists()) moved = f;
        }
        String from = moved.getParentFile().getName();
        // The source album should drop by one. getOrDefault below covers an album that disappears
        // at zero, for example Trips when hill.jpg was its only photo.
        int left = albumCounts().get(from) - 1;
        // The target argument is the path of a photo already in Holiday, not the folder itself.
        operator.movePictures(List.of(moved.getPath()), holiday.listFiles()[0].getPath());
        settle();
        Map<String, Integer> counts = albumCounts();
        // Two photos from creating the album plus the one moved in gives three.
        assertEquals(3, (int) counts.get("Holiday"));
        assertEquals(left, (int) counts.getOrDefault(from, 0));

        AlbumItem album = null;
        // Keeps the last album named Holiday; album stays null if there is none.
        for (AlbumItem a : AlbumManager.getInstance().getAlbumList()) if (a.getName().equals("Holiday")) album = a;
        // Deleting the album must empty its folder and remove every library row for its bucket id.
        operator.deleteAlbum(album);
        settle();
        assertEquals(0, holiday.list().length);
        assertTrue(ExtraPhotoLoader.loadBucketPictures(context, album.getId()).isEmpty());
    }

    @Test
    public void copyToFromThePhotosTabListsTheAlbumsBeforeAnyAlbumPageLoadedThem() throws Exception {
        // Clearing AlbumManager's static instance means no album list has been loaded before the
        // copy dialog opens, so the dialog has to load the albums itself.
        ReflectionHelpers.setStaticField(AlbumManager.class, "instance", null);
        GalleryActivity gallery = open(GalleryActivity.class, new Intent());
        View cell = view(gallery, "selectable_photo2");
        // A long click starts selection with this cell ticked, and gallery_copy then lists the
        // albums as targets: Camera and Trips.
        cell.performLongClick();
        view(gallery, "gallery_copy").performClick();
        settle();
        android.widget.ListView albums = ShadowDialog.getLatestDialog().findViewById(
                com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.album_list);
        assertEquals(2, albums.getAdapter().getCount());
        // The album the photo is not in.
        File photo = new File(ReflectionHelpers.<Picture>getField(cell, "photo").getPath());
        // Picks the row of the album the photo is not in. For example, if the photo is in Camera
        // and row 0 is "Camera", the test taps row 1.
        int row = ((AlbumItem) albums.getAdapter().getItem(0)).getName().equals(photo.getParentFile().getName()) ? 1 : 0;
        albums.performItemClick(albums.getChildAt(row), row, row);
        settle();
        // The copy must appear under the same name in the other folder.
        assertTrue(new File(photo.getParentFile().equals(camera) ? trips : camera, photo.getName()).exists());
    }

    @Test
    public void aBatchDeleteFromThePhotosTabRemovesThePhotosShowsItsResultAndClosesItsDialog() throws Exception {
        GalleryActivity gallery = open(GalleryActivity.class, new Intent());
        // No new-photos banner: its decode of a photo just deleted would make the file again, empty (Robolectric's
        // ShadowLinux.open opens a file read-write).
        com.fennomex.camera.lite.gallery.picture.PhotoManager.getInstance().clearNewPhotos();
        List<File> photos = new ArrayList<>();
        // The first cell is long-clicked to start selection and the second is clicked to add to
        // it. Each path is recorded before the delete removes the file.
        for (String id : new String[]{"selectable_photo1", "selectable_photo2"}) {
            View cell = view(gallery, id);
            photos.add(new File(ReflectionHelpers.<Picture>getField(cell, "photo").getPath()));
            if (photos.size() == 1) cell.performLongClick(); else cell.performClick();
        }
        view(gallery, "gallery_delete").performClick();
        settle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ArrayList<View> result = new ArrayList<>();
        // Polls up to 50 times, 100 ms apart, running only the tasks already posted (idle() does
        // not advance the clock), until the latest dialog shows the deleted-successfully text.
        for (int i = 0; i < 50 && result.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(result,
                    context.getString(com.ImageCutter.PhotoEditor.CutPastePhoto.R.string.image_deleted_successful), View.FIND_VIEWS_WITH_TEXT);
        }
        // Exactly one view carries the success text.
        assertEquals(1, result.size());
        for (File photo : photos) {
            assertFalse(photo.exists());
            // The library must hold no row whose DATA column equals the deleted path.
            assertTrue(ExtraPhotoLoader.query(context, MediaStore.MediaColumns.DATA + "=?", new String[]{photo.getPath()}).isEmpty());
        }
        settle();
        // After a settle the result dialog has closed itself. With two of the three photos gone,
        // only one cell remains and there is no second cell.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(view(gallery, "selectable_photo2"));
    }

    @Test
    public void theOneImageChooserListsTheLibraryAndReturnsThePathChosen() throws Exception {
        // The chooser's count label reads "1/3" with the three setup photos. Its gallery button
        // starts the gallery with CHOOSEIMAGE set.
        Activity chooser = open(PhotoChooser.class, new Intent());
        assertEquals("1/3", ((android.widget.TextView) view(chooser, "chooser_image_count")).getText().toString());
        view(chooser, "choose_gallery").performClick();
        Intent gallery = started();
        assertTrue(gallery.getBooleanExtra("CHOOSEIMAGE", false));
        Activity pick = open(GalleryActivity.class, gallery);
        view(pick, "selectable_photo1").performClick();
        settle();
        // A gallery opened with CHOOSEIMAGE answers a tap with "fromtype" set to "DCIM".
        assertEquals("DCIM", shadowOf(pick).getResultIntent().getStringExtra("fromtype"));
        view(chooser, "choose_done").performClick();
        assertTrue(new File(shadowOf(chooser).getResultIntent().getStringExtra("imagepath")).exists());
    }

    @Test
    public void theToolsServiceNotifiesNewPhotosAndItsTapOpensTheRecentOverlay() throws Exception {
        // Stores "time" in seconds as 7200 s, two hours, before now, before the scan service is
        // created; the test expects the service to post a notification.
        context.getSharedPreferences("AceNofity", Context.MODE_PRIVATE).edit()
                .putLong("time", System.currentTimeMillis() / 1000 - 7200).commit();
        Robolectric.buildService(AceImageScanService.class).create();
        settle();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification's content intent, replayed into the gallery, must show the
        // recent-photos fragment under the "RECENT_GRID_FRAGMENT" tag.
        android.app.Notification shown = shadowOf(manager).getAllNotifications().get(0);
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        GalleryActivity gallery = open(GalleryActivity.class, tap);
        assertTrue(gallery.getSupportFragmentManager().findFragmentByTag("RECENT_GRID_FRAGMENT") instanceof RecentPhotosFragment);
    }

    @Test
    public void aNewScreenshotBringsUpThePromptWhoseShareSendsItToTheChosenApp() throws Exception {
        // Reports this package's process as the only running one, at service importance rather
        // than foreground.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = context.getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));
        Robolectric.buildService(AceImageScanService.class).create();
        settle();
        // The file is named .png but its content is JPEG, because photo() always encodes JPEG.
        File shot = photo(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Screenshots"), "shot.png");
        android.content.ContentValues row = new android.content.ContentValues();
        row.put(MediaStore.MediaColumns.DATA, shot.getPath());
        // Inserting a library row for the new file through the registered provider is what the
        // service is expected to notice; it should then start the screenshot prompt.
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        settle();
        Intent prompt = started();
        assertEquals(ScreenShotActivity.class.getName(), prompt.getComponent().getClassName());
        // The prompt's share button starts the share picker with a one-item list holding the
        // screenshot path.
        view(open(ScreenShotActivity.class, prompt), "iv_share").performClick();
        Intent pick = started();
        assertEquals(List.of(shot.getPath()), pick.getStringArrayListExtra("share_images_file_path"));

        // The fake chat app is registered just before the picker opens, so its item_root row lists
        // it. Tapping that row must send the file Uri as EXTRA_STREAM to that package.
        sharingApp("org.example.chat");
        view(open(PickShareAppActivity.class, pick), "item_root").performClick();
        Intent sent = started();
        assertEquals("org.example.chat", sent.getComponent().getPackageName());
        assertEquals(Uri.fromFile(shot), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void theDonePageSharesToTheTappedAppAndAsksForARatingOnlyAsItsRuleSays() throws Exception {
        sharingApp("org.example.chat");
        Intent done = CommonShareActivity.createShareIntent(context, beach.getPath(), null, "edit_page");
        // The first done page shows the rate prompt. After it is dismissed, ShadowDialog.reset()
        // clears the record of dialogs, so a null latest dialog after the second open means that
        // page showed none.
        open(CommonShareActivity.class, done);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        ShadowDialog.reset();
        Activity again = open(CommonShareActivity.class, done);
        assertNull(ShadowDialog.getLatestDialog());
        // With the prompt gone, tapping the share icon must send the saved photo's file Uri to the
        // registered app.
        view(again, "share_app_icon_view").performClick();
        Intent sent = started();
        assertEquals("org.example.chat", sent.getComponent().getPackageName());
        assertEquals(Uri.fromFile(beach), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void theDonePagesTagRowIsAsHighAsItsTagsSoPublishAndTheShareAppsShow() throws Exception {
        sharingApp("org.example.chat");
        Activity done = open(CommonShareActivity.class, CommonShareActivity.createShareIntent(context, beach.getPath(), null, "edit_page"));
        try {
            android.view.ViewGroup tags = done.findViewById(com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.flow_tag_layout);
            assertNull("the saved tip is gone", view(done, "saved_tip_text"));
            assertTrue("the tag row shows in its place", tags.isShown());
            for (String name : new String[]{"sea", "sun"}) {
                // The first child of the tag row starts the tag picker. Its answer is fed back
                // with request code 1001 and a TagBean whose first argument is the name's length,
                // 3 for both "sea" and "sun".
                tags.getChildAt(0).performClick();
                Intent pick = started();
                shadowOf(done).receiveResult(pick, 1001, new Intent().putExtra("extra_selected_tag",
                        new com.l.camera.lite.business.tag.TagBean(name.length(), name)));
                settle();
            }
            // Three children: the tapped first child and the two tags added.
            assertEquals(3, tags.getChildCount());
            // Each child has a height and ends within the row's height, so the row grew to fit its
            // tags.
            for (int i = 0; i < 3; i++) assertTrue(tags.getChildAt(i).getHeight() > 0 && tags.getChildAt(i).getBottom() <= tags.getHeight());
            // The two tags share a top edge, and the second starts at or right of the first's
            // right edge.
            assertTrue("two tags side by side", tags.getChildAt(2).getTop() == tags.getChildAt(1).getTop()
                    && tags.getChildAt(2).getLeft() >= tags.getChildAt(1).getRight());
            // Both share controls must end within the decor view's height, so the taller tag row
            // did not push them off screen.
            int screen = done.getWindow().getDecorView().getHeight();
            for (String id : new String[]{"share_button", "share_app_icon_view"}) {
                int[] at = new int[2];
                view(done, id).getLocationInWindow(at);
                assertTrue(id + " at " + at[1], at[1] + view(done, id).getHeight() <= screen);
            }
        } finally {
            com.fennomex.camera.lite.MainApplication.getContext().getSharedPreferences("app_flags", Context.MODE_PRIVATE)
                    .edit().remove("rate_shown_count").remove("rate_last_shown_min").commit();
        }
    }

    @Test
    public void thePermissionScreenAnswers9001WhenDeniedAndTheGallerySaysSo() throws Exception {
        // With both storage permissions denied, the gallery starts the permission screen. Backing
        // out of its dialog must answer 9001.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        GalleryActivity gallery = open(GalleryActivity.class, new Intent());
        Intent ask = started();
        Activity permission = open(PermissionActivity.class, ask);
        ShadowDialog.getLatestDialog().onBackPressed();
        settle();
        assertEquals(9001, shadowOf(permission).getResultCode());
        // receiveResult matches the request intent against the gallery's recorded starts to find
        // the request code, so the captured intent is passed back in.
        shadowOf(gallery).receiveResult(ask, 9001, null);
        assertEquals(context.getString(com.ImageCutter.PhotoEditor.CutPastePhoto.R.string.permission_dialog_tip),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theViewersDeleteRemovesTheFileAndItsLibraryRowAndAfterARenameEditOpensTheRenamedPhoto() throws Exception {
        // Opens the viewer on beach.jpg with isFromDCIM set. Delete followed by the positive
        // button must remove both the file and its library row.
        ImageDetailActivity viewer = open(ImageDetailActivity.class,
                new Intent().putExtra("imagePath", beach.getPath()).putExtra("isFromDCIM", true));
        view(viewer, "deleteImage").performClick();
        settle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(beach.exists());
        assertTrue(ExtraPhotoLoader.query(context, MediaStore.MediaColumns.DATA + "=?", new String[]{beach.getPath()}).isEmpty());
        // Calls the viewer's rename callback directly, without the dialog. Edit must then start
        // with a path ending in /renamed.jpg that exists, so the rename reached a photo still on
        // disk after beach.jpg was deleted.
        viewer.onConfirm("renamed");
        settle();
        view(viewer, "editImage").performClick();
        // The editor's extra key is "image_path", not the "imagePath" the viewer takes.
        String edited = started().getStringExtra("image_path");
        assertTrue(edited, edited.endsWith("/renamed.jpg") && new File(edited).exists());
    }

    @Test
    public void aRefusedShareConsentLeavesTheViewersButtonsClickable() throws Exception {
        ImageDetailActivity viewer = open(ImageDetailActivity.class,
                new Intent().putExtra("imagePath", beach.getPath()).putExtra("isFromDCIM", true));
        // Share first asks for consent on the consent screen; refusing there must leave both share
        // and delete clickable.
        view(viewer, "shareImage").performClick();
        Intent ask = started();
        assertEquals(com.zalrelin.manager.activity.FantasyConsentActivity.class.getName(), ask.getComponent().getClassName());
        view(open(com.zalrelin.manager.activity.FantasyConsentActivity.class, ask), "btn_disagree").performClick();
        settle();
        assertTrue("share again", view(viewer, "shareImage").isClickable());
        assertTrue("delete again", view(viewer, "deleteImage").isClickable());
    }

    @Test
    public void theDonePageKeepsItsNoMarkerFileThroughARotation() throws Exception {
        // A copy of beach.jpg in the cache directory is passed as the second path to
        // createShareIntent.
        File noMarker = new File(context.getCacheDir(), "no_marker.jpg");
        java.nio.file.Files.copy(beach.toPath(), noMarker.toPath());
        try {
            org.robolectric.android.controller.ActivityController<CommonShareActivity> done = Robolectric.buildActivity(
                    CommonShareActivity.class, CommonShareActivity.createShareIntent(context, beach.getPath(), noMarker.getPath(), "edit_page")).setup();
            settle();
            // recreate() destroys and rebuilds the page as a rotation would; the passed file must
            // survive the rebuilt page.
            done.recreate();
            settle();
            assertTrue("the recreated page still uses it", noMarker.exists());
        } finally {
            com.fennomex.camera.lite.MainApplication.getContext().getSharedPreferences("app_flags", Context.MODE_PRIVATE)
                    .edit().remove("rate_shown_count").remove("rate_last_shown_min").commit();
        }
    }

    @Test
    public void theMultiPickerReturnsThePhotosTickedInItsPreview() throws Exception {
        // The picker is opened with "extra_arg1" set to the string "2". Tapping a photo opens its
        // preview, where select_btn ticks it and preview_back answers.
        org.robolectric.android.controller.ActivityController<com.fennomex.camera.lite.gallery.view.SelectPhotoActivity> picker =
                Robolectric.buildActivity(com.fennomex.camera.lite.gallery.view.SelectPhotoActivity.class,
                        new Intent().putExtra("extra_arg1", "2")).setup();
        settle();
        view(picker.get(), "selectable_photo1").performClick();
        Intent ask = started();
        Activity preview = open(com.fennomex.camera.lite.gallery.view.PhotoPreviewActivity.class, ask);
        view(preview, "select_btn").performClick();
        view(preview, "preview_back").performClick();
        settle();
        // Pausing before delivering the result and resuming after follows the platform's order,
        // where the result arrives before onResume. The checkbox must then be ticked, and done
        // must return one existing path under "extra_data".
        picker.pause();
        shadowOf(picker.get()).receiveResult(ask, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        picker.resume();
        settle();
        assertTrue("the list and its tick after the preview", ((android.widget.CheckBox) view(picker.get(), "checkBox")).isChecked());
        view(picker.get(), "done").performClick();
        List<String> picked = shadowOf(picker.get()).getResultIntent().getStringArrayListExtra("extra_data");
        assertEquals(1, picked.size());
        assertTrue(new File(picked.get(0)).exists());
    }

    @Test
    public void theCleanUpListsTheLowResolutionPhotos() throws Exception {
        // With the blank 40 by 30 setup photos in the library, the analysis screen opens with the
        // low-resolution title.
        Activity analysis = open(com.velvatra.promotion.ImageAnalysisActivity.class, new Intent());
        assertEquals("Low resolution photos", ((android.widget.TextView) view(analysis, "tv_analysis_title")).getText().toString());
    }
}
