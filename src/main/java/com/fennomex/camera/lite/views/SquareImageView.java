/*
 * ImageView that forces its height to equal its measured width and loads a file path through Glide
 * at 200x200, center-cropped, with a placeholder and a cache signature taken from the file's
 * modification time. getImageLoadingStatus reports the imageLoaded flag.
 */
package com.fennomex.camera.lite.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.signature.StringSignature;

import java.io.File;

public class SquareImageView extends ImageView {
    /**
     * Set by GlideRequestListener once the picture has loaded.
     */
    boolean imageLoaded = false;

    public SquareImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getImageLoadingStatus() {
        return imageLoaded;
    }

    /**
     * One listener instance is shared by every setImage call on this view.
     */
    private RequestListener<String, GlideDrawable> loadListener = new GlideRequestListener(this);


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


    }

    @Override
    protected void onMeasure(int i, int j) {
        super.onMeasure(i, j);
        // The height is replaced by the measured width, so the view is square whatever height the
        // parent offered. For example, a 300 px width gives 300 x 300.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    public void setImage(String path) {
        File file = new File(path);
        // File.lastModified returns 0 for a missing file, so all such paths share the signature
        // "0".
        long lastModified = file.lastModified();
        // The modification time becomes part of the cache key through the signature below, so an
        // edited file at the same path is loaded again instead of served from the cache.
        String signature = String.valueOf(lastModified);

        // Loading through the application context ties the request to the application rather than
        // to the hosting activity.
        Glide.with(this.getContext().getApplicationContext())
                .load(path)
                .placeholder(R.drawable.image_background)
                .centerCrop()
                .priority(Priority.IMMEDIATE)
                .dontAnimate()
                .signature(new StringSignature(signature))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(200, 200)
                .listener(loadListener)
                .into(this);
    }


}
