package com.pribetix.camera.view.camera;

import android.content.Context;

/** Counts camera switches (preferences "camera_switch"), for the tips shown to new users. */
public class SwitchCameraHelper {
    public static void onCameraSwitched(Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("camera_switch", Context.MODE_PRIVATE);
        prefs.edit().putInt("count", prefs.getInt("count", 0) + 1).apply();
    }
}
