/*
 * Shows one poster choice: a thumbnail loaded from a drawable resource and an overlay image that
 * marks selection. The layout is inflated into this FrameLayout, and its two ImageViews are bound
 * by ButterKnife.
 */
package com.fennomex.camera.lite.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class PosterItem extends FrameLayout {
    @BindView(R.id.posterThumbnailImage)
    ImageView posterThumbnailImage;

    @BindView(R.id.posterSelectionImage)
    ImageView posterSelectionImage;

    public PosterItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.snippet_poster_thumbnail, this);
        ButterKnife.bind(this);
    }

    public void setImageSource(int resourceId) {
        // Glide is given the application context, so the load follows the application lifecycle
        // rather than an activity's. The memory cache is skipped while disk caching stays on.
        Glide
                .with(getContext().getApplicationContext())
                .load(resourceId)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(posterThumbnailImage);
    }

    public void setSelection(boolean isSelected) {
        if (isSelected) {
            posterSelectionImage.setVisibility(VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the overlay's space in the layout.
            posterSelectionImage.setVisibility(INVISIBLE);
        }
    }
}
