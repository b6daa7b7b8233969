/*
 * Crop overlay for the canvas background. After layout, start fits the picture centred in the view
 * as imageRect, and setCrop places the frame cropRect inside it. Touches drag or resize the frame
 * within imageRect, and finish maps the frame from view pixels back to bitmap pixels and hands the
 * cut to the canvas. With bitmap null, as after exit, nothing is drawn and touches pass through.
 */
package com.fennomex.camera.lite.cutout.ui.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fennomex.camera.lite.cutout.ui.CutOutEditCanvasView;
import com.fennomex.camera.lite.model.crop.CropType;

/**
 * Crops the canvas background: a frame over the picture (free or of a fixed aspect ratio) that
 * is dragged by its inside or resized by its corners; finish puts the cropped picture back.
 */
public class CutoutCropView extends View {
    private final Paint dim = new Paint();
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private CutOutEditCanvasView canvasView;
    private Bitmap bitmap;
    private CropType cropType = CropType.CROP_TYPE_FREE;
    /**
     * -1 while dragging the whole frame; 0 to 3 pick the top-left, top-right, bottom-left and
     * bottom-right corner, so an even index is a left corner and an index below 2 is a top corner.
     */
    private int corner = -1;
    private float lastX, lastY;

    public CutoutCropView(Context context) {
        this(context, null);
    }

    public CutoutCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dim.setColor(Color.argb(150, 0, 0, 0));
        frame.setStyle(Paint.Style.STROKE);
        frame.setColor(Color.WHITE);
        frame.setStrokeWidth(3f);
    }

    public void start(CutOutEditCanvasView canvasView, Bitmap bitmap) {
        this.canvasView = canvasView;
        this.bitmap = bitmap;
        cropType = CropType.CROP_TYPE_FREE;
        // Posted so the fit runs after the view has a size; layoutImage gives up while the width
        // is still 0.
        post(this::layoutImage);
    }

    private void layoutImage() {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        // Fit-centre: a 2000x1000 picture in a 1000x800 view gives scale min(0.5, 0.8) = 0.5, so
        // the image rect is 1000x500 at (0, 150, 1000, 650).
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        // Re-applying the type rebuilds the frame from scratch, so any drag or resize is lost on
        // relayout.
        setCrop(cropType);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The canvas shrinks above the crop panel once that is laid out: the frame follows the picture.
        layoutImage();
    }

    /** Sets the frame to the largest centred rect of the type's aspect ratio (the whole picture if free). */
    public void setCrop(CropType type) {
        cropType = type == null ? CropType.CROP_TYPE_FREE : type;
        cropRect.set(imageRect);
        if (cropType != CropType.CROP_TYPE_FREE && !imageRect.isEmpty()) {
            float ratio = CropType.getAspectRatio(cropType).toFloat();
            // Start from the full width and shrink to the height if needed: a ratio of 1 on the
            // 1000x500 rect gives h = 1000, which is too tall, so h = 500 and w = 500, centred at
            // (250, 150, 750, 650).
            float w = imageRect.width(), h = w / ratio;
            if (h > imageRect.height()) {
                h = imageRect.height();
                w = h * ratio;
            }
            cropRect.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2, imageRect.centerX() + w / 2, imageRect.centerY() + h / 2);
        }
        invalidate();
    }

    /** Applies the crop to the canvas background. */
    public void finish() {
        if (bitmap != null && canvasView != null && !imageRect.isEmpty()) {
            // View pixels to bitmap pixels: a 2000-wide bitmap shown 1000 wide gives scale 2, so a
            // frame starting 250 into the image starts at pixel 500; rounding is clamped so the
            // rect never leaves the bitmap.
            float scale = bitmap.getWidth() / imageRect.width();
            int left = Math.max(0, Math.round((cropRect.left - imageRect.left) * scale));
            int top = Math.max(0, Math.round((cropRect.top - imageRect.top) * scale));
            int w = Math.min(bitmap.getWidth() - left, Math.round(cropRect.width() * scale));
            int h = Math.min(bitmap.getHeight() - top, Math.round(cropRect.height() * scale));
            if (w > 0 && h > 0) {
                canvasView.setBitmap(Bitmap.createBitmap(bitmap, left, top, w, h));
            }
        }
        exit();
    }

    /** Leaves without cropping. */
    public void exit() {
        bitmap = null;
        canvasView = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // Four strips cover everything outside the frame: full-width bands above and below it,
        // then the left and right pieces between them.
        canvas.drawRect(0, 0, getWidth(), cropRect.top, dim);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), dim);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dim);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, dim);
        canvas.drawRect(cropRect, frame);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch within 48 dp of a corner grabs it; when the frame is small enough for
                // several corners to match, the loop keeps the last one.
                float slop = 48 * getResources().getDisplayMetrics().density;
                float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                        {cropRect.left, cropRect.bottom}, {cropRect.right, cropRect.bottom}};
                corner = -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(x - corners[i][0]) < slop && Math.abs(y - corners[i][1]) < slop) {
                        corner = i;
                    }
                }
                if (corner == -1 && !cropRect.contains(x, y)) {
                    // Touches outside the frame and away from its corners are not consumed, so
                    // views beneath receive them.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX, dy = y - lastY;
                if (corner == -1) {
                    // Clamp the step so the frame stays inside the picture: with the frame's left
                    // edge 10 px right of the image's left, a step of -30 becomes -10.
                    dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx));
                    dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy));
                    cropRect.offset(dx, dy);
                } else {
                    resizeCorner(x, y);
                }
                invalidate();
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    private void resizeCorner(float x, float y) {
        // The frame's width never drops below 48 dp, nor does its height in free mode.
        float min = 48 * getResources().getDisplayMetrics().density;
        x = Math.max(imageRect.left, Math.min(imageRect.right, x));
        y = Math.max(imageRect.top, Math.min(imageRect.bottom, y));
        boolean left = corner % 2 == 0, top = corner < 2;
        float fixedX = left ? cropRect.right : cropRect.left, fixedY = top ? cropRect.bottom : cropRect.top;
        float w = Math.max(min, Math.abs(x - fixedX)), h = Math.max(min, Math.abs(y - fixedY));
        if (cropType != CropType.CROP_TYPE_FREE) {
            float ratio = CropType.getAspectRatio(cropType).toFloat();
            // With a fixed ratio the height follows the width, so vertical finger motion is
            // ignored.
            h = w / ratio;
        }
        float nx = left ? fixedX - w : fixedX + w, ny = top ? fixedY - h : fixedY + h;
        // If the corner would leave the picture, as a ratio-derived height can make it, the whole
        // step is dropped and the frame keeps its last size.
        if (nx < imageRect.left || nx > imageRect.right || ny < imageRect.top || ny > imageRect.bottom) {
            return;
        }
        cropRect.set(Math.min(nx, fixedX), Math.min(ny, fixedY), Math.max(nx, fixedX), Math.max(ny, fixedY));
    }
}
