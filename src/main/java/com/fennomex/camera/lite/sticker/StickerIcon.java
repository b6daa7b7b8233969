/*
 * Reuses the Sticker matrix to place its drawable and adds a circle centre, a radius and an
 * IconAction. draw(canvas, paint) paints the circle at (x, y) first and then the drawable through
 * the matrix, so the two are placed separately. The three touch callbacks go to the action and are
 * ignored while none is set.
 */
package com.fennomex.camera.lite.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.graffiti.util.DensityUtils;

/**
 * A round handle drawn at a corner of the selected sticker (position 0 top-left, 1 top-right,
 * 2 bottom-left, 3 bottom-right); touches on it go to its action.
 */
public class StickerIcon extends Sticker {
    /** What a handle does while it is pressed, dragged and released. */
    public interface IconAction {
        void onActionDown(StickerView stickerView, MotionEvent event);

        void onActionMove(StickerView stickerView, MotionEvent event);

        void onActionUp(StickerView stickerView, MotionEvent event);
    }

    /** In dp, as the view sizes its other parts: 30 px on a screen of density 3. */
    private static final float DEFAULT_RADIUS = 10f;
    private final Drawable drawable;
    private final Rect realBounds;
    private final int position;
    /**
     * Field initialisers run before the constructor body, so the radius is fixed in px when the
     * icon is built.
     */
    private float radius = DensityUtils.dpToPx(MainApplication.getInstance(), DEFAULT_RADIUS);
    private float x;
    private float y;
    private IconAction iconAction;

    public StickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
        // This must follow the drawable assignment, since getWidth reads it. The intrinsic size is
        // taken once here, and a null drawable gives empty bounds.
        realBounds = new Rect(0, 0, getWidth(), getHeight());
    }

    public void draw(Canvas canvas, Paint paint) {
        // The circle centre is not mapped by the matrix, so x and y are view coordinates that must
        // be kept in step with it from outside.
        canvas.drawCircle(x, y, radius, paint);
        draw(canvas);
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        // save and restore keep the concatenated matrix from affecting later drawing on the
        // canvas.
        canvas.save();
        canvas.concat(getMatrix());
        drawable.setBounds(realBounds);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        // A drawable without an intrinsic size reports -1 here.
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    @Override
    public Sticker setAlpha(int alpha) {
        // Alpha reaches the drawable only; the circle uses the paint passed to draw.
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
        return this;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getRadius() {
        return radius;
    }

    public int getPosition() {
        return position;
    }

    public void setIconAction(IconAction iconAction) {
        this.iconAction = iconAction;
    }

    public void onActionDown(StickerView stickerView, MotionEvent event) {
        if (iconAction != null) {
            iconAction.onActionDown(stickerView, event);
        }
    }

    public void onActionMove(StickerView stickerView, MotionEvent event) {
        if (iconAction != null) {
            iconAction.onActionMove(stickerView, event);
        }
    }

    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (iconAction != null) {
            iconAction.onActionUp(stickerView, event);
        }
    }
}
