/*
 * Glide target for a bitmap. When the load finishes, onResourceReady sets the bitmap directly on
 * the view given at construction and then marks that view clickable, so this class enables clicks
 * only once an image is showing.
 */
package com.pribetix.camera.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/** Shows the newest photo on the album button and makes it tappable. */
class RecentImageTarget extends SimpleTarget<Bitmap> {
    final FaceSwapCameraFragment fragment;
    final ImageView view;
    final boolean showDetect;

    RecentImageTarget(FaceSwapCameraFragment fragment, ImageView view, boolean showDetect) {
        this.fragment = fragment;
        this.view = view;
        this.showDetect = showDetect;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
        view.setImageBitmap(resource);
        view.setClickable(true);
    }
}
