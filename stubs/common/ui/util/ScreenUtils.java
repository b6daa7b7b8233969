// Stand-in for the maker's UI utility: tints an icon with a colour.
package common.ui.util;

import android.graphics.PorterDuff;
import android.widget.ImageView;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static void tint(ImageView view, int color) {
        if (view != null) {
            view.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
