// Stands in for the GL image renderer: the effect is computed on the CPU.
package com.fennomex.camera.lite.gpu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.fennomex.camera.lite.model.effect.filter.FilterEffect;

public class ImageRenderer {
    public enum ScaleType {CENTER_INSIDE, CENTER_CROP}

    private final FilterEffect effect;
    private ScaleType scaleType = ScaleType.CENTER_CROP;
    private Bitmap image;

    public ImageRenderer(FilterEffect effect) {
        this.effect = effect;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setImageBitmap(Bitmap bitmap, boolean recycle) {
        image = recycle ? bitmap.copy(Bitmap.Config.ARGB_8888, false) : bitmap;
        if (recycle) {
            bitmap.recycle();
        }
    }

    public void deleteImage() {
        image = null;
    }

    /** Draws the filtered image into a width x height bitmap by the scale type. */
    Bitmap render(int width, int height) {
        if (image == null) {
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Bitmap filtered = effect.apply(image);
        if (filtered.getWidth() == width && filtered.getHeight() == height) {
            return filtered;
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        float k = scaleType == ScaleType.CENTER_CROP
                ? Math.max((float) width / filtered.getWidth(), (float) height / filtered.getHeight())
                : Math.min((float) width / filtered.getWidth(), (float) height / filtered.getHeight());
        Matrix m = new Matrix();
        m.setScale(k, k);
        m.postTranslate((width - filtered.getWidth() * k) / 2, (height - filtered.getHeight() * k) / 2);
        new Canvas(out).drawBitmap(filtered, m, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
