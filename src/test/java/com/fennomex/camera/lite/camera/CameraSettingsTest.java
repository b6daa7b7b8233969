/*
 * Walks the camera settings screen. A click on the shutter-sound row flips a stored switch. The
 * save-to-card row shows a prompt whose OK starts a document-tree picker, and the tree returned is
 * stored and its permission persisted. AppPreferences and StoragePaths hold process-wide statics,
 * so the test clears the preferences singleton before and after, and sets and then resets the card
 * paths.
 */
package com.fennomex.camera.lite.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.fennomex.camera.lite.activites.CameraSettingActivity;
import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.camera.lite.utils.FileUriUtils;
import com.fennomex.camera.lite.utils.StoragePaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The camera settings and the SD card's folder grant they ask for. */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingsTest {
    @Test
    public void aSwitchIsKeptAndSavingToTheCardAsksForItsFolderWhoseGrantIsKept() throws Exception {
        // The settings object outlives one test's application: a fresh install has none.
        java.lang.reflect.Field prefs = AppPreferences.class.getDeclaredField("instance");
        prefs.setAccessible(true);
        prefs.set(null, null);
        // Known starting values: sound on, so the click must turn it off; card saving off, so the
        // card row turns it on.
        AppPreferences.getInstance().putBoolean("shutter_sound", true);
        AppPreferences.getInstance().setSaveToSdCard(false);
        // The app's start reads the storage folders once on its own thread; the card is set after it.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Joining the background-init thread keeps its one read of the storage folders from
            // running after the card path is set just below.
            if (thread.getName().equals("background-init")) thread.join();
        }
        // A removable card the app can't write to yet.
        StoragePaths.sdCardDir = StoragePaths.sdCardPath = "/proc/card/DCIM/Camera";
        new java.io.File(StoragePaths.internalPath).mkdirs();
        Activity settings = Robolectric.buildActivity(CameraSettingActivity.class).setup().get();
        settings.findViewById(id(settings, "preference_shutter_sound")).performClick();
        assertFalse(AppPreferences.getInstance().isShutterSoundEnabled());

        settings.findViewById(id(settings, "preference_border_save_sd_card")).performClick();
        // Idling one second lets the prompt appear before its positive button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.getAction());
        // 1640 is the request code the screen's pick uses; receiveResult below answers that same
        // intent.
        assertEquals(1640, pick.requestCode);
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/1A2B-3C4D%3A");
        // Returning RESULT_OK with a tree Uri makes the screen store it, read back through
        // FileUriUtils.getTreeUri, and take a persisted permission on it.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(tree.toString(), FileUriUtils.getTreeUri());
        assertEquals(tree, settings.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        // Resetting the static card paths, the card flag and the singleton keeps this setup from
        // reaching other tests.
        StoragePaths.sdCardDir = StoragePaths.sdCardPath = null;
        AppPreferences.getInstance().setSaveToSdCard(false);
        prefs.set(null, null);
    }

    private static int id(Activity a, String name) {
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }
}
