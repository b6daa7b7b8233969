/*
 * An image view whose measured size shrinks to the largest rectangle of the set aspect ratio that
 * fits the size the parent offers; with no ratio it measures like a normal image view.
 */
package com.fennomex.camera.lite.views.camerapreview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.fennomex.camera.lite.model.AspectRatio;

/** An image laid over the preview, sized to the preview's shape. */
public class OverlayImageView extends AppCompatImageView {
    private AspectRatio aspectRatio;

    public OverlayImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(AspectRatio ratio) {
        aspectRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio == null) {
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Uses integer maths. For 1080×1920 offered with ratio 3:4, 1080 < 1920*3/4 = 1440, so the
        // height becomes 1080*4/3 = 1440 and the result is 1080×1440.
        if (width < height * aspectRatio.getX() / aspectRatio.getY()) {
            height = width * aspectRatio.getY() / aspectRatio.getX();
        } else {
            width = height * aspectRatio.getX() / aspectRatio.getY();
        }
        setMeasuredDimension(width, height);
    }
}
