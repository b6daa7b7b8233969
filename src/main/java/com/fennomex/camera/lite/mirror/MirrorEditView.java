/*
 * Draws a bitmap fitted and centred in the view, either plain or through a MirrorItem style, with
 * an optional drag offset. onDraw and createMirrorBitmap share render, so the on-screen picture
 * and the exported one use the same style and offset, with the offset rescaled from view pixels to
 * output pixels. setBitmap resets the offset, and touch moves it only after setSupportMove(true).
 */
package com.fennomex.camera.lite.mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap in a mirror style, fitted and centred; with move support, dragging shifts the
 * picture inside its frame.
 */
public class MirrorEditView extends View {
    private Bitmap bitmap;
    private MirrorItem mirrorItem;
    private boolean supportMove;
    private float offsetX, offsetY, lastX, lastY;

    public MirrorEditView(Context context) {
        this(context, null);
    }

    public MirrorEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        offsetX = offsetY = 0;
        invalidate();
    }

    public void setMirrorStyle(MirrorItem item) {
        mirrorItem = item;
        invalidate();
    }

    public void setSupportMove(boolean supportMove) {
        this.supportMove = supportMove;
    }

    private void render(Canvas canvas, int w, int h, float shiftX, float shiftY) {
        canvas.save();
        // The shift is applied before drawing, so the style draws the whole picture offset inside
        // a w by h area.
        canvas.translate(shiftX, shiftY);
        if (mirrorItem != null) {
            mirrorItem.draw(canvas, bitmap, w, h);
        } else {
            // With no style, the bitmap is stretched to exactly w by h.
            canvas.scale(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || bitmap.isRecycled() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // A fit-inside scale: a 2000x1000 bitmap in a 1080x1440 view gives min(0.54, 1.44) = 0.54,
        // so the frame is 1080x540 with top 450.
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        int w = Math.round(bitmap.getWidth() * scale), h = Math.round(bitmap.getHeight() * scale);
        float left = (getWidth() - w) / 2f, top = (getHeight() - h) / 2f;
        canvas.save();
        // Clipping to the frame keeps a dragged picture from drawing outside it.
        canvas.clipRect(left, top, left + w, top + h);
        canvas.translate(left, top);
        render(canvas, w, h, offsetX, offsetY);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!supportMove || bitmap == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Offsets stay within a quarter of the view's shorter side, which is ±270 in a
            // 1080x1440 view.
            float limit = Math.min(getWidth(), getHeight()) / 4f;
            offsetX = Math.max(-limit, Math.min(limit, offsetX + event.getX() - lastX));
            offsetY = Math.max(-limit, Math.min(limit, offsetY + event.getY() - lastY));
            lastX = event.getX();
            lastY = event.getY();
            invalidate();
        }
        // Returning true for the down event keeps the later move events coming to this view.
        return true;
    }

    /** The styled picture at the given width, keeping the bitmap's aspect ratio. */
    public Bitmap createMirrorBitmap(int width) {
        if (bitmap == null || bitmap.isRecycled() || width <= 0) {
            // Returns the source bitmap itself, not a copy, when there is nothing to render.
            return bitmap;
        }
        int height = Math.max(1, Math.round(width * bitmap.getHeight() / (float) bitmap.getWidth()));
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The ratio of output width to the width shown on screen. With the 1080-wide frame above
        // and a width of 2160 it is 2, so a 270 drag becomes 540; before layout it is 1.
        float viewScale = getWidth() > 0 ? width / (float) Math.round(bitmap.getWidth()
                * Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight())) : 1f;
        render(new Canvas(out), width, height, offsetX * viewScale, offsetY * viewScale);
        return out;
    }
}
