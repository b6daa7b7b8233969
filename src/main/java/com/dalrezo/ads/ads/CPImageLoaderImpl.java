package com.dalrezo.ads.ads;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nortetro.ImageLoader;

/**
 * Loads cross-promotion images with Glide, showing the placeholder until the image arrives.
 */
public class CPImageLoaderImpl implements ImageLoader {
    @Override
    public void load(String url, int placeholderRes, ImageView view) {
        Glide.with(view.getContext()).load(url).placeholder(placeholderRes).into(view);
    }
}
