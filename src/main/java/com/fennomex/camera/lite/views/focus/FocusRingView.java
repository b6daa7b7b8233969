/*
 * Draws the camera focus indicator as two rings that share one overlay and one frame clock: a
 * circle ring shown while focus runs and a flash ring shown once it ends. onFocusStart starts the
 * circle, finishFocus ends it and starts the flash, and stopAnimations pauses whichever is still
 * running; focusAt and refreshCenter move the rings, and setRadiusRatio resizes the ring last
 * started. onMeasure fits the view to the optional aspect ratio and stores the fitted bounds,
 * which clip every draw and give the default ring center. The first center is applied only at the
 * first onDraw.
 */
package com.fennomex.camera.lite.views.focus;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.model.AspectRatio;

public class FocusRingView extends View implements FocusController,
        FocusResultHandler {

    /**
     * Both rings are added to ringOverlay.rings in the constructor and draw with the same Paint,
     * so changing that paint's color affects both unless a ring keeps its own.
     */
    private final CircleFocusRing circleRing;
    private final FlashFocusRing flashRing;
    private final float initialRadius;
    private final RadiusInterpolator radiusInterpolator;
    private final RingOverlay ringOverlay;
    private AspectRatio aspectRatio;
    /**
     * Null until onFocusStart or finishFocus runs, which keeps setRadius a no-op before any
     * animation has started.
     */
    private FocusRing currentRing;
    private float currentRadius;
    @Nullable
    private RectF clipRect;
    /**
     * Defers applyCenter to the first onDraw; onMeasure re-centers on its own only after that
     * first draw has cleared the flag.
     */
    private boolean needsInit;
    private int viewHeight = 0;
    private int viewWidth = 0;

    @SuppressWarnings("deprecation")
    public FocusRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = getResources();

        Paint paint = createPaint(res, R.color.focus_color);
        final float min = res.getDimensionPixelSize(R.dimen.focus_circle_min_size);
        final float max = res.getDimensionPixelSize(R.dimen.focus_circle_max_size);
        initialRadius = res.getDimensionPixelSize(R.dimen.focus_circle_initial_size);

        // Built with input range 0 to 1 and output range from the min to the max dimension;
        // setRadiusRatio runs ratios through it.
        radiusInterpolator = new RadiusInterpolator(0f, 1f, min, max);
        ringOverlay = new RingOverlay(this, new FrameClock.SystemTimeClock());
        circleRing = new CircleFocusRing(ringOverlay, paint, 1000f, 250f);
        flashRing = new FlashFocusRing(ringOverlay, paint, 250f);

        ringOverlay.rings.add(circleRing);
        ringOverlay.rings.add(flashRing);
        needsInit = true;
        currentRadius = initialRadius;
    }

    /**
     * Before API 26 the clip replaces the canvas clip with Region.Op.REPLACE; from API 26 the
     * one-argument clipRect intersects it with the current clip.
     */
    private void initRectDraw(Canvas canvas) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            canvas.clipRect(clipRect, Region.Op.REPLACE);
        } else {
            canvas.clipRect(clipRect);
        }
    }

    private void applyCenter() {
        Point p = getFocusCenter();
        circleRing.setX(p.x);
        circleRing.setY(p.y);
    }

    /**
     * Uses the fitted bounds only when their area exceeds 0.01, so a zero-size measure (for
     * example 0 by 1920) falls back to half the view's width and height.
     */
    private Point getFocusCenter() {
        if (clipRect != null && (clipRect.width() * clipRect.height()) > 0.01f) {
            return new Point((int) clipRect.centerX(), (int) clipRect.centerY());
        }
        return new Point(getWidth() / 2, getHeight() / 2);
    }

    /**
     * Radii of 0.1 or less are dropped, so currentRadius keeps the last accepted value, which is
     * the size the next onFocusStart or finishFocus starts from.
     */
    private void setRadius(float toRadius) {
        final long now = ringOverlay.now();
        if (currentRing != null && toRadius > 0.1f) {
            currentRing.update(now, toRadius);
            currentRadius = toRadius;
        }
    }

    @Override
    public boolean focusAt(float x, float y) {
        // Checks only the upper edges. Both fields stay 0 until the first measure, so any
        // non-negative point is rejected until then.
        if (x >= viewWidth || y >= viewHeight) {
            return false;
        }
        circleRing.setX((int) x);
        circleRing.setY((int) y);
        flashRing.setX((int) x);
        flashRing.setY((int) y);
        return true;
    }

    @Override
    public boolean isFocusing() {
        return circleRing.isActive();
    }

    @Override
    public void onFocusStart() {
        ringOverlay.invalidate();
        final long now = ringOverlay.now();
        // The flash ring is ended only if it is active and not already ending, so end is not
        // called on it twice.
        if (flashRing.isActive() && !flashRing.isEnding()) {
            flashRing.end(now);
        }
        // Passes currentRadius as both size arguments. That radius comes from the last accepted
        // setRadius or from the initial size restored in onMeasure.
        circleRing.start(now, currentRadius, currentRadius);
        currentRing = circleRing;
    }

    @Override
    public void refreshCenter() {
        Point p = getFocusCenter();
        circleRing.setX(p.x);
        circleRing.setY(p.y);
        flashRing.setX(p.x);
        flashRing.setY(p.y);

    }

    @Override
    public void finishFocus() {
        ringOverlay.invalidate();
        final long now = ringOverlay.now();
        if (circleRing.isActive() && !circleRing.isEnding()) {
            circleRing.end(now);
        }
        // currentRing switches to the flash ring, so later setRadiusRatio calls update the flash
        // and no longer the circle.
        flashRing.start(now, 0f, currentRadius);
        currentRing = flashRing;
    }

    @Override
    public void stopAnimations() {
        final long now = ringOverlay.now();
        // A flash ring that is holding is left as it is. Only a running, non-ending ring is
        // paused.
        if (flashRing.isActive() && !flashRing.isEnding() && !flashRing.isHolding()) {
            flashRing.pause(now);
        }
        if (circleRing.isActive() && !circleRing.isEnding()) {
            circleRing.pause(now);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needsInit) {
            needsInit = false;
            applyCenter();
        }

        if (clipRect != null) {
            initRectDraw(canvas);
        }

        ringOverlay.drawRings(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Example with 3:4 and a 1080x1920 spec: 1080 is below 1920*3/4=1440, so height becomes
        // 1080*4/3=1440. A 1080x1200 spec instead gives width 1200*3/4=900. Integer division
        // truncates.
        if (aspectRatio == null) {
            setMeasuredDimension(width, height);
        } else if (width < height * aspectRatio.getX() / aspectRatio.getY()) {
            height = width * aspectRatio.getY() / aspectRatio.getX();
            setMeasuredDimension(width, height);
        } else {
            width = height * aspectRatio.getX() / aspectRatio.getY();
            setMeasuredDimension(width, height);
        }
        viewHeight = height;
        viewWidth = width;
        clipRect = new RectF(0, 0, width, height);
        // A new size resets the radius, so the ring does not keep a size scaled for the old
        // bounds.
        currentRadius = initialRadius;
        if (!needsInit) {
            // applyCenter moves only the circle ring. The flash ring stays put until refreshCenter
            // or focusAt.
            applyCenter();
        }
    }

    @Override
    public void setAspectRatio(AspectRatio ratio) {
        aspectRatio = ratio;
        requestLayout();
        invalidate();
    }

    public void setRadiusRatio(float ratio) {
        // The ratio is converted to the interpolator's input and then to a pixel radius between
        // the min and max dimensions before setRadius filters it.
        setRadius(radiusInterpolator.toRadius(radiusInterpolator.toInput(ratio)));
    }

    @Override
    public void setFocusResult(int result) {
        int color;
        // 3 marks a successful focus; everything else shows the failure color
        if (result == 3) {
            color = getResources().getColor(R.color.focus_success);
        } else {
            color = getResources().getColor(R.color.focus_fail);
        }
        flashRing.setColor(color);
    }

    @Override
    public void reset() {
        flashRing.reset();
        circleRing.reset();
    }

    private Paint createPaint(Resources res, int colorId) {
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(res.getColor(colorId));
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeWidth(res.getDimension(R.dimen.focus_circle_stroke));
        return p;
    }
}
