/*
 * Helpers for the profile pages: dp-to-pixel conversion, gender labels, a photo cache folder and
 * hobby text.
 */
package org.ellalor.account.ui.utils;

import android.content.Context;

import org.core.app.base.ContextHolder;
import org.ellalor.account.ui.R;

import java.io.File;
import java.util.List;

public final class UiUtils {
    private UiUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        // For example, 16 dp at density 2.0 gives 32 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** 1 male, 2 female, anything else undisclosed. */
    public static String getGenderText(int gender) {
        Context c = ContextHolder.getContext();
        // Uses the process-wide context from ContextHolder rather than one passed in.
        return c.getString(gender == 1 ? R.string.gender_male : gender == 2 ? R.string.gender_female : R.string.gender_secrecy);
    }

    public static File getPhotoDir(Context context) {
        // Prefers the external cache and falls back to the internal cache when no external one is
        // available.
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "photo");
        dir.mkdirs();
        return dir;
    }

    public static String joinHobbies(List<String> hobbies) {
        // For example, ["hiking","chess"] gives "hiking, chess"; the separator is ", ", unlike the
        // plain "," in User's update parameters.
        return String.join(", ", hobbies);
    }
}
