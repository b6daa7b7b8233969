/*
 * Static helpers that adjust an activity's window for display cutouts and the status bar: cutout
 * layout mode, content insets, full-screen layout flags, status bar colour, translucency and light
 * icons. applyNotchLayout combines the cutout mode with fitting content to system windows, and the
 * other methods each change one aspect and can be called on their own.
 */
package com.fennomex.camera.lite.notchadaptation;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/** Window settings for screens with a notch: content beside the cutout, status bar style. */
public class NotchStatusBarHelper {
    public static void enableNotchMode(Activity activity) {
        // layoutInDisplayCutoutMode exists only from Android P (API 28), so on older versions this
        // method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // SHORT_EDGES lets the window extend into the cutout along the short screen edges.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // The attributes are written back so the window applies the change.
            activity.getWindow().setAttributes(lp);
        }
    }

    public static void applyNotchLayout(Activity activity) {
        enableNotchMode(activity);
        // Fitting system windows then pads the content back out of the area that the cutout mode
        // opened.
        setNotchInsetsEnabled(activity, true);
    }

    public static void setFullScreenWindow(Activity activity, boolean fullScreen) {
        View decor = activity.getWindow().getDecorView();
        // Both flags are set or cleared together, and other visibility bits are left as they are.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decor.setSystemUiVisibility(fullScreen ? decor.getSystemUiVisibility() | flags : decor.getSystemUiVisibility() & ~flags);
    }

    /** Pads the content so nothing is drawn under the status bar and cutout. */
    public static void setNotchInsetsEnabled(Activity activity, boolean enabled) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Uses the first child of the content frame; when that frame has no child yet, nothing
        // changes.
        View root = content == null ? null : content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(enabled);
            // Requests a new insets pass so the change also applies to a view that is already laid
            // out.
            root.requestApplyInsets();
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect while the window draws system bar backgrounds, so
        // the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setTranslucentStatus(Activity activity, boolean translucent) {
        // A translucent status bar lets content draw under it.
        if (translucent) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        else activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // The light flag makes the status bar icons dark for use on light colours; other
        // visibility bits are kept.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
