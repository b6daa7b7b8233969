/*
 * Sets the ImageView to MATRIX scale type and takes over its touch handling. The shown image is
 * baseMatrix followed by suppMatrix, composed in getDisplayMatrix. resetMatrix recomputes the base
 * fit from the drawable and view sizes and clears the user's zoom, so it needs a laid-out view and
 * must run again when the drawable changes. Touch drags, pinches and zoomTo all change suppMatrix
 * and then call apply, which re-centres or clamps the edges before the matrix is shown.
 */
package com.fennomex.camera.lite.zoom;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Pinch-zoom and drag for an ImageView: a base matrix fits the drawable to the view by the scale
 * type, a second matrix holds the user's zoom and pan (scale 1..MAX_SCALE, kept inside the view).
 */
public class ImageMatrixAttacher implements ScaleGestureDetector.OnScaleGestureListener {
    private static final float MAX_SCALE = 4f;
    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    /**
     * A scratch array reused by getScale so reading the scale does not allocate.
     */
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private boolean zoomable = true;
    /**
     * Starts false, so touches are ignored until setTouchEnabled(true).
     */
    private boolean touchEnabled;
    /**
     * Supplied from outside; a one-finger pan happens only while it is above 1.
     */
    private int pointerCount;
    private float lastX, lastY;
    private ScaleChangeListener scaleChangeListener;
    private ViewDragListener viewDragListener;

    public ImageMatrixAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), this);
        // Replaces any touch listener already set on the view.
        imageView.setOnTouchListener((v, event) -> onTouch(event));
    }

    private boolean onTouch(MotionEvent event) {
        // Returning false leaves the event to the view's normal handling.
        if (!touchEnabled || !zoomable || imageView.getDrawable() == null) {
            return false;
        }
        // Fed every event first, so isInProgress reflects the current gesture.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only when no pinch is running, so a pinch does not also drag the image.
                if (pointerCount > 1 && !scaleDetector.isInProgress()) {
                    float dx = event.getX() - lastX, dy = event.getY() - lastY;
                    suppMatrix.postTranslate(dx, dy);
                    apply();
                    if (viewDragListener != null) {
                        viewDragListener.onDrag(dx, dy);
                    }
                }
                // Updated even when not panning, so the next move's delta starts from this point.
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        float scale = getScale();
        // Clamps the step so the result stays within 1..4. At scale 3, a factor of 1.5 would reach
        // 4.5, so it is cut to 4/3 ≈ 1.333, which lands exactly on 4.
        factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, factor));
        suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        apply();
        if (scaleChangeListener != null) {
            scaleChangeListener.onScaleChange(factor, detector.getFocusX(), detector.getFocusY());
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    /** Keeps the zoomed picture covering as much of the view as it can, then shows it. */
    private void apply() {
        Drawable d = imageView.getDrawable();
        if (d != null) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            getDisplayMatrix().mapRect(rect);
            int w = imageView.getWidth(), h = imageView.getHeight();
            // If the image is no wider than the view, it is centred: with w = 1000, a width of 600
            // and left = 50, dx = 200 − 50 = 150. If it is wider, a gap is closed instead: left =
            // 30 gives dx = −30.
            float dx = rect.width() <= w ? (w - rect.width()) / 2 - rect.left
                    : rect.left > 0 ? -rect.left : rect.right < w ? w - rect.right : 0;
            float dy = rect.height() <= h ? (h - rect.height()) / 2 - rect.top
                    : rect.top > 0 ? -rect.top : rect.bottom < h ? h - rect.bottom : 0;
            // The correction goes into suppMatrix, so the base fit is never changed.
            suppMatrix.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(getDisplayMatrix());
    }

    public Matrix getDisplayMatrix() {
        // The same Matrix object is rewritten on every call; callers that keep it must copy it.
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    public float getScale() {
        // Reads the length of the matrix's first column. This is suppMatrix only, so 1 means no
        // user zoom whatever the base fit is.
        suppMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public void zoomTo(float scale, ZoomParams params) {
        // Clamps the requested scale to 1..4, so 6 becomes 4.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale));
        float fx = params == null || Float.isNaN(params.focusX) ? imageView.getWidth() / 2f : params.focusX;
        float fy = params == null || Float.isNaN(params.focusY) ? imageView.getHeight() / 2f : params.focusY;
        if (params == null || !params.animate) {
            // Scales by the ratio to the target: from 2 to a target of 3 the factor is 1.5.
            suppMatrix.postScale(target / getScale(), target / getScale(), fx, fy);
            apply();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(getScale(), target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            float s = (Float) a.getAnimatedValue();
            // Each frame scales by the current-to-animated ratio, so the steps compound to exactly
            // the animated value.
            suppMatrix.postScale(s / getScale(), s / getScale(), fx, fy);
            apply();
        });
        animator.start();
    }

    /** Fits the drawable to the view again by the scale type and drops the user's zoom. */
    public void resetMatrix() {
        suppMatrix.reset();
        Drawable d = imageView.getDrawable();
        baseMatrix.reset();
        // Without a drawable of positive width or a laid-out view, the base stays identity.
        if (d != null && d.getIntrinsicWidth() > 0 && imageView.getWidth() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, imageView.getWidth(), imageView.getHeight());
            if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                // Takes the larger ratio so the image covers the view. A 1000×500 view and a
                // 500×500 image give s = 2; the image becomes 1000×1000 and moves up by 250.
                float s = Math.max(dst.width() / src.width(), dst.height() / src.height());
                baseMatrix.setScale(s, s);
                baseMatrix.postTranslate((dst.width() - src.width() * s) / 2, (dst.height() - src.height() * s) / 2);
            } else if (scaleType == ImageView.ScaleType.FIT_XY) {
                baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
            } else if (scaleType == ImageView.ScaleType.FIT_START) {
                baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.START);
            } else if (scaleType == ImageView.ScaleType.FIT_END) {
                baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.END);
            } else {
                // All other types, including CENTER and CENTER_INSIDE, are fitted whole and
                // centred.
                baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
            }
        }
        imageView.setImageMatrix(getDisplayMatrix());
    }

    public void onDrawableChanged() {
        resetMatrix();
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        // MATRIX is refused because this class drives the matrix itself; setting the same type
        // again skips the reset.
        if (scaleType != ImageView.ScaleType.MATRIX && scaleType != this.scaleType) {
            this.scaleType = scaleType;
            resetMatrix();
        }
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        // Turning zoom off also drops any zoom already applied.
        if (!zoomable) {
            resetMatrix();
        }
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setPointerCount(int count) {
        pointerCount = count;
    }

    public void setOnScaleChangeListener(ScaleChangeListener listener) {
        scaleChangeListener = listener;
    }

    public void setOnViewDragListener(ViewDragListener listener) {
        viewDragListener = listener;
    }
}
