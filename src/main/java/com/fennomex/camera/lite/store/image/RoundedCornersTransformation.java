/*
 * Builds a copy of a loaded bitmap with rounded corners. The constructor converts the dp radius to
 * pixels once. transform paints the source through a BitmapShader into a rounded rectangle of the
 * source's own size. getId puts the pixel radius into the id Glide uses to tell transformations
 * apart.
 */
package com.fennomex.camera.lite.store.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/** Glide transformation rounding the corners by a radius given in dp. */
public class RoundedCornersTransformation extends BitmapTransformation {
    private final float radius;

    public RoundedCornersTransformation(Context context, int radiusDp) {
        super(context);
        // Pixel radius is dp times screen density. For example, 8 dp at density 2.0 gives 16 px,
        // and getId reports this pixel value.
        this.radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        // When the pool has no reusable bitmap of this size, a new one is allocated.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        return "RoundedCornersTransformation(" + radius + ")";
    }
}
