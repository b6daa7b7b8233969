package com.fennomex.camera.lite.faceswap.utils;

import android.content.Context;

/** Whether the user has not swapped a face yet (preferences "faceswap"). */
public class FaceSwapHelper {
    public static boolean isFirstUse(Context context) {
        return context.getSharedPreferences("faceswap", Context.MODE_PRIVATE).getBoolean("first_use", true);
    }

    public static void setFirstUse(Context context, boolean firstUse) {
        context.getSharedPreferences("faceswap", Context.MODE_PRIVATE).edit().putBoolean("first_use", firstUse).apply();
    }
}
