/*
 * Feeds a ViewPager from a list of image paths. For each page, instantiateItem creates a
 * PhotoView, tags it with its position, and loads the bitmap asynchronously with Glide. If the
 * context implements PhotoView.Listener, it is set as the tap listener. getItemPosition always
 * returns POSITION_NONE, so each notifyDataSetChanged makes the pager drop and recreate its pages;
 * this is how removeItem shifts the remaining photos into place.
 */
package com.fennomex.camera.lite.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * One zoomable PhotoView per image path, tagged with its position. A context that is a
 * PhotoView.Listener hears the taps. The pager shows no extra page, so getAdPosition is -1.
 */
public class PhotoPagerAdapter extends PagerAdapter {
    private final Context context;
    /**
     * The adapter's own list, filled by copying the caller's paths.
     */
    private final List<String> images = new ArrayList<>();

    public PhotoPagerAdapter(Context context) {
        this.context = context;
    }

    public void setImages(List<String> paths, int current) {
        images.clear();
        // A null list leaves the adapter empty.
        if (paths != null) {
            images.addAll(paths);
        }
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // A position out of range is ignored, and no change notification is sent.
        if (position >= 0 && position < images.size()) {
            images.remove(position);
            notifyDataSetChanged();
        }
    }

    public int getAdPosition() {
        return -1;
    }

    public void destroy() {
        // Only clears the paths; no change notification is sent here.
        images.clear();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Makes the pager recreate every page after a data change, so tags and images follow the
        // new positions.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final PhotoView view = new PhotoView(context);
        // The tag holds the position at creation and changes only when the page is recreated.
        view.setTag(position);
        if (context instanceof PhotoView.Listener) {
            view.setListener((PhotoView.Listener) context);
        }
        // Glide decodes the image for a 1440x1440 target. setPhoto runs once the bitmap is ready,
        // and the view refits it at that point.
        Glide.with(context).load(images.get(position)).asBitmap().into(new SimpleTarget<Bitmap>(1440, 1440) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                view.setPhoto(resource);
            }
        });
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
