/*
 * Draws a translucent mask over everything outside a square crop area and outlines that square.
 * The full-screen size read in init becomes the outer bounds. On each layout, getBitmapRect works
 * out where the image inside the linked PhotoView is drawn, and updateCropRect fits the largest
 * centred square into it. onDraw then paints the mask and the border from that cropRect.
 * setImageView must be called before the first layout, because updateCropRect reads
 * imageView.getTop().
 */
package com.fennomex.camera.lite.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.model.AspectRatio;
import com.fennomex.camera.lite.widget.PhotoView;

public class SquareOverlayView extends View {
    private Paint strokePaint;
    private Paint fillPaint;
    private ImageView imageView;
    /**
     * Fixed in init to the screen size, not this view's size, so the mask always reaches the
     * screen edges.
     */
    private RectF viewRect = new RectF();
    /**
     * Recomputed in onLayout; it stays empty until the first layout has run.
     */
    private RectF cropRect = new RectF();
    private int screenWidth, screenHeight;

    public SquareOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        Resources res = context.getResources();
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(res.getColor(R.color.square_overlay_fill));
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(res.getDimension(R.dimen.square_overlay_stroke));
        strokePaint.setColor(res.getColor(R.color.white_translucent));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        viewRect.left = 0;
        viewRect.top = 0;
        viewRect.right = screenWidth;
        viewRect.bottom = screenHeight;
    }

    /**
     * Four bands make up the mask: full-width strips above and below the crop, then left and right
     * strips limited to the crop's height, so the corners are not painted twice.
     */
    private void drawMask(@NonNull Canvas canvas) {

        float viewLeft = viewRect.left, viewTop = viewRect.top;
        float viewRight = viewRect.right, viewBottom = viewRect.bottom;

        float cropLeft = cropRect.left, cropTop = cropRect.top;
        float cropRight = cropRect.right, cropBottom = cropRect.bottom;

        canvas.drawRect(viewLeft, viewTop, viewRight, cropTop, fillPaint);
        canvas.drawRect(viewLeft, cropBottom, viewRight, viewBottom, fillPaint);
        canvas.drawRect(viewLeft, cropTop, cropLeft, cropBottom, fillPaint);
        canvas.drawRect(cropRight, cropTop, viewRight, cropBottom, fillPaint);
    }

    /**
     * Returns an empty rect if no image view or drawable is set. The image view is cast to
     * PhotoView to read its matrix. Example: a 1000x500 drawable at scale 0.5 with translation (0,
     * 100) shows as 500x250, giving (0, 100, 500, 350), with right and bottom clipped to this
     * view's width and height.
     */
    private RectF getBitmapRect() {
        if (imageView == null) {
            return new RectF();
        }

        final Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return new RectF();
        }

        float[] values = new float[9];
        ((PhotoView) imageView).getImageMatrix().getValues(values);

        // Compute the scaled width and height

        final float sx = values[Matrix.MSCALE_X];
        final float sy = values[Matrix.MSCALE_Y];
        final float tx = values[Matrix.MTRANS_X];
        final float ty = values[Matrix.MTRANS_Y];

        final int dw = drawable.getIntrinsicWidth();
        final int dh = drawable.getIntrinsicHeight();

        final int displayWidth = Math.round(dw * sx);
        final int displayHeight = Math.round(dh * sy);

        // Get the image's left and right coordinates

        final float left = Math.max(tx, 0.0f);
        final float top = Math.max(ty, 0.0f);
        final float right = Math.min((float) (displayWidth + left), (float) getWidth());
        final float bottom = Math.min((float) (displayHeight + top), (float) getHeight());

        return new RectF(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMask(canvas);
        drawCropBorder(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The crop square depends on the image matrix and size, so it is rebuilt on every layout
        // pass.
        updateCropRect(getBitmapRect());
    }

    public void setImageView(ImageView imagecrop) {
        this.imageView = imagecrop;
    }

    // in: getBitmapRect()
    private void updateCropRect(RectF bitmapRect) {
        float sourceAspectRatio = AspectRatio.calculateAspectRatio(bitmapRect);
        if (sourceAspectRatio > 1.0f) {// source image like land
            float maxCropWidth = AspectRatio.calculateWidth(bitmapRect.height(), 1.0f);
            cropRect.left = bitmapRect.centerX() - maxCropWidth / 2.0f;
            cropRect.top = bitmapRect.top + imageView.getTop();
            cropRect.right = bitmapRect.centerX() + maxCropWidth / 2.0f;
            cropRect.bottom = bitmapRect.bottom + imageView.getTop();
        } else {// source image like portrait
            float maxCropHeight = AspectRatio.calculateHeight(bitmapRect.width(), 1.0f);
            cropRect.left = bitmapRect.left;
            cropRect.top = bitmapRect.centerY() - maxCropHeight / 2.0f + imageView.getTop();
            cropRect.right = bitmapRect.right;
            cropRect.bottom = bitmapRect.centerY() + maxCropHeight / 2.0f + imageView.getTop();
        }
    }

    private void drawCropBorder(@NonNull Canvas canvas) {
        canvas.drawRect(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom, strokePaint);
    }
}
