/*
 * Decides whether storage access is granted, plus camera access for the "camera" source, and
 * otherwise starts PermissionActivity. The requested flag lets each helper instance start that
 * activity at most once. The flag is never cleared, so later calls on the same helper do nothing
 * even while permissions are still missing. The three public request methods all funnel into
 * requestIfNeeded.
 */
package com.fennomex.camera.lite.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.fennomex.camera.lite.permission.activity.PermissionActivity;

/**
 * Checks the storage permissions (plus the camera for the "camera" source) and, while one is
 * missing, opens PermissionActivity once per helper (request code 9000).
 */
public class PermissionHelper {
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private boolean requested;

    /**
     * Returns true only if every listed permission is granted, so an empty list counts as granted.
     */
    private static boolean granted(Activity activity, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Looks at storage only, whatever the source.
     */
    public boolean isPermissionMissing(Activity activity) {
        return !granted(activity, STORAGE);
    }

    public boolean checkPermission(Activity activity, String fromSource) {
        return activity != null && granted(activity, STORAGE)
                && (!"camera".equals(fromSource) || granted(activity, Manifest.permission.CAMERA));
    }

    public boolean requestIfNeeded(Activity activity, String fromSource, boolean autoFinish) {
        if (requested || activity == null || checkPermission(activity, fromSource)) {
            return false;
        }
        requested = true;
        // Passes mode 1 for the "camera" source and 0 otherwise. The method returns true only when
        // this call started the activity.
        PermissionActivity.start(activity, "camera".equals(fromSource) ? 1 : 0, fromSource, autoFinish);
        return true;
    }

    public void requestPermissions(Activity activity, String fromSource, boolean autoFinish) {
        requestIfNeeded(activity, fromSource, autoFinish);
    }

    public void checkPermissions(Activity activity, String fromSource) {
        requestIfNeeded(activity, fromSource, false);
    }

    public void checkPermissions(Activity activity, String fromSource, boolean autoFinish) {
        requestIfNeeded(activity, fromSource, autoFinish);
    }
}
