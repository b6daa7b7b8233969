// Stand-in for the ad mediation SDK's image loader under its second name.
package org.galvalor.stark.openapi;

import android.widget.ImageView;

public class AdImageLoader {
    public static void loadImage(ImageView view, String url) {
        ImageLoader.load(view, url);
    }
}
