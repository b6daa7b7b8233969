/*
 * Each method logs a click under "home_page_function" with its button name and then opens its
 * screen. openCut also records a cutout entry tagged with the same button name after the screen is
 * opened. openEdit and openCamera pass their options to CameraLauncher in a Bundle.
 */
package com.fennomex.camera.lite.home;

import android.content.Context;
import android.os.Bundle;

import com.fennomex.camera.lite.activites.CameraActivity;
import com.fennomex.camera.lite.navigation.launch.CameraLauncher;
import com.fennomex.camera.lite.push.CutoutStats;
import com.fennomex.camera.lite.stats.EventTracker;
import com.fennomex.camera.lite.store.StoreEntry;

/** Opens the home screen's functions and logs each tap. */
public class HomeFunctionTracker {
    /**
     * Passed as the source page when the face swap camera is opened.
     */
    public static final String SOURCE_PAGE = "home_page";

    public static void openCut(Context context) {
        EventTracker.logClick("home_page_function", "cutout_btn");
        EditLauncher.openCutout(context);
        StoreEntry entry = new StoreEntry();
        entry.fromSource = "cutout_btn";
        CutoutStats.record(entry);
    }

    public static void openFace(Context context) {
        EventTracker.logClick("home_page_function", "faceswap_btn");
        context.startActivity(CameraActivity.newFaceSwapIntent(context, false, SOURCE_PAGE));
    }

    public static void openEdit(Context context) {
        EventTracker.logClick("home_page_function", "edit_btn");
        Bundle bundle = new Bundle();
        // The launched edit screen reads these keys; from_source carries the same name as the
        // logged click.
        bundle.putBoolean("isFromHomeEdit", true);
        bundle.putBoolean("EnableCameraIcon", true);
        bundle.putBoolean("EnableLongPress", true);
        bundle.putString("from_source", "edit_btn");
        bundle.putInt("EDIT_MODE", -1);
        CameraLauncher.openEdit(context, bundle);
    }

    public static void openCamera(Context context) {
        EventTracker.logClick("home_page_function", "photograph_btn");
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromHome", true);
        bundle.putString("from_source", "photograph_btn");
        CameraLauncher.openCamera(context, bundle);
    }
}
