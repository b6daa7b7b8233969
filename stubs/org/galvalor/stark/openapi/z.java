// Stand-in for the ad mediation SDK's image helper: shows the placeholder, then the image.
package org.galvalor.stark.openapi;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class z {
    public static void a(ImageView view, String url, Drawable placeholder) {
        view.setImageDrawable(placeholder);
        ImageLoader.load(view, url);
    }
}
