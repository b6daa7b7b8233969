/*
 * Picks camera ids, derives preview and JPEG rotations, and chooses picture and preview sizes for
 * the android.hardware.Camera API. The rotation math assumes a back sensor mounted at 90 degrees
 * rather than reading the mounting angle per camera. Many methods are one-line aliases of the same
 * core method. Picture-size choice can call itself once with a null preview list: the best preview
 * size then serves as an area cap before the shape match.
 */
package com.fennomex.camera.lite.utils;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Build;
import android.view.Surface;

import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.model.AspectRatio;
import com.fennomex.camera.lite.model.Size;

import java.util.ArrayList;
import java.util.List;

/** Camera ids, orientations and size choices; a ratio is the crop's width over height. */
public class CameraUtils {
    /**
     * Fixed sensor mounting angle used by getDisplayOrientation and getJpegRotation;
     * CameraInfo.orientation is not consulted.
     */
    private static final int BACK_SENSOR_ORIENTATION = 90;

    public static int getCameraId(Camera.CameraInfo info, boolean front) {
        int facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            // Fills the caller's info as a side effect. After the call it holds the matching
            // camera's data, or the last camera's data when none match.
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) return i;
        }
        return -1;
    }

    public static boolean hasFrontCamera(Camera.CameraInfo info) {
        return getCameraId(info, true) != -1;
    }

    public static boolean hasMultipleCameras(Camera.CameraInfo info) {
        return Camera.getNumberOfCameras() > 1;
    }

    public static boolean isFrontFacing(Camera.CameraInfo info) {
        return info != null && info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public static boolean isSupported(String value, List<String> supported) {
        return supported != null && supported.contains(value);
    }

    public static boolean isFlashSupported() {
        return MainApplication.getAppContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public static boolean isHdrSupported() {
        // Decided by API level alone (17 or later); the camera's own scene modes are not checked.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    /**
     * The largest picture size whose shape matches the ratio, else the largest one; without the high-resolution
     * setting, of those no larger than the largest preview size (where there are such).
     */
    public static Size getOptimalPictureSize(List<Size> previewSizes, List<Size> pictureSizes, AspectRatio ratio) {
        if (previewSizes != null && !previewSizes.isEmpty() && !AppPreferences.getInstance().isHighResolutionEnabled()) {
            // Recursing with null previews skips this block, so the call returns the best preview
            // size for the ratio, which is used only as an area cap.
            Size preview = getOptimalPictureSize(null, previewSizes, ratio);
            List<Size> smaller = new ArrayList<>();
            for (Size s : pictureSizes) {
                // Areas are computed as long to avoid int overflow. Example: with a 1440x1080
                // preview cap (1,555,200), 1600x1200 is dropped and 1280x960 is kept.
                if ((long) s.getWidth() * s.getHeight() <= (long) preview.getWidth() * preview.getHeight()) smaller.add(s);
            }
            // If every picture size is larger than the cap, the full list is used instead.
            if (!smaller.isEmpty()) pictureSizes = smaller;
        }
        Size best = null, largest = null;
        // Taking the larger of the ratio and its inverse makes the match ignore portrait versus
        // landscape: 3:4 and 4:3 both want 1.333.
        float want = Math.max(ratio.toFloat(), 1f / ratio.toFloat());
        for (Size s : pictureSizes) {
            long area = (long) s.getWidth() * s.getHeight();
            if (largest == null || area > (long) largest.getWidth() * largest.getHeight()) largest = s;
            float r = (float) Math.max(s.getWidth(), s.getHeight()) / Math.min(s.getWidth(), s.getHeight());
            // A size matches when its long-to-short ratio is within 0.02 of want, so 1920x1080
            // (1.778) does not match 4:3. Among matches, the largest area wins.
            if (Math.abs(r - want) < 0.02f && (best == null || area > (long) best.getWidth() * best.getHeight())) best = s;
        }
        // An empty size list returns null.
        return best != null ? best : largest;
    }

    public static Size choosePictureSize(List<Size> pictureSizes, List<Size> previewSizes, AspectRatio ratio) {
        return getOptimalPictureSize(previewSizes, pictureSizes, ratio);
    }

    /** A box as wide as the screen with the ratio's long:short shape, portrait. */
    public static Size getOptimalPreviewSize(Size screen, double ratio) {
        // Example: a 1080x2340 screen with ratio 0.75 gives r 1.333 and a 1080x1440 box; ratio
        // 16/9 gives 1080x1920.
        double r = ratio < 1 ? 1 / ratio : ratio;
        int w = Math.min(screen.getWidth(), screen.getHeight());
        return new Size(w, (int) Math.round(w * r));
    }

    public static Size getSurfaceSize(Size screen, double ratio) {
        return getOptimalPreviewSize(screen, ratio);
    }

    public static Size choosePreviewSize(Size screen, double ratio) {
        return getOptimalPreviewSize(screen, ratio);
    }

    public static Size chooseDisplaySize(Size screen, double ratio) {
        return getOptimalPreviewSize(screen, ratio);
    }

    public static int getDisplayRotation(int surfaceRotation, Configuration config) {
        // The configuration is not read; unrecognized rotation values fall through to 0.
        switch (surfaceRotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    public static int getPhysicalDisplayOrientation(int surfaceRotation, Configuration config) {
        return getDisplayRotation(surfaceRotation, config);
    }

    public static int getDisplayOrientation(int displayRotation) {
        // Example: display rotation 0 gives 90, 90 gives 0, and 270 gives 180. Adding 360 keeps
        // the result non-negative.
        return (BACK_SENSOR_ORIENTATION - displayRotation + 360) % 360;
    }

    public static int getPreviewOrientation(int displayRotation) {
        return getDisplayOrientation(displayRotation);
    }

    public static int getJpegRotation(int deviceOrientation) {
        // An unknown orientation (-1) counts as 0 and yields 90; orientation 270 gives 0.
        return (BACK_SENSOR_ORIENTATION + Math.max(deviceOrientation, 0)) % 360;
    }

    public static int getPictureRotation(int deviceOrientation) {
        return getJpegRotation(deviceOrientation);
    }

    /** Maps the camera driver's -1000..1000 coordinates to view pixels. */
    public static void prepareMatrix(Matrix matrix, boolean mirror, int displayOrientation, int viewWidth, int viewHeight) {
        // The order of steps matters: mirror, rotate, scale the 2000-unit span to the view, then
        // move the origin to the view's center. Example: driver point (1000, 1000) with no mirror
        // or rotation in a 1000x2000 view maps to (1000, 2000), the bottom-right corner.
        matrix.setScale(mirror ? -1 : 1, 1);
        matrix.postRotate(displayOrientation);
        matrix.postScale(viewWidth / 2000f, viewHeight / 2000f);
        matrix.postTranslate(viewWidth / 2f, viewHeight / 2f);
    }
}
