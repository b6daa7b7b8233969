/*
 * Draws an optional mask bitmap beneath the ImageView's own content at a caller-controlled
 * opacity. The opacity lives in a shared Paint: setAndShowAlpha and resetAlpha push it into the
 * paint, while setInitialAlpha only scales the stored value from baseAlpha. The mask is drawn
 * through a matrix that falls back to identity when none was set.
 */
package com.fennomex.camera.lite.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class AlphaImageView extends ImageView {
    private Bitmap mask;
    private int userSetAlpha;
    private int baseAlpha;
    private Matrix matrix;
    private final int gestureMoveThreshold;
    private float lastAlpha;
    private final Paint paint;

    public AlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mask = null;
        this.userSetAlpha = 255;
        this.baseAlpha = 255;
        this.matrix = null;
        this.lastAlpha = -1.0F;
        this.gestureMoveThreshold = this.getResources().getDimensionPixelSize(R.dimen.gesture_move_threshold);
        this.paint = new Paint();
    }

    /**
     * Skips a bitmap that is already recycled; nulling the field makes onDraw stop drawing it.
     */
    public void recycleMask() {
        if (this.mask != null && !this.mask.isRecycled()) {
            this.mask.recycle();
            this.mask = null;
        }

    }

    public void resetAlpha() {
        this.baseAlpha = 255;
        this.userSetAlpha = 255;
        this.paint.setAlpha(this.userSetAlpha);
    }

    public Bitmap getBitmap() {
        return this.mask;
    }

    public int getUserSetAlpha() {
        return this.userSetAlpha;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.mask != null) {
            if (this.matrix == null) {
                Matrix identity = new Matrix();
                this.matrix = identity;
            }


            // Drawn before super.onDraw, so the ImageView's drawable is painted over the mask.
            canvas.drawBitmap(this.mask, this.matrix, this.paint);
        }

        super.onDraw(canvas);
    }

    public void setAndShowAlpha(float alpha) {
        this.userSetAlpha = (int) alpha;
        this.paint.setAlpha(this.userSetAlpha);
        this.invalidate();
    }

    /**
     * Stores a fraction of baseAlpha without touching the paint, e.g. 0.5 × 255 = 127.5, truncated
     * to 127.
     */
    public void setInitialAlpha(float fraction) {
        this.userSetAlpha = (int) (fraction * (float) this.baseAlpha);
    }

    public void setMask(Bitmap bitmap) {
        this.mask = bitmap;
        this.invalidate();
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }
}
