/*
 * Shows a bitmap through three matrices. baseMatrix fits the photo to the view by scale type,
 * zoomMatrix holds the user's pinch, double-tap and drag changes, and drawMatrix is their clamped
 * product, set as the image matrix. Every touch goes to a scale detector and a gesture detector,
 * whose callbacks either call zoomBy or translate zoomMatrix, then call applyMatrix. A new photo
 * or a size change reruns fitImage. The intercept checks, getZoomedRect and getMaskBitmap all read
 * the resulting display rectangle.
 */
package com.fennomex.camera.lite.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows one photo fitted to the view; pinch or double tap zooms, drag pans. A tap is reported to
 * the listener and to a parent that implements {@link ParentListener}.
 */
public class PhotoView extends AppCompatImageView {
    /**
     * Upper bound on the user zoom relative to the fitted size. The lower bound is 1, the fitted
     * size itself.
     */
    private static final float MAX_ZOOM = 4f;
    private Bitmap photo;
    /**
     * The requested scale type is kept here because the real ImageView scale type stays MATRIX.
     */
    private ScaleType fitType = ScaleType.FIT_CENTER;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private Listener listener;
    private ParentListener parentListener;
    private OnDownListener downListener;

    public interface Listener {
        void onTapPhoto();
    }

    /** A tapped child photo. Callers name the callback in two ways; both get the tap. */
    public interface ParentListener {
        /**
         * By default a click is forwarded to onPhotoChildSelected, so an implementer can override
         * either method.
         */
        default void onPhotoClick(PhotoView view) {
            onPhotoChildSelected(view);
        }

        default void onPhotoChildSelected(PhotoView view) {
        }
    }

    public interface OnDownListener {
        void onDown(PhotoView view);
    }

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                zoomBy(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (downListener != null) downListener.onDown(PhotoView.this);
                // Returning true on down keeps the detector delivering the rest of the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) listener.onTapPhoto();
                // An explicitly set parent listener takes priority over a parent view that
                // implements the interface.
                ParentListener p = parentListener;
                ViewParent parent = getParent();
                if (p == null && parent instanceof ParentListener) p = (ParentListener) parent;
                if (p != null) p.onPhotoClick(PhotoView.this);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles the zoom. Past 1.01 it returns to the fitted size; otherwise
                // it doubles at the tap point, capped by zoomBy.
                if (getScale() > 1.01f) resetZoom();
                else zoomBy(2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Scroll distances are the old position minus the new one, so they are negated to
                // move the photo with the finger. applyMatrix then pulls it back within bounds.
                zoomMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setParentListener(ParentListener listener) {
        this.parentListener = listener;
    }

    public void setDownListner(OnDownListener listener) {
        this.downListener = listener;
    }

    public void setPhoto(Bitmap bitmap) {
        photo = bitmap;
        super.setImageBitmap(bitmap);
        // A new photo starts unzoomed.
        zoomMatrix.reset();
        fitImage();
    }

    public void setBitmap(Bitmap bitmap) {
        setPhoto(bitmap);
    }

    public void showBitmap(Bitmap bitmap) {
        setPhoto(bitmap);
    }

    public Bitmap getPhoto() {
        return photo;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        fitType = scaleType;
        fitImage();
    }

    /** Fits the photo to the view by the scale type (center-crop fills, the others fit inside). */
    public void fitImage() {
        baseMatrix.reset();
        // Without a photo, or before layout, the base matrix stays identity. onSizeChanged refits
        // once the view has a size.
        if (photo != null && getWidth() > 0 && getHeight() > 0) {
            float sx = (float) getWidth() / photo.getWidth(), sy = (float) getHeight() / photo.getHeight();
            // Example: a 1000x500 view and a 2000x2000 photo give sx = 0.5 and sy = 0.25. Fit
            // picks 0.25 (500x500, shifted 250 right). Center-crop picks 0.5 (1000x1000, shifted
            // 250 up).
            float s = fitType == ScaleType.CENTER_CROP ? Math.max(sx, sy) : Math.min(sx, sy);
            baseMatrix.postScale(s, s);
            baseMatrix.postTranslate((getWidth() - photo.getWidth() * s) / 2f, (getHeight() - photo.getHeight() * s) / 2f);
        }
        applyMatrix();
    }

    public void resetZoom() {
        zoomMatrix.reset();
        applyMatrix();
    }

    private float getScale() {
        float[] v = new float[9];
        zoomMatrix.getValues(v);
        // Only the x scale is read, because zoomMatrix is only ever scaled evenly on both axes and
        // translated.
        return v[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float x, float y) {
        float scale = getScale();
        // Clamps the factor so the total zoom stays between 1 and MAX_ZOOM. Example: at scale 3, a
        // request for 2 becomes min(2, 4/3) ≈ 1.33, which reaches exactly 4.
        factor = Math.max(1f / scale, Math.min(factor, MAX_ZOOM / scale));
        // Scaling about the focus point keeps that point fixed on screen.
        zoomMatrix.postScale(factor, factor, x, y);
        applyMatrix();
    }

    /** Keeps the photo covering the view where it is larger than the view, centered where smaller. */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        RectF r = getDisplayRect();
        if (r != null) {
            float dx = 0, dy = 0;
            // Each axis is handled separately. An image no wider than the view is centred; a wider
            // one has any gap at either edge closed. Example: view 1000, image 1500 wide with left
            // at 100 gives dx = -100.
            if (r.width() <= getWidth()) dx = (getWidth() - r.width()) / 2f - r.left;
            else if (r.left > 0) dx = -r.left;
            else if (r.right < getWidth()) dx = getWidth() - r.right;
            if (r.height() <= getHeight()) dy = (getHeight() - r.height()) / 2f - r.top;
            else if (r.top > 0) dy = -r.top;
            else if (r.bottom < getHeight()) dy = getHeight() - r.bottom;
            // The correction is also applied to zoomMatrix, so the clamped position carries into
            // the next gesture.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    private RectF getDisplayRect() {
        if (photo == null) return null;
        RectF r = new RectF(0, 0, photo.getWidth(), photo.getHeight());
        // Gives the photo's bounds in view coordinates after fitting and zoom.
        drawMatrix.mapRect(r);
        return r;
    }

    /** The part of the photo now visible, in fractions (0..1) of the photo's width and height. */
    public RectF getZoomedRect() {
        RectF r = new RectF(0, 0, getWidth(), getHeight());
        Matrix inverse = new Matrix();
        // Maps the view's bounds back into photo pixels. If the matrix cannot be inverted, the
        // view rectangle is used unchanged.
        if (drawMatrix.invert(inverse)) inverse.mapRect(r);
        // The result is clipped to the photo, and no overlap gives an empty rect. Example: a
        // 2000x1000 photo seen from x 500 to 1500 at full height gives (0.25, 0, 0.75, 1).
        if (photo != null && !r.intersect(0, 0, photo.getWidth(), photo.getHeight())) r.setEmpty();
        if (photo != null) {
            r.set(r.left / photo.getWidth(), r.top / photo.getHeight(), r.right / photo.getWidth(), r.bottom / photo.getHeight());
        }
        return r;
    }

    /** A new bitmap of the view's size, opaque where the photo is shown; the caller recycles it. */
    public Bitmap getMaskBitmap() {
        // The bitmap is at least 1x1 so createBitmap does not fail before layout.
        Bitmap mask = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        RectF r = getDisplayRect();
        // With no photo there is no clip, so the whole mask comes out opaque black.
        if (r != null) canvas.clipRect(r);
        canvas.drawColor(0xFF000000);
        return mask;
    }

    /** True when the photo's left edge is in view, so a swipe from the left may go to the pager. */
    public boolean canInterceptLeft(float x, float y) {
        RectF r = getDisplayRect();
        // One pixel of slack absorbs float rounding at the edge.
        return r == null || r.left >= -1f;
    }

    public boolean canInterceptRight(float x, float y) {
        RectF r = getDisplayRect();
        return r == null || r.right <= getWidth() + 1f;
    }

    public boolean interceptLeft(float x, float y) {
        return canInterceptLeft(x, y);
    }

    public boolean interceptRight(float x, float y) {
        return canInterceptRight(x, y);
    }

    public boolean shouldInterceptLeft(float x, float y) {
        return canInterceptLeft(x, y);
    }

    public boolean shouldInterceptRight(float x, float y) {
        return canInterceptRight(x, y);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and returning true keeps the gesture's events coming.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
