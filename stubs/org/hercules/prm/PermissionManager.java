// Stand-in for the maker's permission library entry point under its second name (see PermissionStateChecker).
package org.hercules.prm;

import android.content.Context;

public class PermissionManager extends PermissionStateChecker {
    protected PermissionManager(Context context) {
        super(context);
    }
}
