/*
 * A view that serves as a pinch-zoom listener and indicator. Its ScaleGestureDetector callbacks
 * move a float zoom between 0 and zoomMax and report each change of whole step. While a pinch is
 * in progress it draws a circle with the ratio given by setZoomValue. It only implements the
 * listener side, so a detector has to be built with it and given the touch events. It measures to
 * the largest rectangle of the set aspect ratio that fits.
 */
package com.fennomex.camera.lite.views.camerapreview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.fennomex.camera.lite.model.AspectRatio;

/**
 * Pinch-to-zoom: turns a pinch into a zoom step between 0 and the camera's maximum, reports it,
 * and while pinching shows the zoom ratio (zoom value / 100, e.g. "1.5x") in a circle.
 */
public class ZoomRenderer extends View implements ScaleGestureDetector.OnScaleGestureListener {

    public interface OnZoomChangedListener {
        void onZoomValueChanged(int zoom);

        void onZoomStart();

        void onZoomEnd();
    }

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnZoomChangedListener listener;
    private AspectRatio aspectRatio;
    /**
     * Stays zero until set, and while it is zero every pinch clamps the zoom to 0.
     */
    private int zoomMax;
    /**
     * Kept as a float so small pinch steps add up across onScale calls even when each one moves
     * less than one step.
     */
    private float zoom;
    /**
     * Starts at 100, which is drawn as 1.0x.
     */
    private int zoomValue = 100;
    private boolean scaling;

    public ZoomRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2 * density);
        circlePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * density);
    }

    public void setOnZoomChangeListener(OnZoomChangedListener listener) {
        this.listener = listener;
    }

    public void setZoomMax(int zoomMax) {
        this.zoomMax = zoomMax;
    }

    /**
     * Sets the starting point for the next pinch to the camera's current zoom step.
     */
    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    /** The zoom ratio times 100 shown while pinching. */
    public void setZoomValue(int value) {
        zoomValue = value;
        invalidate();
    }

    public void setAspectRatio(AspectRatio ratio) {
        aspectRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Uses the same fit-inside sizing as the overlay image; with no ratio the offered sizes
        // are used as they are.
        if (aspectRatio != null && width < height * aspectRatio.getX() / aspectRatio.getY()) {
            height = width * aspectRatio.getY() / aspectRatio.getX();
        } else if (aspectRatio != null) {
            width = height * aspectRatio.getX() / aspectRatio.getY();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        scaling = true;
        if (listener != null) {
            listener.onZoomStart();
        }
        invalidate();
        // Returning true makes the detector keep sending onScale calls for this gesture.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        // The scale change is multiplied by the whole zoom range: zoomMax 60, zoom 10 and factor
        // 1.05 give 10 + 0.05*60 = 13. The result is then clamped to 0 through zoomMax.
        float next = Math.max(0, Math.min(zoomMax, zoom + (factor - 1f) * Math.max(zoomMax, 1)));
        // Only crossing a whole step notifies the listener, so a move from 10.2 to 10.8 stays
        // silent.
        if ((int) next != (int) zoom && listener != null) {
            listener.onZoomValueChanged((int) next);
        }
        zoom = next;
        // Returning true tells the detector the factor was used, so the next factor is measured
        // from this event.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        scaling = false;
        if (listener != null) {
            listener.onZoomEnd();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!scaling) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The circle's radius is one eighth of the shorter side.
        float radius = Math.min(getWidth(), getHeight()) / 8f;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        // Rounds to tenths before formatting: 153 gives 15, drawn as "1.5x", and 100 gives "1.0x".
        int tenths = Math.round(zoomValue / 10f);
        // Subtracting half of ascent plus descent centres the text vertically on cy.
        canvas.drawText(tenths / 10 + "." + tenths % 10 + "x", cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
