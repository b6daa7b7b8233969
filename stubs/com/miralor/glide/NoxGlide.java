// Stand-in for the update SDK's image loader: fetches the image on a background thread.
package com.miralor.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.miralor.i_2;

import java.io.InputStream;
import java.net.URL;

public final class NoxGlide implements i_2 {
    private static final NoxGlide INSTANCE = new NoxGlide();

    private NoxGlide() {
    }

    public static NoxGlide getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(final ImageView view, final String url) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    view.post(() -> view.setImageBitmap(bitmap));
                }
            } catch (Exception ignored) {
            }
        }).start();
    }
}
