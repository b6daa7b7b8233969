/*
 * Checks that the settings screen's update row opens a dialog titled from a local update file when
 * that file's version code is high enough, and opens none otherwise. The checkWithVersion helper
 * writes the update JSON and a properties file that points at it, names that properties file in
 * the "remote.config" system property and re-runs RemoteConfig's init before it builds and clicks
 * the settings screen. The @After hook clears the property and re-runs init, so later tests don't
 * start from this file.
 */
package com.fennomex.camera.lite.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.fennomex.camera.lite.activites.SettingActivity;

import org.dorravio.library.RemoteConfig;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Settings' update row: the update dialog shows the update information when its version is newer, and only then. */
@RunWith(RobolectricTestRunner.class)
public class UpdateConfigTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the latest dialog, or null if none appeared after 20 polls of 100 ms. The files and
     * the property are set before init, so init runs with this call's configuration.
     */
    private Dialog checkWithVersion(int versionCode) throws Exception {
        File info = new File(app.getFilesDir(), "update.json");
        Files.write(info.toPath(), ("{\"version_code\": " + versionCode + ", \"notification_title\": \"New version\"}").getBytes());
        File attributes = new File(app.getFilesDir(), "attributes.properties");
        Files.write(attributes.toPath(), ("update.info.source=" + info.getAbsolutePath()).getBytes());
        System.setProperty("remote.config", attributes.getPath());
        RemoteConfig.Companion.init();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Drops any dialog shown while the screen was set up, or by an earlier call, so only the
        // click below can produce a result.
        ShadowDialog.reset();
        settings.findViewById(settings.getResources().getIdentifier("preference_update", "id", app.getPackageName())).performClick();
        // Each round sleeps so background work can go on, then runs the tasks posted to the main
        // looper. The loop stops early once a dialog exists.
        for (int i = 0; i < 20 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowDialog.getLatestDialog();
    }

    @After
    public void clearRemoteConfig() {
        System.clearProperty("remote.config");
        RemoteConfig.Companion.init();
    }

    @Test
    public void theUpdateDialogShowsForANewerVersionOnly() throws Exception {
        Dialog dialog = checkWithVersion(2000);
        assertEquals("New version", shadowOf((AlertDialog) dialog).getTitle().toString());
        // A second call with 1004 rewrites both files. A null result means that version opened no
        // dialog within the helper's polling.
        assertNull(checkWithVersion(1004));
    }
}
