/*
 * Builds an argument Bundle for the photo editor and passes it to CameraLauncher.launchEditor;
 * every bundle carries EnableCameraIcon set to true and the caller's from_source tag, and the
 * entry points differ only in the EDIT_MODE value and extra flags.
 */
package com.fennomex.camera.lite.home;

import android.content.Context;
import android.os.Bundle;

import com.fennomex.camera.lite.navigation.launch.CameraLauncher;

public class EditLauncher {
    public static void openEditor(Context context, int mode, String from_source) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("EnableCameraIcon", true);
        bundle.putString("from_source", from_source);
        // Caller modes become editor modes, for example 221 (used by openCutout) maps to 21 just
        // like 108; any other mode adds no EDIT_MODE key at all.
        switch (mode) {
            case 108:
                bundle.putInt("EDIT_MODE", 21);
                break;
            case 109:
                bundle.putInt("EDIT_MODE", 22);
                break;
            case 110:
                bundle.putInt("EDIT_MODE", 23);
                break;
            case 221:
                bundle.putInt("EDIT_MODE", 21);
                break;
        }
        // With a null context the bundle is built but nothing is launched.
        if (context != null) {
            CameraLauncher.launchEditor(context, bundle);
        }
    }

    public static void openStickerEditor(Context context, String from_source) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("EnableCameraIcon", true);
        bundle.putString("from_source", from_source);
        bundle.putBoolean("show_sticker_guide", true);
        bundle.putInt("EDIT_MODE", 21);
        if (context != null) {
            CameraLauncher.launchEditor(context, bundle);
        }
    }

    public static void openCutout(Context context) {
        openEditor(context, 221, "cutout_btn");
    }
}
