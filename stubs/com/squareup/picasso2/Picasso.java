// Stand-in for Picasso under a renamed package: each load is handed to Glide 3.
package com.squareup.picasso2;

import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

public class Picasso {
    private static final Picasso INSTANCE = new Picasso(null);
    private final String url;
    private int errorRes;

    private Picasso(String url) {
        this.url = url;
    }

    public static Picasso get() {
        return INSTANCE;
    }

    public Picasso load(String url) {
        return new Picasso(url);
    }

    public Picasso error(int resId) {
        errorRes = resId;
        return this;
    }

    public void into(ImageView view) {
        DrawableRequestBuilder<String> request = Glide.with(view.getContext()).load(url);
        if (errorRes != 0) {
            request = request.error(errorRes);
        }
        request.into(view);
    }
}
