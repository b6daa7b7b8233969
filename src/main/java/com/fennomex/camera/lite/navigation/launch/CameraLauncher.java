package com.fennomex.camera.lite.navigation.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fennomex.camera.lite.activites.CameraActivity;
import com.fennomex.camera.lite.activites.GalleryActivity;
import com.pribetix.camera.sticker.ui.StickerActivity;

/**
 * Routes to the camera, to the gallery (its EDIT_MODE extra picks what a chosen photo opens:
 * 0 browse, -1 photo editor, 21 cut-out, 22 sticker, 23 status) and to the sticker/status editors.
 */
public class CameraLauncher {
    private static Intent intent(Context context, Class<?> target, Bundle extras) {
        Intent intent = new Intent(context, target);
        if (extras != null) intent.putExtras(extras);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void launch(Context context, Bundle extras) {
        context.startActivity(intent(context, CameraActivity.class, extras));
    }

    public static void openCamera(Context context, Bundle extras) {
        launch(context, extras);
    }

    public static void launchCamera(Activity activity) {
        launch(activity, null);
    }

    /** Reopens the camera screen already in the task, or a new one. */
    public static void launchCamera(Activity activity, boolean newTask) {
        Intent intent = intent(activity, CameraActivity.class, null);
        intent.addFlags(newTask ? Intent.FLAG_ACTIVITY_NEW_TASK : Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }

    public static void launchForResult(Activity activity, Bundle extras, int requestCode) {
        activity.startActivityForResult(intent(activity, CameraActivity.class, extras), requestCode);
    }

    public static void openCameraForResult(Activity activity, Bundle extras, int requestCode) {
        launchForResult(activity, extras, requestCode);
    }

    public static void openGallery(Context context, Bundle extras) {
        context.startActivity(intent(context, GalleryActivity.class, extras));
    }

    public static void openGallery(Activity activity, Bundle extras, int requestCode) {
        activity.startActivityForResult(intent(activity, GalleryActivity.class, extras), requestCode);
    }

    /** Opens the gallery to pick a photo for the editor that the bundle's EDIT_MODE names. */
    public static void launchEditor(Context context, Bundle extras) {
        openGallery(context, extras);
    }

    public static void openEdit(Context context, Bundle extras) {
        openGallery(context, extras);
    }

    /** Opens the sticker (22) or status (23) editor over the photo at path. */
    public static void launch(Context context, int editMode, String path, String fromSource) {
        Intent intent = StickerActivity.companion.createIntent(context, fromSource == null ? "" : fromSource,
                editMode == 22, path, null, false);
        intent.putExtra("EDIT_MODE", editMode);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openEditor(Context context, int editMode, String path, String fromSource) {
        launch(context, editMode, path, fromSource);
    }
}
