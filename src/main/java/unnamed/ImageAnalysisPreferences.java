package unnamed;

import android.content.Context;

/** When the image analysis page was last opened. */
public class ImageAnalysisPreferences {
    public static void saveLastOpenTime(Context context, long time) {
        context.getSharedPreferences("image_analysis", Context.MODE_PRIVATE).edit().putLong("last_open_time", time).apply();
    }

}
