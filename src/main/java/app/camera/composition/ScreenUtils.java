/*
 * Reads the display metrics of the context's resources: the screen width in pixels, and a dp value
 * converted to px.
 */
package app.camera.composition;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float dpToPx(Context context, float dp) {
        // The dp value is scaled by the display density; for example, 8 dp at density 2.0 gives 16
        // px.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
