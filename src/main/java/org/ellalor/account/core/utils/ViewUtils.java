/*
 * Small helpers for looking up views by id, reading a file's extension, and getting the status bar
 * height.
 */
package org.ellalor.account.core.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static View findView(Activity activity, int id) {
        return activity.findViewById(id);
    }

    public static View findView(View parent, int id) {
        return parent.findViewById(id);
    }

    /** Lower-case extension of a file path, "" when it has none. */
    public static String getFileExtension(String path) {
        if (path == null) return "";
        int dot = path.lastIndexOf('.');
        // A dot before the last slash belongs to a folder: "/a.b/c" gives "", "/x/Photo.JPG" gives
        // "jpg", and "name." gives "".
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1).toLowerCase(java.util.Locale.US);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The height comes from the platform's own dimension resource; the result is 0 when no
        // such id is found.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
