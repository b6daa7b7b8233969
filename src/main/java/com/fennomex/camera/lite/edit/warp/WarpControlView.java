/*
 * Touch layer that keeps the warp centre, radius and strength as fractions of the shown photo and
 * pushes them to the preview's warp filter through apply. Positions come from the preview's image
 * rect, so while the preview has no photo nothing is drawn and touches pass through. A gesture's
 * mode is fixed when the finger goes down, and each move updates one value, re-applies all three
 * and asks the preview to render again.
 */
package com.fennomex.camera.lite.edit.warp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fennomex.camera.lite.model.filter.effect.WarpFilter;

/**
 * Touch layer over the warp preview: drag the circle to move the effect, drag its rim to resize it,
 * drag up or down outside it to change the strength (0-100).
 */
public class WarpControlView extends View {
    /** Told of strength changes; tracking is true while the finger is down. */
    public interface CallProgress {
        void onProgress(int progress, boolean tracking);
    }

    private static final float DEFAULT_RADIUS = 0.3f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The centre is a fraction of the photo's width and height; radius is a fraction of the
     * photo's width only.
     */
    private final PointF center = new PointF(0.5f, 0.5f);
    private float radius = DEFAULT_RADIUS;
    private float progress = 80;
    private WarpGlSurfaceView glView;
    private CallProgress callProgress;
    /**
     * 1 moves the centre, 2 resizes, 3 changes the strength, and 0 is set on release; the value is
     * chosen on ACTION_DOWN.
     */
    private int mode;
    private float lastX, lastY;

    public WarpControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setGlSurfaceView(WarpGlSurfaceView glView) {
        this.glView = glView;
    }

    public void setCurrentProgress(float progress) {
        this.progress = progress;
        apply();
    }

    public void setmCallProgress(CallProgress callProgress) {
        this.callProgress = callProgress;
    }

    public void resetControl() {
        center.set(0.5f, 0.5f);
        radius = DEFAULT_RADIUS;
        apply();
    }

    private void apply() {
        WarpFilter filter = glView == null ? null : glView.getRenderer().getFilter();
        if (filter != null) {
            RectF r = glView.getImageRect();
            filter.setCenter(center);
            // The photo's height divided by its width is passed along with the radius; 1 is used
            // while the image rect is still empty.
            filter.setRadius(radius, r.isEmpty() ? 1f : r.height() / r.width());
            filter.setStrength(progress / 100f);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (glView == null) {
            return;
        }
        RectF r = glView.getImageRect();
        if (!r.isEmpty()) {
            canvas.drawCircle(r.left + center.x * r.width(), r.top + center.y * r.height(), radius * r.width(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (glView == null || glView.getImageRect().isEmpty()) {
            return false;
        }
        RectF r = glView.getImageRect();
        float cx = r.left + center.x * r.width(), cy = r.top + center.y * r.height(), rr = radius * r.width();
        float x = e.getX(), y = e.getY();
        float d = (float) Math.hypot(x - cx, y - cy);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float slop = 24 * getResources().getDisplayMetrics().density;
                // A touch within the slop of the rim counts as a resize even when it is inside the
                // circle: at density 2 the slop is 48 px, so with a 200 px radius a touch 170 px
                // from the centre resizes rather than moves.
                mode = Math.abs(d - rr) < slop ? 2 : d < rr ? 1 : 3;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    PointF p = glView.toImagePoint(x, y);
                    center.set(Math.max(0, Math.min(1, p.x)), Math.max(0, Math.min(1, p.y)));
                } else if (mode == 2) {
                    // The new radius is the finger's distance from the centre divided by the photo
                    // width, kept between 0.05 and 1.
                    radius = Math.max(0.05f, Math.min(1f, d / r.width()));
                } else {
                    // Dragging up raises the strength: on a photo 800 px high, moving 80 px up
                    // adds 10, clamped to 0-100. lastY is stored after every event, so the first
                    // move is measured from the down point.
                    progress = Math.max(0, Math.min(100, progress + (lastY - y) * 100 / r.height()));
                    if (callProgress != null) {
                        callProgress.onProgress(Math.round(progress), true);
                    }
                }
                apply();
                glView.requestRender();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a strength gesture reports its release, with tracking false.
                if (mode == 3 && callProgress != null) {
                    callProgress.onProgress(Math.round(progress), false);
                }
                mode = 0;
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
