package com.fennomex.camera.lite.home;

import com.fennomex.camera.lite.utils.AppPreferences;

/** Marks which home functions the user has opened (their "new" badges go once used). */
public class HomeFunctionRecorder {
    public static void recordStickerClick() {
        AppPreferences.getInstance().setFlag("home_sticker_clicked", true);
    }

    public static void recordStatusClick() {
        AppPreferences.getInstance().setFlag("home_status_clicked", true);
    }

    public static void recordFaceSwapClick() {
        AppPreferences.getInstance().setFlag("home_faceswap_clicked", true);
    }
}
