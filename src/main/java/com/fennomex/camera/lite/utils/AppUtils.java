/*
 * Display, orientation, window and media helpers for the camera screens. The screen size lives in
 * one shared Point, filled from the display's real size, which includes system bars. getScreenSize
 * fills it on first use from the application context, while getScreenSize(Context) refreshes it on
 * each call. The two roundOrientation methods turn raw sensor degrees into right angles; the
 * second adds a 50-degree band so the result does not flicker near a boundary. Several methods
 * wrap system services and answer null, false or zero when a service, list or row is missing.
 */
package com.fennomex.camera.lite.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.provider.MediaStore;
import android.view.OrientationEventListener;
import android.view.Window;
import android.view.WindowManager;

import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.activites.HomeActivity;
import com.fennomex.camera.lite.model.camera.CameraOpenException;
import com.fennomex.camera.lite.model.camera.CameraUnavailableException;
import com.fennomex.camera.lite.model.camera.CameraWrapper;

import java.util.List;

public class AppUtils {
    /**
     * Shared by every caller: both getScreenSize methods return this very Point, so changing its
     * fields changes what all later callers see.
     */
    private static final Point screenSize = new Point();

    public static void init(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealSize(screenSize);
    }

    public static Point getScreenSize() {
        // x is 0 only before the first fill, so the display is read once here and the stored size
        // is reused afterwards.
        if (screenSize.x == 0) init(MainApplication.getAppContext());
        return screenSize;
    }

    public static Point getScreenSize(Context context) {
        init(context);
        return screenSize;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Returns an unrounded float; DisplayUtils.dpToPx rounds to an int instead.
     */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int clamp(int value, int min, int max) {
        // Example: clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0. Because min is checked
        // first, if min is above max then values below min give min and all others give max.
        return value < min ? min : Math.min(value, max);
    }

    public static void rectFToRect(RectF src, Rect dst) {
        // Math.round rounds halves up, so 1.5 becomes 2 and -1.5 becomes -1.
        dst.left = Math.round(src.left);
        dst.top = Math.round(src.top);
        dst.right = Math.round(src.right);
        dst.bottom = Math.round(src.bottom);
    }

    /** The device orientation rounded to 0, 90, 180 or 270; -1 when unknown. */
    public static int roundOrientation(int orientation) {
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) return -1;
        // Adding 45 before the truncating division rounds to the nearest right angle: 44 gives 0,
        // 45 gives 90, and 316 gives 360, which the modulo folds back to 0.
        return ((orientation + 45) / 90 * 90) % 360;
    }

    /** As roundOrientation, but keeps the current value until the device turns past it by 50 degrees. */
    public static int roundOrientation(int orientation, int current) {
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) return current;
        // Distance is measured around the circle. For current 0 and orientation 340 it is min(340,
        // 20) = 20, which is under 50, so 0 is kept. At 300 it is 60, so the result becomes 270.
        int dist = Math.abs(orientation - current);
        dist = Math.min(dist, 360 - dist);
        // An unknown current value (-1) always takes the fresh rounding.
        return (current == OrientationEventListener.ORIENTATION_UNKNOWN || dist >= 50) ? roundOrientation(orientation) : current;
    }

    public static int getPictureRotation(int orientation) {
        // Negative input, such as -1 for an unknown orientation, maps to 0.
        return orientation < 0 ? 0 : orientation % 360;
    }

    public static int getRenderRotation(int orientation) {
        return getPictureRotation(orientation);
    }

    /** Size of the navigation bar: x its width when at the side, y its height when at the bottom. */
    public static Point getNavigationBarSize(Activity activity) {
        WindowManager wm = activity.getWindowManager();
        Point app = new Point(), real = new Point();
        wm.getDefaultDisplay().getSize(app);
        wm.getDefaultDisplay().getRealSize(real);
        // getSize reports the area left to the app, while getRealSize includes system decorations,
        // so the difference is the bar. Real 1080x2340 and app 1080x2210 give (0, 130). Negative
        // differences are clamped to 0.
        return new Point(Math.max(0, real.x - app.x), Math.max(0, real.y - app.y));
    }

    public static void setupWindow(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // setStatusBarColor exists only from API 21, hence the version check; the keep-screen-on
        // flag applies at all levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) window.setStatusBarColor(0xFF000000);
    }

    public static String getLatestPhotoPath(Context context) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // Sorted newest first by DATE_ADDED, and only the DATA column (the file path) of the first
        // row is read. Try-with-resources closes the cursor.
        try (Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (c != null && c.moveToFirst()) return c.getString(0);
        } catch (SecurityException ignored) {
        }
        // Reached for an empty result, a null cursor, or a SecurityException such as missing read
        // permission.
        return null;
    }

    public static String getRecentImagePath(Context context) {
        return getLatestPhotoPath(context);
    }

    public static boolean isAppRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
        if (list == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : list) {
            // Only this app's own process counts, and only at foreground importance; a process
            // that is running in the background gives false.
            if (info.processName.equals(context.getPackageName())
                    && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) return true;
        }
        return false;
    }

    public static void markFloatGuideShown(Context context) {
        // Stored in the AppPreferences singleton, not in a preferences file of the given context.
        AppPreferences.getInstance().putBoolean("float_guide_shown", true);
    }

    public static String getHomeActivityName() {
        return HomeActivity.class.getName();
    }

    public static CameraWrapper.CameraProxy openCamera(Activity activity, int cameraId)
            throws CameraOpenException, CameraUnavailableException {
        // Delegates directly; the camera-open and unavailable exceptions come from
        // CameraWrapper.open as thrown.
        return CameraWrapper.open(cameraId);
    }
}
