/*
 * Draws the camera's tap-to-focus indicator: an outer ring, a center dot and, once focus is
 * locked, a vertical brightness slider with an icon, all rotated to the device orientation. The
 * int state drives all of it. startFocus or focusAt set it to 0 or 1 and start the blink, pulse
 * and expand animators. onFocusResult moves it to a finished or locked value and starts the
 * shrink, and onDraw chooses what to paint from it. Hiding is timed through handler message 3500,
 * which scheduleHide replaces so the latest delay wins, and cancelFocus or hideRing return state
 * to -1.
 */
package com.pribetix.camera.view.focus;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class FocusRingView extends View implements FocusHost {
    /**
     * All three are built once in initViews and reused; the focus calls start and cancel them
     * rather than creating new ones.
     */
    ValueAnimator blinkAnimator, expandAnimator, shrinkAnimator;
    // 状态: -1 隐藏; 0 startFocus 对焦中; 1 focusAt 对焦中; 3 锁定并显示亮度条; 2/4/5 对焦结束
    int state = -1;
    /**
     * Tap point in view pixels; onDraw treats 0 on either axis as unset and recenters, so a tap
     * exactly on the left or top edge is drawn in the middle.
     */
    int centerX, centerY;
    private Paint paint;
    private Bitmap iconBitmap;
    private Rect iconSrcRect;
    /**
     * Radius drawOuterRing paints; starts at minRingRadius, and expandAnimator and shrinkAnimator
     * run values between minRingRadius and maxRingRadius.
     */
    float ringRadius;
    private ValueAnimator pulseAnimator;
    int viewWidth, viewHeight, rotation;
    private float strokeWidth, iconWidth, iconHeight;
    /**
     * Called only when a tap lands inside an already locked ring; setListener replaces this
     * default.
     */
    private Listener listener = new FocusCancelListener(this);
    private int selectedColor = Color.WHITE;
    /**
     * Translucent white for the slider track, while selectedColor is used for the dots and the
     * slider knob.
     */
    private int defaultColor = Color.parseColor("#90ffffff");
    /**
     * Field initializers run after the View constructor, so getContext() is already set here;
     * messages are handled on the main thread.
     */
    private Handler handler = new FocusHandler(this, getContext().getMainLooper());
    private Runnable hideRunnable = new HideRunnable(this);
    float minRingRadius;
    float maxRingRadius;
    private ValueAnimator rotateAnimator;
    private int animDuration;
    float iconScale;
    private float sliderLength;
    private float sliderOffset;
    private float sliderDotRadius;
    private float tickStrokeWidth;
    /**
     * Length of the gap left in the track on each side of the knob, and the reference for tick
     * placement.
     */
    private float tickInnerOffset;
    private float tickWidth, tickHeight, tickOffsetY;
    private float dotMaxRadius, dotMinRadius;
    /**
     * Center dot radius; starts at dotMaxRadius, and pulseAnimator runs values between
     * dotMaxRadius and dotMinRadius.
     */
    float dotRadius;
    private float ringStrokeWidth;
    private int pulseDuration;
    /**
     * Slider position 0..100 with 50 at the ring center; setBrightness clamps it, moveTo stores it
     * as given.
     */
    private int brightness = 50;

    public FocusRingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FocusRingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Stops the hide timer and the four focus animators but does not redraw; hideRing adds the
     * invalidate. rotateAnimator keeps running.
     */
    public void cancelFocus() {
        handler.removeMessages(3500);
        state = -1;
        blinkAnimator.cancel();
        pulseAnimator.cancel();
        expandAnimator.cancel();
        shrinkAnimator.cancel();
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel, e.g. 1.5 dp at density 2.75 gives
     * 4.125 + 0.5 = 4.625, so 4 px.
     */
    public int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public boolean focusAt(float x, float y, int rotation) {
        // The hit test is a square of half-width minRingRadius (36 dp) around the ring center, not
        // a circle.
        if (isFocusLocked() && Math.abs(x - centerX) < minRingRadius
            && Math.abs(y - centerY) < minRingRadius) {
            // 点击已锁定的对焦框 -> 通知监听器
            Listener cancelListener = listener;
            if (cancelListener != null) {
                cancelListener.onFocusCancel();
            }
            // false tells the caller that no new focus was started at this point.
            return false;
        }
        state = 1;
        centerX = (int) x;
        centerY = (int) y;
        startBlink();
        pulseAnimator.start();
        expandAnimator.start();
        // Removing first keeps a single pending hideRunnable, so rapid taps push its run back to 1
        // s after the last tap.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, 1000);
        return true;
    }

    public int getBrightness() {
        return brightness;
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (state == -1) {
            return;
        }
        if (this.viewWidth == 0 && this.viewHeight == 0) {
            // 如果为0说明onMeasure还没测量完成, onDraw不生效
            return;
        }
        // startFocus sets no tap point, so a ring started that way is drawn at the view center.
        if (centerX == 0 || centerY == 0) {
            centerX = viewWidth / 2;
            centerY = viewHeight / 2;
        }
        // Everything below is drawn in a frame rotated by rotation degrees about the ring center;
        // drawBrightnessRing relies on this to pick its side.
        canvas.rotate(rotation, centerX, centerY);
        drawOuterRing(canvas);
        // Filled dot while focusing (states 0 and 1) and for the locked-failure result 2.
        if (state == 1 || state == 1 || state == 2
            || state == 0) {
            drawDot(canvas, true);
        }
        if (state == 3) {
            drawBrightnessRing(canvas);
            drawIcon(canvas);
        }
        // Outlined dot for the unlocked outcomes 4 (failure) and 5 (success).
        if (state == 4 || state == 5) {
            drawDot(canvas, false);
        }
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Raw spec sizes; onDraw uses them only to tell that measuring has happened, while
        // drawBrightnessRing checks edges with getWidth and getHeight.
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    public void onFocusResult(boolean success, boolean lock) {
        // This 2 s timer covers results that change no state, e.g. a failure while state is 1
        // keeps state 1 and still hides after 2 s; the branches below replace it because
        // scheduleHide drops the pending message.
        scheduleHide(2000);
        if (success) {
            if (state == 1) {
                if (lock) {
                    state = 3;
                    scheduleHide(3500);
                } else {
                    state = 5;
                    scheduleHide(2000);
                }
            }
        } else {
            if (state == 0) {
                if (lock) {
                    state = 2;
                } else {
                    state = 4;
                }
                scheduleHide(2000);
            }
        }
        // Whatever the result, the dot stops pulsing and the ring animates from maxRingRadius back
        // to minRingRadius.
        pulseAnimator.cancel();
        expandAnimator.cancel();
        shrinkAnimator.start();
    }

    public void resetBrightness() {
        brightness = 50;
        invalidate();
    }

    public void animateRotation(int newRotation) {
        if (rotation == newRotation) {
            return;
        }
        // Cancelling the previous animator stops two animators from writing rotation at once when
        // the orientation changes quickly.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        // ofInt walks through the integers between the two values, so 0 to 270 turns through 90
        // and 180 rather than stepping back 90 degrees.
        rotateAnimator = ValueAnimator.ofInt(rotation, newRotation);
        rotateAnimator.addUpdateListener(new RotateUpdateListener(this));
        rotateAnimator.start();
    }

    public boolean isFocusLocked() {
        return state == 3;
    }

    public void setBrightness(int newBrightness) {
        // Ignored unless locked, since the slider is drawn only in state 3.
        if (state == 3) {
            // e.g. 130 becomes 100 and -5 becomes 0.
            if (newBrightness > 100) {
                newBrightness = 100;
            } else if (newBrightness < 0) {
                newBrightness = 0;
            }
            brightness = newBrightness;
            // Each change restarts the 3.5 s hide timer so the slider stays up while it is being
            // dragged.
            scheduleHide(3500);
            invalidate();
        }
    }

    /**
     * blinkAnimator repeats its 30 ms cycle until cancelled; dropping the pending hide message
     * stops an earlier result's timer from hiding the new focus.
     */
    private void startBlink() {
        blinkAnimator.start();
        handler.removeMessages(3500);
    }

    public boolean startFocus() {
        // Starts only from hidden, so a running or locked focus is left alone and false is
        // returned.
        if (state == -1) {
            state = 0;
            startBlink();
            pulseAnimator.start();
            expandAnimator.start();
            removeCallbacks(hideRunnable);
            postDelayed(hideRunnable, 1000);
            return true;
        } else {
            return false;
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void initViews() {
        paint = new Paint();

        // Decoded once per view; iconSrcRect covers the whole bitmap so drawIcon scales all of it.
        iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.camera_focus_icon);
        iconSrcRect = new Rect(0, 0, iconBitmap.getWidth(), iconBitmap.getHeight());
        iconWidth = iconHeight = dpToPx(18);
        strokeWidth = dpToPx(1);
        // 54 × 2/3 = 36 dp and 48 × 2/3 = 32 dp, so expandAnimator runs the radius from 36 dp to
        // 32 dp and shrinkAnimator from 32 dp back to 36 dp.
        minRingRadius = dpToPx(54 * 2 / 3f);
        maxRingRadius = dpToPx(48 * 2 / 3f);
        animDuration = 300;
        iconScale = 1f;

        dotMaxRadius = dpToPx(9 * 2 / 3f);
        ringStrokeWidth = dpToPx(1.5f);
        dotMinRadius = dpToPx(6 * 2 / 3f);
        pulseDuration = 200;

        // The knob column sits 53 dp to one side of the ring center, and the track is 151 dp long,
        // centred vertically on the ring.
        sliderOffset = dpToPx(53);
        sliderLength = dpToPx(151);
        tickStrokeWidth = dpToPx(0.5f);
        sliderDotRadius = dpToPx(5);
        tickInnerOffset = dpToPx(13);
        tickWidth = dpToPx(0.6f);
        tickHeight = dpToPx(3);
        tickOffsetY = dpToPx(2);

        ringRadius = minRingRadius;
        dotRadius = dotMaxRadius;
        blinkAnimator = ValueAnimator.ofInt(0, 1);
        blinkAnimator.setDuration(30);
        blinkAnimator.setRepeatCount(ValueAnimator.INFINITE);
        blinkAnimator.addListener(new FocusBlinkListener(this));
        expandAnimator = ValueAnimator.ofFloat(minRingRadius, maxRingRadius);
        expandAnimator.addUpdateListener(new ExpandUpdateListener(this));
        expandAnimator.setDuration(animDuration);
        shrinkAnimator = ValueAnimator.ofFloat(maxRingRadius, minRingRadius);
        shrinkAnimator.addUpdateListener(new ShrinkUpdateListener(this));
        shrinkAnimator.setDuration(animDuration);
        pulseAnimator = ValueAnimator.ofFloat(dotMaxRadius, dotMinRadius);
        pulseAnimator.addUpdateListener(new PulseUpdateListener(this));
        pulseAnimator.setDuration(pulseDuration);
        // REVERSE with infinite repeats makes the dot go 6 → 4 → 6 dp every 400 ms until
        // cancelled.
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);

        state = -1;
    }

    private void drawBrightnessRing(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setColor(selectedColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // 先画选定的那一个圈
        float dotCenterX = centerX;
        float dotCenterY;

        // Because the canvas is already rotated, a local x offset lands on a different screen axis
        // in each branch: at 90 it moves down the screen, at 180 left, at 270 up. Each branch
        // checks that screen edge and flips the knob to the other side when it would leave the
        // view.
        if (rotation <= 45 || rotation >= 315) {
            if (centerX + sliderOffset > getWidth()) {
                dotCenterX -= sliderOffset;
            } else {
                dotCenterX += sliderOffset;
            }
        } else if (rotation > 45 && rotation <= 135) {
            if (centerY + sliderOffset > getHeight()) {
                dotCenterX -= sliderOffset;
            } else {
                dotCenterX += sliderOffset;
            }
        } else if (rotation > 135 && rotation < 225) {
            if (centerX - sliderOffset < 0) {
                dotCenterX -= sliderOffset;
            } else {
                dotCenterX += sliderOffset;
            }
        } else {
            if (centerY - sliderOffset < 0) {
                dotCenterX -= sliderOffset;
            } else {
                dotCenterX += sliderOffset;
            }
        }

        // Maps brightness onto the track: 50 puts the knob on centerY, 75 puts it 0.25 × 151 ≈
        // 37.75 dp higher, and 0 or 100 put it 75.5 dp below or above, at the track ends.
        dotCenterY = centerY - ((brightness - 50) / 100f * sliderLength);
        canvas.drawCircle(dotCenterX, dotCenterY, sliderDotRadius, paint);
        paint.setStrokeWidth(tickWidth);
        canvas.save();
        // Eight ticks 45 degrees apart around the knob, each running from 11 dp to 8 dp from the
        // knob center (13 − 2, then 3 dp long).
        for (int i = 0; i < 8; i++) {
            canvas.drawLine(dotCenterX, dotCenterY - tickInnerOffset + tickOffsetY, dotCenterX,
                dotCenterY - tickInnerOffset + tickOffsetY + tickHeight, paint);
            canvas.rotate(45, dotCenterX, dotCenterY);
        }
        // restore undoes the eight rotations, which add up to a full turn.
        canvas.restore();

        // 再画其余的线
        paint.setStrokeWidth(tickStrokeWidth);
        paint.setColor(defaultColor);
        // The upper track segment stops tickInnerOffset above the knob and is skipped when the
        // knob is closer than that to the top end; the lower segment mirrors it.
        if (dotCenterY - (centerY - sliderLength / 2) > tickInnerOffset) {
            canvas.drawLine(dotCenterX, centerY - sliderLength / 2, dotCenterX,
                dotCenterY - tickInnerOffset, paint);
        }
        if (centerY + sliderLength / 2 - dotCenterY > tickInnerOffset) {
            canvas.drawLine(dotCenterX, centerY + sliderLength / 2, dotCenterX,
                dotCenterY + tickInnerOffset, paint);
        }
        // Each draw method sets up the shared paint from scratch and resets it afterwards so
        // stroke, style and color never carry into the next draw.
        paint.reset();
    }

    private void drawIcon(Canvas canvas) {
        paint.setAntiAlias(true);
        // The icon is centered on the ring, 18 dp × iconScale wide and high; at scale 1 it reaches
        // 9 dp from the center.
        float iconLeft = centerX - iconWidth / 2 * iconScale;
        float iconTop = centerY - iconHeight / 2 * iconScale;
        float iconRight = centerX + iconWidth / 2 * iconScale;
        float iconBottom = centerY + iconHeight / 2 * iconScale;
        canvas.drawBitmap(iconBitmap, iconSrcRect,
            new RectF(iconLeft, iconTop, iconRight, iconBottom), paint);
        paint.reset();
    }

    private void scheduleHide(int millis) {
        // Every scheduling uses the same what code, so each call replaces the earlier pending
        // message and the last delay set wins.
        handler.removeMessages(3500);
        handler.sendEmptyMessageDelayed(3500, millis);
    }

    private void drawOuterRing(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(centerX, centerY, ringRadius, paint);
        paint.reset();
    }

    private void drawDot(Canvas canvas, boolean fill) {
        paint.setAntiAlias(true);
        paint.setColor(selectedColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (fill) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            // The outline variant uses the 1.5 dp ring stroke; the filled variant needs no width.
            paint.setStrokeWidth(ringStrokeWidth);
            paint.setStyle(Paint.Style.STROKE);
        }
        canvas.drawCircle(centerX, centerY, dotRadius, paint);
        paint.reset();
    }

    public interface Listener {
        void onFocusCancel();
    }

    public boolean moveTo(int x, int y, int brightness) {
        // Stored before focusAt runs, so it stays even when a tap inside a locked ring makes
        // focusAt return false; the current rotation is passed through.
        this.brightness = brightness;
        return focusAt(x, y, rotation);
    }

    /** After the ring's expand animation the point counts as focused and locked (brightness can be dragged). */
    public void startFocusAnimation() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the lock when the focus was cancelled, hidden or already resolved within
                // the 300 ms.
                if (state == 1) {
                    onFocusResult(true, true);
                }
            }
        }, 300);
    }

    public boolean isRingShowing() {
        return state != -1;
    }

    public void hideRing() {
        cancelFocus();
        // cancelFocus does not redraw; invalidating lets onDraw see state -1 and paint nothing.
        invalidate();
    }

    public void resetRing() {
        hideRing();
        // Also puts the slider knob back at the middle value 50.
        resetBrightness();
    }

    public void setIconOrientation(int orientation) {
        animateRotation(orientation);
    }
}
