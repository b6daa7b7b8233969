package com.rentarix;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Runtime-permission checks and requests for the permission screen.
 */
public class RentaRixCompat {

    /** True when every permission of the list is granted. */
    public static boolean isGrantedPermission(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /** True when the system would explain any permission of the list before asking again. */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }
}
