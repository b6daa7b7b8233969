package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * Loads the launcher icon of an installed app.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** The icon of packageName, or null when it is not installed. */
    public static Drawable loadAppIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
