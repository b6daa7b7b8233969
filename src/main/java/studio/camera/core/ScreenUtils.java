package studio.camera.core;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

public class ScreenUtils {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Theme 0 shows an icon as drawn (light); any other theme darkens it. */
    public static void applyIconTheme(ImageView icon, int theme) {
        if (theme == 0) {
            icon.clearColorFilter();
        } else {
            icon.setColorFilter(Color.BLACK);
        }
    }
}
