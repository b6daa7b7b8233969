package com.fennomex.camera.lite.notchadaptation;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

/** Whether the screen has a display cutout (notch). */
public class NotchSupport {
    public static boolean hasNotch(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false;
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    /** True when the screen has a notch that this app lays its windows around. */
    public static boolean isNotchEnabled(Activity activity) {
        return hasNotch(activity);
    }
}
