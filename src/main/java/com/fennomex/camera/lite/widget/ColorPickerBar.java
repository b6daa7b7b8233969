/*
 * Draws a thin horizontal strip of 24 fixed color swatches with a preview circle to its left, and
 * lets the user pick a swatch by pressing or dragging on the strip. Touch handling maps the x
 * position to an index, stores it in selectedIndex, reports that color to the listener and asks
 * for a redraw. onDraw then fills the circle with that color and, while a finger is down, draws a
 * cursor above the chosen swatch. init sets the layout geometry from a nominal 360 by 60 dp size,
 * and onSizeChanged replaces it with the real size.
 */
package com.fennomex.camera.lite.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class ColorPickerBar extends View {
    /**
     * Static, so every instance shares it; onDraw reads it on each frame to color the circle and
     * cursor whenever nothing is selected.
     */
    public static int defaultColor = 0xFF000000;
    /**
     * Swatches in left-to-right order. The bar is split into colors.length equal segments, so
     * adding or removing entries changes every segment width.
     */
    private final int[] colors = new int[]{
            -5634560, -1817817, -39607, -279747,
            -394703, -3932620, -9247998, -16666368,
            -16067460, -16745221, -16372789, -16767092,
            -11841793, -6596865, -2262791, -546582,
            -103782, -1296044, -9676397, -16777216,
            -12895429, -6579301, -1, -66138
    };
    private Context context;
    private float segmentWidth;
    private int viewWidth, viewHeight;
    private float barLeft, barRight, barTop, barBottom;
    private float centerY, circleRadius, circleX;
    private float cursorWidth, cursorHeight;
    private OnColorChangedListener listener;
    private boolean touching;
    private Paint barPaint;
    private Paint circlePaint;
    private Paint cursorPaint;
    private Paint strokePaint;
    private Paint bitmapPaint;
    /**
     * Index into colors, or -1 for no selection. Touch sets it through indexAt, which clamps it to
     * 0..colors.length-1; setCurColor and resetSelection also change it.
     */
    private int selectedIndex = -1;

    public ColorPickerBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ColorPickerBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Gives every geometry field a value from a nominal 360x60 dp view before the first layout
     * pass. onSizeChanged overwrites all of it with different proportions once the real size is
     * known.
     */
    private void init(Context context) {
        this.context = context;
        viewHeight = dpToPx(context, 60);
        viewWidth = dpToPx(context, 360);
        circleRadius = (float) (5.6 * viewWidth / 200);
        circleX = (float) (6.9 * viewWidth / 100 + circleRadius);
        // Integer division before the float conversion, so an odd height such as 61 gives 30.
        centerY = viewHeight / 2;
        barLeft = (float) (circleX + circleRadius + (5.7 * viewWidth / 100));
        barRight = (float) (barLeft + (74.4 * viewWidth / 100));
        barTop = centerY - dpToPx(context, 3);
        barBottom = centerY + dpToPx(context, 3);
        segmentWidth = (barRight - barLeft) / colors.length;

        cursorWidth = (float) (4.7 * viewWidth / 100);
        // Keeps the cursor at a 17:22 width-to-height ratio, because the cursor bitmap is
        // stretched into a rectangle of exactly this size in onDraw.
        cursorHeight = cursorWidth * 22 / 17;

        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setStyle(Paint.Style.FILL);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dpToPx(context, 2));
        strokePaint.setColor(0xFFFFFFFF);

        cursorPaint.setColor(defaultColor);
        circlePaint.setColor(defaultColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The paint colors are chosen again on every frame, so a change to selectedIndex or to the
        // static defaultColor shows on the next invalidate.
        if (selectedIndex > -1) {
            cursorPaint.setColor(colors[selectedIndex]);
            circlePaint.setColor(colors[selectedIndex]);
        } else {
            cursorPaint.setColor(defaultColor);
            circlePaint.setColor(defaultColor);
        }

        canvas.drawCircle(circleX, centerY, circleRadius, circlePaint);
        // The second pass draws only a white 2 dp outline over the filled circle.
        canvas.drawCircle(circleX, centerY, circleRadius, strokePaint);

        for (int i = 0, len = colors.length; i < len; i++) {
            barPaint.setColor(colors[i]);
            // Segment i spans barLeft + i*segmentWidth to barLeft + (i+1)*segmentWidth, so
            // neighbouring segments share edges and leave no gaps.
            canvas.drawRect(barLeft + i * segmentWidth, barTop, barLeft + (i + 1) * segmentWidth, barBottom, barPaint);
        }
        // touching becomes true only on a press that hit the bar, and that press also set
        // selectedIndex through the fall-through in onTouchEvent, so the cursor marks the swatch
        // being touched.
        if (touching) {
            // The cursor's bottom edge rests on barTop, so it sits directly above the bar.
            float height = barTop - cursorHeight;
            // barLeft + (selectedIndex+1)*segmentWidth - segmentWidth/2 is the center of the
            // chosen segment. For index 0 and segmentWidth 36 that is barLeft + 18, and the
            // rectangle extends cursorWidth/2 to each side.
            canvas.drawRect(barLeft + (selectedIndex + 1) * segmentWidth - segmentWidth / 2 - cursorWidth / 2,
                    height, barLeft + (selectedIndex + 1) * segmentWidth - segmentWidth / 2 + cursorWidth / 2, barTop, cursorPaint);

            RectF cursorRect = new RectF(barLeft + (selectedIndex + 1) * segmentWidth - segmentWidth / 2 - cursorWidth / 2,
                    height, barLeft + (selectedIndex + 1) * segmentWidth - segmentWidth / 2 + cursorWidth / 2, barTop);
            // The cursor image is drawn over the colored fill and scaled into the same rectangle.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_colorpicker);
            canvas.drawBitmap(bitmap, null, cursorRect, bitmapPaint);
        }

        super.onDraw(canvas);
    }

    /**
     * Replaces the placeholder geometry with the measured size. The circle now sits 0.4% of the
     * width from the left edge and the bar takes 86.3% of the width. For w=1000: radius 28,
     * circleX 32, barLeft 117, barRight 980, segmentWidth 863/24 ≈ 35.96.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;
        circleRadius = (float) (5.6 * viewWidth / 200);
        circleX = (float) (circleRadius + (0.4 * viewWidth / 100));
        centerY = viewHeight / 2;
        barLeft = (float) (circleX + circleRadius + (5.7 * viewWidth / 100));
        barRight = (float) (barLeft + (86.3 * viewWidth / 100));
        // The bar stays a fixed 6 dp thick whatever the view size.
        barTop = centerY - dpToPx(context, 3);
        barBottom = centerY + dpToPx(context, 3);
        segmentWidth = (barRight - barLeft) / colors.length;

        cursorWidth = (float) (4.7 * viewWidth / 100);
        cursorHeight = cursorWidth * 22 / 17;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a press that starts on the bar begins a selection. Later moves off the bar
                // still update the choice, clamped by indexAt.
                touching = hitBar(x, y);
            // ACTION_DOWN has no break and falls through to here, so the press itself selects and
            // reports a color at once.
            case MotionEvent.ACTION_MOVE:
                if (touching) {
                    selectedIndex = indexAt(x);
                    if (listener != null) {
                        // Called on every move event while touching, even when the index has not
                        // changed, so the listener may receive the same color many times.
                        listener.onColorChanged(colors[selectedIndex]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touching) {
                    selectedIndex = indexAt(x);
                    if (listener != null) {
                        listener.onColorChanged(colors[selectedIndex]);
                    }
                }
                // Cleared after the final report, so the redraw below hides the cursor.
                touching = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
        }
        invalidate();
        // Returns true for every event, so the view keeps receiving the rest of each gesture even
        // when the press missed the bar.
        return true;
    }

    /**
     * Selects the swatch whose value equals color exactly. A color that is not in the list leaves
     * the previous selection unchanged. The listener is not called.
     */
    public void setCurColor(int color) {
        for (int i = 0; i < colors.length;i++){
            if (colors[i] == color) {
                selectedIndex = i;
            }
        }
        invalidate();
    }

    public void setListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    /**
     * The vertical band is the circle's full diameter, taller than the 6 dp bar. Points exactly on
     * any edge are excluded.
     */
    private boolean hitBar(float x, float y) {
        return x > barLeft && x < barRight && y > (centerY - circleRadius) && y < (centerY + circleRadius);
    }

    private int indexAt(float x) {
        // With segmentWidth 36: x - barLeft = 50 gives ceil(1.39) - 1 = 1, and exactly 36 gives
        // ceil(1) - 1 = 0, so a shared edge belongs to the left segment. x = barLeft gives -1,
        // which is clamped to 0.
        int index = (int) Math.ceil((x - barLeft) / segmentWidth) - 1;
        if (index < 0) {
            index = 0;
        }
        // Positions past the right end map to the last swatch.
        index = index > (colors.length - 1) ? (colors.length - 1) : index;
        return index;
    }

    /**
     * Rounds to the nearest pixel: 60 dp at density 2.625 is 157.5 + 0.5, which truncates to 158.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Returns the preview to defaultColor without notifying the listener.
     */
    public void resetSelection() {
        selectedIndex = -1;
        invalidate();
    }

    /**
     * Receives the raw int taken from colors, alpha bits included.
     */
    public interface OnColorChangedListener {
        void onColorChanged(int rgb);
    }
}
