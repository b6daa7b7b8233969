/*
 * Draws the photo with an overlay bitmap that has a hole, either a circle or a rotatable band, and
 * lets the user move, resize and rotate that hole by touch. setAspectRatio loads the overlay
 * bitmaps and marks the geometry for a reset. The next onDraw computes maskRect, the area the
 * image fills, then resets the center, radius and radius limits and calls onMaskReset. One finger
 * moves the center and two fingers scale and rotate, but only while the touch point lies inside
 * maskRect. Because touches read maskRect, a setAspectRatio and a draw must come first. The host
 * reads the geometry back through the getters.
 */
package com.fennomex.camera.lite.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class BlurMaskView extends AppCompatImageView {
    private final String tag = "";
    private final int maxSize = 800;
    private final int sampleSize = 3;
    private final boolean mirrored = false;
    /**
     * The mask center is in view coordinates; BlurEditView converts it to bitmap pixels.
     */
    float centerX;
    float centerY;
    float downX;
    float downY;
    /**
     * The last accepted touch point, which is the midpoint when two fingers are down.
     */
    float touchX;
    float touchY;
    /**
     * Image height over width, as set by setAspectRatio; it sizes maskRect.
     */
    private float aspectRatio = 1.0f;
    /**
     * The band's rotation in degrees, measured as the change in finger angle since startAngle.
     */
    private float angle;
    /**
     * The finger distance at the last accepted pinch step, used as the divisor for the next scale.
     */
    double lastDistance;

    private int defaultRadius;
    private int radius = 0;
    private Bitmap backgroundBitmap;
    private Bitmap circleItemBitmap;
    private Bitmap lineItemBitmap;
    /**
     * Band thickness in view pixels; a reset sets it to twice the radius.
     */
    private int lineHeight = 100;
    /**
     * A reset sets these to a half and a fifth of the view width. The radius is clamped to this
     * range, and the band thickness to minRadius through twice maxRadius.
     */
    private int maxRadius;
    private int minRadius;
    private OnMoveListener moveListener;
    /**
     * The area of the view covered by the image. It is null until onDraw builds it, and
     * setAspectRatio sets it back to null so the next draw recomputes it.
     */
    Rect maskRect;
    /**
     * Counts single-finger moves that jump more than 80 px; the first three are ignored.
     */
    private int moveCount = 0;
    private boolean touching = false;
    /**
     * The finger angle when the rotation began, so that angle holds only the change since then.
     */
    private float startAngle;
    private boolean circleMode = true;
    private boolean maskEnabled = false;
    /**
     * Set by setAspectRatio and cleared after the one reset in updateMaskBounds.
     */
    private boolean needsReset = false;

    private void drawLineMask(Canvas canvas) {
        // The band runs from centerX minus the larger view side to centerX plus it, so it crosses
        // the whole view at any angle while the center is inside.
        int maxWidth = getWidth() > getHeight() ? getWidth() : getHeight();
        Paint paint = new Paint();
        // The offscreen layer lets CLEAR punch a transparent hole only in the overlay, not in the
        // photo beneath, before restoreToCount composites it back.
        int count = canvas.saveLayer(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        drawBackground(canvas, paint);
        // Rotating about the center turns the band around the mask center.
        canvas.rotate(angle, centerX, centerY);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // lineHeight / 2 is integer division, so a thickness of 101 draws a band 100 pixels tall.
        RectF dstF = new RectF((int) (centerX - ((float) maxWidth)), (int) (centerY - ((float) (lineHeight / 2))), (int) (((float) maxWidth) + centerX), (int) (centerY + ((float) (lineHeight / 2))));
        Rect src = new Rect(0, 0, lineItemBitmap.getWidth(), lineItemBitmap.getHeight());
        canvas.drawBitmap(lineItemBitmap, src, dstF, paint);
        canvas.restoreToCount(count);
    }

    private void updateMaskBounds() {
        // init mask rect
        if (this.maskRect == null) {
            this.maskRect = new Rect();
            int viewWidth = getRight() - getLeft();
            int viewHeight = getBottom() - getTop();
            // When the view is no taller relative to its width than the image, the image fills the
            // full height and its width is centered. Otherwise it fills the full width; for
            // example, a 1080x1920 view and ratio 1.5 give height 1620 and an inset of 150 above
            // and below.
            if (((float) viewHeight) / ((float) viewWidth) <= aspectRatio) {
                maskRect.left = (int) (getLeft() + (viewWidth - viewHeight / aspectRatio) / 2.0f);
                maskRect.right = (int) (getRight() - (viewWidth - viewHeight / aspectRatio) / 2.0f);
                this.maskRect.top = getTop();
                this.maskRect.bottom = getBottom();
            } else {
                maskRect.top = (int) (getTop() + (viewHeight - viewWidth * aspectRatio) / 2.0f);
                maskRect.bottom = (int) (getBottom() - (viewHeight - viewWidth * aspectRatio) / 2.0f);
                this.maskRect.left = getLeft();
                this.maskRect.right = getRight();
            }
        }
        // reset radius, radius limits and center
        if (needsReset) {
            // For example, a 1080-wide view gets radius 360, band 720, limits 216 to 540, and the
            // center at the middle of the view.
            setDefaultRadius(getWidth() / 3);
            this.centerX = getWidth() / 2;
            this.centerY = getHeight() / 2;
            this.minRadius = getWidth() / 5;
            this.maxRadius = getWidth() / 2;
            if (this.moveListener != null) this.moveListener.onMaskReset();
            needsReset = false;
        }
    }

    public void setAspectRatio(float ratio) {
        // This only marks the reset and drops maskRect; nothing takes effect until the next
        // onDraw.
        needsReset = true;
        aspectRatio = ratio;
        resetCenter();
        // These are the overlay bitmaps drawn by the mask; recycleBitmaps releases them.
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blur_background);
        circleItemBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blur_circle_item);
        lineItemBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blur_line_item);
        maskRect = null;
    }

    public void resetCenter() {
        // This uses the current view size, so before layout the center is 0,0. The radius returns
        // to the default, and rotation and the jump counter are cleared.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        radius = defaultRadius;
        lineHeight = radius * 2;
        startAngle = 0.0f;
        angle = 0.0f;
        moveCount = 0;
    }

    public float getAngle() {
        return this.angle;
    }

    public float getCenterX() {
        return this.centerX;
    }

    public float getCenterY() {
        return this.centerY;
    }

    public int getLineHeight() {
        return this.lineHeight;
    }

    public int getRadius() {
        return this.radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The size is known at draw time, so the lazy bounds and any pending reset run before the
        // overlay is drawn.
        updateMaskBounds();
        // draw item if enabled
        if (maskEnabled) {
            if (circleMode) {
                drawCircleMask(canvas);
            } else {
                drawLineMask(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true so the whole gesture keeps arriving here.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                // Only a touch inside the image area starts a gesture, and it moves the center
                // there at once.
                if (setCenterIfInside(touchX, touchY)) {
                    touching = true;
                    downX = touchX;
                    downY = touchY;

                    if (moveListener != null) {
                        moveListener.onTouchDown(downX, downY);
                    }
                }
                break;
            case MotionEvent.ACTION_UP: {
                // onTouchUp fires on every lift, even when the down was outside the image area.
                touching = false;
                if (moveListener != null) {
                    moveListener.onTouchUp(touchX, touchY);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    // large jumps are ignored for the first few move events
                    boolean shouldMove = true;
                    if (Math.abs(touchY - event.getY()) > 80.0f || Math.abs(touchX - event.getX()) > 80.0f) {
                        // The fourth consecutive jump is accepted. An accepted move that lands
                        // inside the image area resets the count, and small moves leave it
                        // unchanged.
                        moveCount++;
                        if (moveCount <= 3) {
                            shouldMove = false;
                        }
                    }

                    if (shouldMove) {
                        touchX = event.getX();
                        touchY = event.getY();
                        if (setCenterIfInside(touchX, touchY)) {
                            if (moveListener != null) {
                                moveListener.onDrag(event.getX(), event.getY(), event.getX() - touchX, event.getY() - touchY);
                            }
                            invalidate();
                            moveCount = 0;

                        }
                    }
                } else if (event.getPointerCount() >= 2) {
                    // The two-finger midpoint moves the center. The scale is the distance ratio
                    // since the last step; for example, 240 / 200 = 1.2. lastDistance then
                    // advances so successive scales compound.
                    double newDistance = calcDistance(event);
                    touchX = (event.getX(0) + event.getX(1)) / 2.0f;
                    touchY = (event.getY(0) + event.getY(1)) / 2.0f;
                    if (setCenterIfInside(touchX, touchY)) {
                        angle = calcRotation(event) - startAngle;
                        float scale = (float) (newDistance / lastDistance);
                        if (moveListener != null) {
                            moveListener.onScale(scale, touchX, touchY);
                        }
                        lastDistance = newDistance;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() > 1) {
                    touchX = (event.getX(0) + event.getX(1)) / 2.0f;
                    touchY = (event.getY(0) + event.getY(1)) / 2.0f;
                    if (setCenterIfInside(touchX, touchY)) {
                        downX = touchX;
                        downY = touchY;

                        // A startAngle of 0 marks a new rotation. Otherwise the current angle is
                        // subtracted so the new gesture continues from it: with angle 30 and
                        // fingers at 50, startAngle becomes 20, and fingers at 60 later give angle
                        // 40.
                        if (startAngle == 0.0f) {
                            startAngle = calcRotation(event);
                        } else {
                            startAngle = calcRotation(event) - angle;
                        }

                        lastDistance = calcDistance(event);

                        if (moveListener != null) {
                            moveListener.onTouchDown(touchX, touchY);
                        }
                    }
                }
                break;
        }
        return true;
    }

    public void setDefaultRadius(int radius) {
        this.defaultRadius = radius;
        // The radius snaps to the new default, and the band to twice it, without clamping.
        this.radius = defaultRadius;
        this.lineHeight = radius * 2;
    }

    public void setIsCircle(boolean isCircle) {
        circleMode = isCircle;
    }

    public void setIsEnable(boolean isEnable) {
        maskEnabled = isEnable;
    }

    public void setLineHeight(int newHeight) {
        // For example, with limits 216 and 540, a request of 1200 becomes 1080 and a request of
        // 100 becomes 216.
        if (newHeight < this.minRadius) {
            this.lineHeight = this.minRadius;
        } else if (newHeight > this.maxRadius * 2) {
            lineHeight = this.maxRadius * 2;
        } else {
            lineHeight = newHeight;
        }

        invalidate();
    }

    public void setMoveListner(OnMoveListener listener) {
        moveListener = listener;
    }

    public void setRadius(int newRadius) {
        // For example, with limits 216 to 540, 375 stays 375 and 600 becomes 540.
        if (newRadius < this.minRadius) {
            this.radius = this.minRadius;
        } else if (newRadius > this.maxRadius) {
            this.radius = this.maxRadius;
        } else {
            radius = newRadius;
        }

        invalidate();
    }

    private float calcRotation(MotionEvent event) {
        // atan2 gives the angle of pointer 0 relative to pointer 1, converted to degrees in the
        // range -180 to 180.
        double angle = Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
        return (float) angle;
    }

    private boolean setCenterIfInside(float x, float y) {
        // The int cast truncates, and Rect.contains excludes the right and bottom edges.
        if (!this.maskRect.contains((int) x, (int) y)) {
            return false;
        }

        this.centerX = x;
        this.centerY = y;
        return true;
    }

    private double calcDistance(MotionEvent event) {
        float xLen = Math.abs(event.getX(0) - event.getX(1));
        float yLen = Math.abs(event.getY(0) - event.getY(1));
        return Math.sqrt((xLen * xLen) + (yLen * yLen));
    }

    private void drawBackground(Canvas canvas, Paint paint) {
        // Nothing is drawn when the view has no image drawable. The overlay is stretched to
        // maskRect so it covers exactly the image area.
        if (getDrawable() != null) {
            Rect src = new Rect(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
            canvas.drawBitmap(backgroundBitmap, src, maskRect, paint);
        }
    }

    private void drawCircleMask(Canvas canvas) {
        Paint paint = new Paint();
        int count = canvas.saveLayer(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        drawBackground(canvas, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The circle bitmap is stretched over a square of side 2 * radius; for example, radius 360
        // at (540, 960) spans 180 to 900 across and 600 to 1320 down.
        RectF dstF = new RectF((int) (this.centerX - ((float) this.radius)), (int) (this.centerY - ((float) this.radius)), (int) (((float) this.radius) + this.centerX), (int) (((float) this.radius) + this.centerY));
        Rect src = new Rect(0, 0, circleItemBitmap.getWidth(), circleItemBitmap.getHeight());
        canvas.drawBitmap(circleItemBitmap, src, dstF, paint);
        canvas.restoreToCount(count);
    }

    public BlurMaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurMaskView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isMaskEnabled() {
        return this.maskEnabled;
    }

    public void recycleBitmaps() {
        // Each field is nulled after recycle, so repeated calls are harmless. Drawing the mask
        // again needs setAspectRatio to decode the bitmaps again.
        if (backgroundBitmap != null) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }

        if (lineItemBitmap != null) {
            lineItemBitmap.recycle();
            lineItemBitmap = null;
        }

        if (circleItemBitmap != null) {
            circleItemBitmap.recycle();
            circleItemBitmap = null;
        }
    }

    /**
     * onTouchDown reports a gesture that starts inside the image area, and onDrag an accepted
     * single-finger move. onScale reports a two-finger move, onTouchUp every lift, and onMaskReset
     * a geometry reset made during a draw.
     */
    public interface OnMoveListener {
        void onDrag(float x, float y, float dx, float dy);

        void onMaskReset();

        void onScale(float scale, float centerX, float centerY);

        void onTouchDown(float x, float y);

        void onTouchUp(float x, float y);
    }
}
