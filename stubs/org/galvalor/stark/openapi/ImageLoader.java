// Stand-in for the ad mediation SDK's image loader: shows a local image file; other addresses keep the placeholder.
package org.galvalor.stark.openapi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

public class ImageLoader {
    public static void load(ImageView view, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        String path = url.startsWith("file:") ? Uri.parse(url).getPath() : url;
        if (path != null && new File(path).isFile()) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            }
        }
    }
}
