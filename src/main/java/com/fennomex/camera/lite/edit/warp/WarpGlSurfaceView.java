package com.fennomex.camera.lite.edit.warp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fennomex.camera.lite.model.filter.base.FilterEffect;
import com.fennomex.camera.lite.model.filter.effect.WarpFilter;

/**
 * Preview of the warp tool. The warp is computed on the CPU on a copy of the photo at most
 * PREVIEW_SIDE pixels a side, each time a render is requested.
 */
public class WarpGlSurfaceView extends ImageView {
    private static final int PREVIEW_SIDE = 720;

    /** The photo and the effect drawn over it. */
    public static class Renderer {
        private FilterEffect filter;
        private Bitmap source;

        public void setFilter(FilterEffect filter) {
            this.filter = filter;
        }

        public WarpFilter getFilter() {
            return filter instanceof WarpFilter ? (WarpFilter) filter : null;
        }

        void setBitmap(Bitmap bitmap) {
            float k = Math.min(1f, (float) PREVIEW_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            source = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * k)),
                    Math.max(1, (int) (bitmap.getHeight() * k)), true);
        }

        public void resetRender() {
            source = null;
        }

        Bitmap render() {
            return source == null || filter == null ? source : filter.apply(source);
        }
    }

    private final Renderer renderer = new Renderer();
    private boolean showOriginal;

    public WarpGlSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public Renderer getRenderer() {
        return renderer;
    }

    public void requestRender() {
        setImageBitmap(showOriginal ? renderer.source : renderer.render());
    }

    public void setShowOriginal(boolean showOriginal) {
        this.showOriginal = showOriginal;
        requestRender();
    }

    /** Where the photo is shown, in view pixels; empty without a photo. */
    RectF getImageRect() {
        RectF rect = new RectF();
        if (renderer.source != null && getWidth() > 0) {
            rect.set(0, 0, renderer.source.getWidth(), renderer.source.getHeight());
            Matrix m = new Matrix();
            m.setRectToRect(new RectF(rect), new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            m.mapRect(rect);
        }
        return rect;
    }

    /** The view point (x, y) as a fraction of the photo's width and height. */
    PointF toImagePoint(float x, float y) {
        RectF r = getImageRect();
        return r.isEmpty() ? new PointF(0.5f, 0.5f) : new PointF((x - r.left) / r.width(), (y - r.top) / r.height());
    }
}
