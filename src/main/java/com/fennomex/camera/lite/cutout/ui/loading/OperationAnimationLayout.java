/*
 * Shows an overlay that first displays a loading animation with a percentage. It then moves a
 * bitmap from a start matrix into a destination rectangle while fading it, and finally pulses a
 * target ImageView. startAnimation builds the start and end matrices and drives a 0 to 100
 * ValueAnimator that fills drawMatrix for onDraw. At 100 it hands off to playScaleAnimation, whose
 * AnimationStateListener hides the overlay. showLoading, setProgress and hide control the loading
 * state on their own.
 */
package com.fennomex.camera.lite.cutout.ui.loading;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.airbnb.lottie.LottieAnimationView;

public class OperationAnimationLayout extends LinearLayout {
    View lottieLayout;
    TextView processText;
    View loadingText;
    LottieAnimationView lottieView;

    private Bitmap bitmap;
    private Rect srcRect;
    private Rect dstRect;

    private Paint paint;
    private Matrix drawMatrix = new Matrix();
    private Matrix startMatrix;
    private Matrix endMatrix;
    /**
     * Current step of the move animation, from 0 to 100; onDraw also uses it to fade the bitmap.
     */
    private int animProgress;

    /**
     * Nine-entry arrays reused on every frame, so the update listener allocates nothing; the first
     * two perspective entries of currentValues are never written and stay at zero.
     */
    private final float[] startValues = new float[9];
    private final float[] endValues = new float[9];
    private final float[] currentValues = new float[9];

    public OperationAnimationLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OperationAnimationLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.cutout_loading_view, this);
        // A ViewGroup skips onDraw by default; without this the moving bitmap would never be
        // painted.
        setWillNotDraw(false);

        lottieLayout = findViewById(R.id.lottie_layout);
        processText = findViewById(R.id.tv_process);
        loadingText = findViewById(R.id.loading_text);
        lottieView = findViewById(R.id.lottie_view);
    }

    /**
     * Gives the view's bounds in window coordinates, e.g. a 100x50 view at window position (10,
     * 200) gives Rect(10, 200, 110, 250).
     */
    public static Rect getWindowRect(View v) {
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        return new Rect(loc[0], loc[1], loc[0] + v.getWidth(), loc[1] + v.getHeight());
    }

    public void startAnimation(ImageView targetView, Bitmap bitmap, Matrix matrix, Rect src,
                               Rect dst, int duration) {
        // Without both rectangles, nothing is animated and the overlay keeps its current
        // visibility.
        if (src == null || dst == null) {
            return;
        }

        setVisibility(VISIBLE);
        startMatrix = new Matrix(matrix);
        // Copying leaves the caller's matrix untouched; the shift moves the drawn bitmap down by
        // src.top pixels.
        startMatrix.postTranslate(0, src.top);
        startMatrix.getValues(startValues);

        this.bitmap = bitmap;
        this.srcRect = src;
        this.dstRect = dst;

        // Scale at which the bitmap's height fills the destination, e.g. a 200-pixel-tall dst and
        // an 800-pixel-tall bitmap give 0.25.
        float targetHeight = dstRect.height() * 1f / bitmap.getHeight();
        float targetScale = targetHeight;

        startMatrix.getValues(startValues);
        // Only the X scale entry is read, and the same ratio is applied to both axes.
        float currentScale = startValues[Matrix.MSCALE_X];

        endMatrix = new Matrix(startMatrix);
        PointF center = getMappedCenter(startMatrix);
        // Scaling about the mapped center keeps that point fixed, so the ratio lands exactly on
        // targetScale (start 0.5, target 0.25, factor 0.5). The translation below then moves that
        // center onto dstRect's center.
        endMatrix.postScale(targetScale / currentScale, targetScale / currentScale,
                center.x, center.y);
        endMatrix.postTranslate(
                (dstRect.centerX() - center.x),
                (dstRect.centerY() - center.y));
        endMatrix.getValues(endValues);

        // Integer steps from 0 to 100 let animProgress serve both as an interpolation weight and
        // as an alpha offset.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setRepeatCount(0);
        valueAnimator.addUpdateListener(animation -> {
            animProgress = (int) animation.getAnimatedValue();
            // On the final frame the bitmap is dropped, so the invalidate below paints nothing,
            // and the pulse on the target view starts.
            if (100 == animProgress) {
                this.bitmap = null;
                playScaleAnimation(targetView);
            }

            // 按动画进度在起始矩阵与目标矩阵之间线性插值
            currentValues[Matrix.MSCALE_X] =
                    startValues[Matrix.MSCALE_X] * (100 - animProgress) / 100 +
                            endValues[Matrix.MSCALE_X] * animProgress / 100;
            // E.g. at progress 25 each entry is 0.75 of its start value plus 0.25 of its end
            // value; the float operand comes first, so dividing by 100 does not truncate.
            currentValues[Matrix.MSKEW_X] =
                    startValues[Matrix.MSKEW_X] * (100 - animProgress) / 100 +
                            endValues[Matrix.MSKEW_X] * animProgress / 100;
            currentValues[Matrix.MTRANS_X] =
                    startValues[Matrix.MTRANS_X] * (100 - animProgress) / 100 +
                            endValues[Matrix.MTRANS_X] * animProgress / 100;
            currentValues[Matrix.MSCALE_Y] =
                    startValues[Matrix.MSCALE_Y] * (100 - animProgress) / 100 +
                            endValues[Matrix.MSCALE_Y] * animProgress / 100;
            currentValues[Matrix.MSKEW_Y] =
                    startValues[Matrix.MSKEW_Y] * (100 - animProgress) / 100 +
                            endValues[Matrix.MSKEW_Y] * animProgress / 100;
            currentValues[Matrix.MTRANS_Y] =
                    startValues[Matrix.MTRANS_Y] * (100 - animProgress) / 100 +
                            endValues[Matrix.MTRANS_Y] * animProgress / 100;
            // The last perspective entry is carried over from the start matrix rather than
            // interpolated.
            currentValues[Matrix.MPERSP_2] = startValues[Matrix.MPERSP_2];

            drawMatrix.setValues(currentValues);
            // Schedules onDraw, which paints the bitmap with the drawMatrix just set.
            invalidate();
        });
        valueAnimator.start();
    }

    private void playScaleAnimation(ImageView targetView) {
        lottieLayout.setVisibility(GONE);
        loadingText.setVisibility(GONE);
        lottieView.setVisibility(GONE);
        // The keyframes 1, 1.75, 0.65 and 1 over 900 ms make an overshoot pulse that ends at
        // normal size.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 1.75f, 0.65f, 1f);
        animator.setDuration(900);
        animator.setRepeatCount(0);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float animateValue = (float) animation.getAnimatedValue();
            targetView.setScaleX(animateValue);
            targetView.setScaleY(animateValue);
        });
        // This listener hides this layout and restores the icon when the pulse ends or is
        // cancelled.
        animator.addListener(new AnimationStateListener(this, targetView));
        animator.start();
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        lottieLayout.setVisibility(VISIBLE);
        loadingText.setVisibility(VISIBLE);
        // Resets the percentage left by any earlier run before new progress arrives.
        processText.setText("0%");
        setBackgroundColor(getResources().getColor(R.color.credit_black_80));
    }

    public void setProgress(int progress) {
        // E.g. 42 shows "42%"; the value is not clamped to 0 to 100.
        processText.setText(progress + "%");
    }

    public void hide() {
        setVisibility(GONE);
        lottieLayout.setVisibility(GONE);
        loadingText.setVisibility(GONE);
        // Also clears the dimmed background that showLoading set.
        setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    public void fillCenterPoint(@NonNull PointF inout) {
        // Needs bitmap to be set; the point is in bitmap pixels, e.g. a 400x800 bitmap gives (200,
        // 400).
        float w = bitmap.getWidth() * 1f;
        float h = bitmap.getHeight() * 1f;
        inout.set(w / 2, h / 2);
    }

    @NonNull
    public PointF getCenterPoint() {
        PointF pointF = new PointF();
        fillCenterPoint(pointF);
        return pointF;
    }

    /**
     * 求出某个矩阵变换下,图片中心点的新坐标
     *
     * @param matrix 某个矩阵
     * @return 新坐标
     */
    @NonNull
    public PointF getMappedCenter(Matrix matrix) {
        PointF center = getCenterPoint();
        // Fresh two-entry arrays serve as scratch space for the mapping.
        mapCenterPoint(matrix, center, new float[2], new float[2]);
        return center;
    }

    public void mapCenterPoint(Matrix matrix, @NonNull PointF inout,
                               @NonNull float[] outTmp, @NonNull float[] src) {
        // The incoming value of inout is overwritten with the bitmap center, so only the matrix
        // decides the result; outTmp and src need at least two entries.
        fillCenterPoint(inout);
        src[0] = inout.x;
        src[1] = inout.y;
        matrix.mapPoints(outTmp, src);
        inout.set(outTmp[0], outTmp[1]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While shown, the overlay consumes every touch that reaches it, so views behind it get
        // none.
        if (getVisibility() == VISIBLE) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) {
            // Created on the first draw and reused for every later frame.
            paint = new Paint();
        }

        if (bitmap != null) {
            // Alpha falls from 255 at progress 0 towards 155; the frame at 100 draws nothing
            // because the bitmap was already cleared.
            paint.setAlpha(255 - animProgress);
            canvas.drawBitmap(bitmap, drawMatrix, paint);
        }
    }
}
