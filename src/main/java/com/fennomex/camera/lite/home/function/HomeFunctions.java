/*
 * Maps the home screen's numeric function ids to an icon, a tint colour and a title string, and
 * handles a tap on a function tile. getItemInfo and getTitleRes are plain lookups over the same
 * six ids and return null or 0 for any other id, so callers must check the result. onItemClick
 * logs a click event and then opens the matching screen through EditLauncher, CameraLauncher or a
 * CameraActivity intent, with some branches also recording CutoutStats. getTapTimeout returns a
 * tap timeout that depends on the device model.
 */
package com.fennomex.camera.lite.home.function;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.activites.CameraActivity;
import com.fennomex.camera.lite.home.EditLauncher;
import com.fennomex.camera.lite.home.FunctionItem;
import com.fennomex.camera.lite.home.HomeFunctionRecorder;
import com.fennomex.camera.lite.home.model.HomeItemInfo;
import com.fennomex.camera.lite.navigation.launcher.CameraLauncher;
import com.fennomex.camera.lite.push.CutoutStats;
import com.fennomex.camera.lite.store.StoreEntry;
import com.fennomex.camera.lite.tracking.EventTracker;

import org.b.a.b.b_2;

public class HomeFunctions {

    // Function ids: 108 cutout, 109 sticker, 110 status, 106 camera, 105 edit, 111 face swap
    public static HomeItemInfo getItemInfo(int functionId) {
        // Unknown ids fall through to the null at the end. Each known id pairs a drawable with a
        // colour parsed from a hex string, so every call allocates a new HomeItemInfo.
        if (functionId == 108) {
            return new HomeItemInfo(R.drawable.home_cutout_icon, Color.parseColor("#FFCD01"));
        } else if (functionId == 109) {
            return new HomeItemInfo(R.drawable.home_sticker_icon, Color.parseColor("#FFB849"));
        } else if (functionId == 110) {
            return new HomeItemInfo(R.drawable.home_status_icon, Color.parseColor("#FF7E5F"));
        } else if (functionId == 106) {
            return new HomeItemInfo(R.drawable.home_camera_icon, Color.parseColor("#F56DA8"));
        } else if (functionId == 105) {
            return new HomeItemInfo(R.drawable.home_edit_icon, Color.parseColor("#6CD7DC"));
        } else if (functionId == 111) {
            return new HomeItemInfo(R.drawable.face_swap_icon, Color.parseColor("#949BF9"));
        }
        return null;
    }

    /**
     * Ids without a branch do nothing: no event is logged and no screen opens. Where
     * overridePendingTransition is used, it follows the launcher call, because it only affects the
     * activity start made just before it.
     */
    public static void onItemClick(@NonNull Activity activity, @NonNull FunctionItem item) {
        if (item.id == 108) {
            EventTracker.logClick("home_page_function", "cutout_btn");
            // The cutout tile passes 221 to the editor, not its tile id 108. The sticker and
            // status branches pass their own ids, 109 and 110.
            EditLauncher.openEditor(activity, 221, "cutout_btn");
            activity.overridePendingTransition(com.nortetro.R.anim.btn_checkbox_to_checked_box_inner_merged_animation, com.nortetro.R.anim.btn_checkbox_to_checked_box_outer_merged_animation);
            // This is the only branch that passes CutoutStats a StoreEntry, tagged with the same
            // source string as its click event. The other branches call record() with no argument.
            StoreEntry entry = new StoreEntry();
            entry.fromSource = "cutout_btn";
            CutoutStats.record(entry);
        } else if (item.id == 109) {
            EventTracker.logClick("home_page_function", "sticker_btn");
            HomeFunctionRecorder.recordStickerClick();
            EditLauncher.openEditor(activity, 109, "sticker_btn");
            CutoutStats.record();
        } else if (item.id == 110) {
            EventTracker.logClick("home_page_function", "status_btn");
            HomeFunctionRecorder.recordStatusClick();
            EditLauncher.openEditor(activity, 110, "status_btn");
            CutoutStats.record();
        } else if (item.id == 106) {
            EventTracker.logClick("home_page_function", "photograph_btn");
            EventTracker.logPageShow("live_view", "photograph_btn");
            // The camera screen reads these keys to learn that it was opened from home and which
            // button opened it.
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFromHome", true);
            bundle.putString("from_source", "photograph_btn");
            CameraLauncher.openCamera(activity, bundle);
            activity.overridePendingTransition(com.nortetro.R.anim.btn_checkbox_to_checked_box_inner_merged_animation, com.nortetro.R.anim.btn_checkbox_to_checked_box_outer_merged_animation);
        } else if (item.id == 105) {
            EventTracker.logClick("home_page_function", "edit_btn");
            // EDIT_MODE -1 and the three flags set up the editor that the plain edit tile opens.
            // The keys have to match what the receiving screen reads.
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFromHomeEdit", true);
            bundle.putBoolean("EnableCameraIcon", true);
            bundle.putBoolean("EnableLongPress", true);
            bundle.putString("from_source", "edit_btn");
            bundle.putInt("EDIT_MODE", -1);
            CameraLauncher.openEdit(activity, bundle);
            activity.overridePendingTransition(com.nortetro.R.anim.btn_checkbox_to_checked_box_inner_merged_animation, com.nortetro.R.anim.btn_checkbox_to_checked_box_outer_merged_animation);
        } else if (item.id == 111) {
            HomeFunctionRecorder.recordFaceSwapClick();
            EventTracker.logClick("home_page_function", "faceswap_btn");
            activity.startActivity(CameraActivity.newFaceSwapIntent(activity, false, "home_page"));
            CutoutStats.record();
        }
    }

    /**
     * Returns milliseconds, the unit ViewConfiguration uses. It returns 1000 when b_2.a accepts
     * the device model together with the literal name, and the platform jump-tap timeout
     * otherwise.
     */
    public static long getTapTimeout() {
        String model = Build.MODEL;
        // This device model gets a longer fixed timeout
        if (b_2.a(model, "lineage_athene")) {
            return 1000;
        }

        return ViewConfiguration.getJumpTapTimeout();
    }

    /**
     * Returns 0 for unknown ids, which is not a valid resource id. Resources.getString(0) throws,
     * so callers must filter that value out.
     */
    @StringRes
    public static int getTitleRes(int id) {
        if (id == 108) {
            return R.string.smart_crop;
        } else if (id == 109) {
            return R.string.sticker;
        } else if (id == 110) {
            return R.string.status_title;
        } else if (id == 106) {
            return R.string.camera;
        } else if (id == 105) {
            return R.string.edit;
        } else if (id == 111) {
            return R.string.face_swap_title;
        } else {
            return 0;
        }
    }
}
