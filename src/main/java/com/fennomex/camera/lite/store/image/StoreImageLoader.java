/*
 * Loads a URL into an ImageView with Glide, showing one gray placeholder icon both while loading
 * and on failure, and keeping results in both the memory and disk caches.
 */
package com.fennomex.camera.lite.store.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fennomex.camera.lite.store.R;

public class StoreImageLoader {

    public static void load(final ImageView imageView, String url) {
        // The scale type is set before the request starts, so the placeholder and the loaded image
        // are both fitted inside the view without cropping.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        Glide.with(imageView.getContext())
             .load(url)
                .placeholder(R.drawable.a_logo_app_placeholder_icon_gray)
                .error(R.drawable.a_logo_app_placeholder_icon_gray)
                .listener(new ImageLoadListener(imageView))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

}
