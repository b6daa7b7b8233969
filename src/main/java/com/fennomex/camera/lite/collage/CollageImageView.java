/*
 * Draws a scaled outline of a Collage template. onMeasure reshapes the view to the aspect ratio,
 * and onDraw maps each template rect from the collage's canvas size onto the view's current size.
 * setAspectRatio and setSquareBasedOnHeight request a relayout, while setCollage only redraws.
 */
package com.fennomex.camera.lite.collage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fennomex.camera.lite.collage.model.Collage;
import com.fennomex.camera.lite.model.AspectRatio;

/**
 * Preview of a collage template: its photo rects drawn as outlined cells, sized to an aspect ratio
 * based on the measured width (or height).
 */
public class CollageImageView extends ImageView {
    /**
     * Light grey fill painted inside each cell.
     */
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * White 2px outline drawn over each fill, so that neighbouring cells stay visibly apart.
     */
    private final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Collage collage;
    private AspectRatio aspectRatio;
    /**
     * When true, the measured height is kept and the width is derived from it; otherwise the width
     * is kept and the height is derived.
     */
    private boolean squareBasedOnHeight;

    public CollageImageView(Context context) {
        this(context, null);
    }

    public CollageImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(Color.LTGRAY);
        stroke.setColor(Color.WHITE);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(2f);
    }

    public void setCollage(Collage collage) {
        this.collage = collage;
        invalidate();
    }

    public void setSquareBasedOnHeight(boolean basedOnHeight) {
        squareBasedOnHeight = basedOnHeight;
        requestLayout();
    }

    public void setAspectRatio(AspectRatio ratio) {
        aspectRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A missing ratio, or one with a zero or negative side, keeps the plain ImageView
        // measurement and avoids dividing by zero.
        if (aspectRatio == null || aspectRatio.getX() <= 0 || aspectRatio.getY() <= 0) {
            return;
        }
        if (squareBasedOnHeight) {
            int height = getMeasuredHeight();
            setMeasuredDimension(height * aspectRatio.getX() / aspectRatio.getY(), height);
        } else {
            int width = getMeasuredWidth();
            // Integer division truncates: a width of 1080 with ratio X=4, Y=3 gives a height of
            // 1080*3/4 = 810.
            setMeasuredDimension(width, width * aspectRatio.getY() / aspectRatio.getX());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn without a template, or when its canvas has a zero side, which would
        // make the scale factors infinite.
        if (collage == null || collage.size == null || collage.size.getWidth() <= 0 || collage.size.getHeight() <= 0) {
            return;
        }
        // Separate x and y scales stretch the template to fit the view: a template 1000 wide in a
        // 500px view gives sx = 0.5, so a rect from 200 to 600 spans 100 to 300.
        float sx = (float) getWidth() / collage.size.getWidth();
        float sy = (float) getHeight() / collage.size.getHeight();
        for (Rect r : collage.rects) {
            canvas.drawRect(r.left * sx, r.top * sy, r.right * sx, r.bottom * sy, fill);
            // The outline is drawn after the fill so that it stays on top.
            canvas.drawRect(r.left * sx, r.top * sy, r.right * sx, r.bottom * sy, stroke);
        }
    }
}
