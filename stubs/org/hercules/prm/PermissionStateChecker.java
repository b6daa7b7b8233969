// Stand-in for the maker's permission library: whether runtime permissions are granted.
package org.hercules.prm;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionStateChecker {
    private static PermissionStateChecker instance;
    private final Context context;

    protected PermissionStateChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PermissionStateChecker getInstance(Context context) {
        if (instance == null) {
            instance = new PermissionStateChecker(context);
        }
        return instance;
    }

    public PermissionState checkPermission(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
                ? PermissionState.FLAG_PERMISSIOIN_ACCEPT : PermissionState.FLAG_PERMISSION_DENIED;
    }

    /** Accepted only when every permission is granted. */
    public PermissionState checkPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (checkPermission(permission) != PermissionState.FLAG_PERMISSIOIN_ACCEPT) {
                return PermissionState.FLAG_PERMISSION_DENIED;
            }
        }
        return PermissionState.FLAG_PERMISSIOIN_ACCEPT;
    }
}
