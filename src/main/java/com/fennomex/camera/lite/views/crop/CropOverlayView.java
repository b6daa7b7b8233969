/*
 * A crop frame kept in view coordinates over an ImageView. The photo's on-screen rectangle is
 * worked out from the image matrix, and the frame starts as that rectangle or as the largest
 * centred one of a fixed ratio. Touches move the frame or drag its edges, keeping it inside the
 * photo and at least three touch slops across. cropImage maps the frame back to bitmap pixels,
 * cuts that region, clears the frame and passes the new bitmap with its pixel rectangle to the
 * listener. Without a listener image and a cropping view, resetFrame does nothing.
 */
package com.fennomex.camera.lite.views.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.fennomex.camera.lite.listener.EditCallback;
import com.fennomex.camera.lite.model.edit.EditInfo;

/**
 * Crop frame drawn over the photo view: drag inside to move it, near a corner or edge to resize it,
 * optionally held to an aspect ratio. {@link #cropImage()} cuts the framed part of the current
 * image and hands it to the listener.
 */
public class CropOverlayView extends View {
    private final Paint shade = new Paint();
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The frame in this view's coordinates. Empty means not set: nothing is drawn, and the next
     * setVisibility(VISIBLE) rebuilds it.
     */
    private final RectF crop = new RectF();
    /**
     * The photo's displayed rectangle in this view's coordinates; every drag is clamped to it.
     */
    private final RectF image = new RectF();
    /**
     * A 24dp band around each edge counts as grabbing that edge, and three bands set the smallest
     * side of the frame.
     */
    private final float touchSlop;
    private EditCallback listener;
    private ImageView imageView;
    private boolean fixedAspectRatio;
    /**
     * The ratio terms are used only while fixedAspectRatio is on and both are positive.
     */
    private int aspectX = 1, aspectY = 1;
    /**
     * Bit set of grabbed edges: 1 left, 2 right, 4 top, 8 bottom. 0 means the whole frame moves.
     */
    private int dragEdges;
    private float lastX, lastY;

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        touchSlop = 24 * d;
        shade.setColor(0x99000000);
        frame.setColor(Color.WHITE);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(2 * d);
    }

    public void setListener(EditCallback listener) {
        this.listener = listener;
    }

    public void setCroppingImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public boolean getFixedAspectRatio() {
        return fixedAspectRatio;
    }

    public int getAspectRatioX() {
        return aspectX;
    }

    public int getAspectRatioY() {
        return aspectY;
    }

    /**
     * Only changes the flag; the frame is reshaped by the next reset or drag.
     */
    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
    }

    /**
     * Setting a ratio rebuilds the frame at once and drops the user's current frame.
     */
    public void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        resetFrame();
    }

    /** Frames the largest rectangle of the ratio (or the whole photo) inside the shown photo. */
    private void resetFrame() {
        Bitmap bitmap = listener == null ? null : listener.getCurrentImage();
        if (bitmap == null || imageView == null) {
            return;
        }
        image.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Works on a copy, so the image view's own matrix is not changed.
        Matrix m = new Matrix(imageView.getImageMatrix());
        // When the matrix is identity and the view has a size, a centre-fit of the bitmap into the
        // view is used instead; a 2000×1000 bitmap in a 1000×1000 view maps to 0,250 to 1000,750.
        if (m.isIdentity() && imageView.getWidth() > 0) {
            m.setRectToRect(new RectF(image), new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
        }
        m.mapRect(image);
        // The left and top differences move the rectangle from the image view's coordinates to
        // this view's, where both views share a parent.
        image.offset(imageView.getLeft() - getLeft(), imageView.getTop() - getTop());
        crop.set(image);
        if (fixedAspectRatio && aspectX > 0 && aspectY > 0) {
            // For a 1000×500 photo area and ratio 4:3, w = min(1000, 500*4/3 = 666.7) = 666.7 and
            // h = 500, centred.
            float w = Math.min(image.width(), image.height() * aspectX / aspectY);
            float h = w * aspectY / aspectX;
            crop.set(image.centerX() - w / 2, image.centerY() - h / 2, image.centerX() + w / 2, image.centerY() + h / 2);
        }
        invalidate();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only an empty frame is rebuilt, so hiding and showing again keeps the user's frame;
        // after a crop the frame is rebuilt for the listener's current image.
        if (visibility == VISIBLE && crop.isEmpty()) {
            resetFrame();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (crop.isEmpty()) {
            return;
        }
        // Draws four shade bands around the frame, then the outline.
        canvas.drawRect(0, 0, getWidth(), crop.top, shade);
        canvas.drawRect(0, crop.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, crop.top, crop.left, crop.bottom, shade);
        canvas.drawRect(crop.right, crop.top, getWidth(), crop.bottom, shade);
        canvas.drawRect(crop, frame);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Any edge within touchSlop of the touch is grabbed, so near a corner two bits are
                // set, such as 1|4 = 5 for top-left. In a frame narrower than two slops, both
                // opposite edges can be set.
                dragEdges = (Math.abs(x - crop.left) < touchSlop ? 1 : 0) | (Math.abs(x - crop.right) < touchSlop ? 2 : 0)
                        | (Math.abs(y - crop.top) < touchSlop ? 4 : 0) | (Math.abs(y - crop.bottom) < touchSlop ? 8 : 0);
                // Returning false for a touch outside the frame and its edge bands leaves the
                // gesture to the views below.
                if (dragEdges == 0 && !crop.contains(x, y)) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                drag(x - lastX, y - lastY);
                invalidate();
                break;
            default:
                break;
        }
        // Recorded on every event, DOWN included, so each MOVE delta is measured from the previous
        // event.
        lastX = x;
        lastY = y;
        return true;
    }

    private void drag(float dx, float dy) {
        float min = 3 * touchSlop;
        if (dragEdges == 0) {
            // A move clamps the delta so the frame stays in the photo: with 20px of room on the
            // right, a dx of 50 becomes 20.
            dx = Math.max(image.left - crop.left, Math.min(image.right - crop.right, dx));
            dy = Math.max(image.top - crop.top, Math.min(image.bottom - crop.bottom, dy));
            crop.offset(dx, dy);
            return;
        }
        // Each grabbed edge moves by the delta but stays inside the photo and at least min away
        // from the opposite edge.
        if ((dragEdges & 1) != 0) crop.left = Math.max(image.left, Math.min(crop.right - min, crop.left + dx));
        if ((dragEdges & 2) != 0) crop.right = Math.min(image.right, Math.max(crop.left + min, crop.right + dx));
        if ((dragEdges & 4) != 0) crop.top = Math.max(image.top, Math.min(crop.bottom - min, crop.top + dy));
        if ((dragEdges & 8) != 0) crop.bottom = Math.min(image.bottom, Math.max(crop.top + min, crop.bottom + dy));
        if (fixedAspectRatio && aspectX > 0 && aspectY > 0) {
            float w = crop.width();
            // When only the top or bottom is dragged, the width comes from the new height, limited
            // by the room to the right of the left edge.
            if ((dragEdges & 3) == 0) {
                w = Math.min(image.right - crop.left, crop.height() * aspectX / aspectY);
            }
            // The height then follows the width, and the top (if bit 4 is set) or else the bottom
            // absorbs it, clamped to the photo. The right edge is then recomputed from the final
            // height. At 1:1, a right-edge drag to width 300 sets bottom = top + 300.
            float h = w * aspectY / aspectX;
            if ((dragEdges & 4) != 0) {
                crop.top = Math.max(image.top, crop.bottom - h);
            } else {
                crop.bottom = Math.min(image.bottom, crop.top + h);
            }
            crop.right = crop.left + crop.height() * aspectX / aspectY;
        }
    }

    /** Cuts the framed part out of the current image and reports it. */
    public void cropImage() {
        Bitmap bitmap = listener == null ? null : listener.getCurrentImage();
        if (bitmap == null || image.isEmpty()) {
            return;
        }
        // The width scale is used for both axes: a 4000px-wide bitmap shown 1000px wide gives k =
        // 4.
        float k = bitmap.getWidth() / image.width();
        // Converts the frame to bitmap pixels relative to the photo's top-left; a left edge 250px
        // in becomes 1000 at k = 4.
        Rect r = new Rect(Math.round((crop.left - image.left) * k), Math.round((crop.top - image.top) * k),
                Math.round((crop.right - image.left) * k), Math.round((crop.bottom - image.top) * k));
        // Clips to the bitmap. A frame that lands outside it or rounds to nothing is ignored, and
        // the frame is kept.
        if (!r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) || r.width() < 1 || r.height() < 1) {
            return;
        }
        Bitmap out = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
        // Clearing the frame means it is rebuilt around the new image the next time the overlay is
        // made visible.
        crop.setEmpty();
        // The EditInfo carries the pixel rectangle that was cut.
        listener.onBitmapChanged(out, new EditInfo(r));
    }
}
