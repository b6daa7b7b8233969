/*
 * Draws a composition between a top and a bottom band, fills both bands with the band paint, lays
 * a mask over the composition and centres a camera icon in that middle area. setCropType works out
 * new band heights from the last drawn size and the aspect ratio. It then starts a
 * GradientAnimation that rewrites the band heights and the mask alpha on every frame and redraws.
 * The view owns its composition: a replaced composition is paused and released, and a new
 * resumable one is resumed and calls back through refresh(). When nomoModel is set, nothing is
 * drawn.
 */
package com.pribetix.camera.view.posterpip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import app.composition.CompositionManager;
import app.composition.model.Composition;
import app.composition.model.ResumableComposition;
import app.media.effect.composition.callback.Invalidatable;
import com.fennomex.camera.lite.graffiti.util.DensityUtils;
import com.fennomex.camera.lite.model.AspectRatio;
import com.fennomex.camera.lite.model.crop.CropType;

/**
 * Draws the crop bands, the mask and the camera drawable over the preview.
 */
public class NomoChangeRenderer extends View implements Invalidatable {

    /**
     * Drawn in the area between the bands; released when replaced or when the view is detached.
     */
    private Composition composition;
    /**
     * Its alpha is animated from 255 down to 0, and the camera icon's alpha follows it.
     */
    private Paint maskPaint;
    private Drawable cameraIcon;
    private Paint bandPaint;
    private Listener listener;
    /**
     * Band heights in pixels, set by setCropType and then overwritten on each animation frame.
     */
    private int topBand = 0;
    private int bottomBand = 0;
    private GradientAnimation animation;
    /**
     * Recorded from the clip bounds in every onDraw and read by setCropType, so they are 0 until
     * the first draw.
     */
    private int viewHeight = 0;
    private int viewWidth = 0;
    private AspectRatio aspectRatio = null;
    boolean nomoModel = false;
    int screenType;

    public NomoChangeRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    /**
     * After pausing and releasing the current composition it takes the one from the manager's
     * default entry; that one is not resumed and gets no callback.
     */
    private void releaseComposition() {
        if (composition != null) {
            if (composition instanceof ResumableComposition) {
                ((ResumableComposition) composition).pause();
            }
            composition.release();
        }
        composition = CompositionManager.getInstance().getDefault().getComposition();
    }

    @Override
    public void clearAnimation() {
        // The listener is removed before cancel() so that CropAnimationListener is not told about
        // the end of a cancelled animation.
        if (null != animation) {
            animation.setAnimationListener(null);
            animation.cancel();
            animation.reset();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseComposition();
    }

    @Override
    public void onDraw(Canvas c) {
        if (nomoModel) {
            return;
        }
        Rect rect = c.getClipBounds();
        viewHeight = rect.height();
        viewWidth = rect.width();
        // Y where the bottom band starts, e.g. height 1920 with bands 180 and 660 gives 1260, so
        // the composition fills 180..1260.
        int bottom = rect.height() - bottomBand;
        drawComposition(c, 0, topBand, rect.width(), bottom);
        c.drawRect(0, 0, rect.width(), topBand, bandPaint);
        c.drawRect(0, bottom, rect.width(), bottom + bottomBand, bandPaint);
        // The mask is drawn after the composition, so it hides it until the animation fades the
        // mask alpha to 0.
        c.drawRect(0, topBand, rect.width(), bottom, maskPaint);
        cameraIcon.setAlpha(maskPaint.getAlpha());
        // The icon keeps its intrinsic size and is centred in the middle area, e.g. width 1080 and
        // icon width 96 give left 492.
        int left = (viewWidth - cameraIcon.getIntrinsicWidth()) / 2;
        int right = left + cameraIcon.getIntrinsicWidth();
        int top = topBand + (bottom - topBand - cameraIcon.getIntrinsicHeight()) / 2;
        int bottom1 = top + cameraIcon.getIntrinsicHeight();
        cameraIcon.setBounds(left, top, right, bottom1);
        cameraIcon.draw(c);
    }

    public void setAspectRatio(AspectRatio ratio) {
        aspectRatio = ratio;
    }

    /**
     * The argument is a colour resource id, not a colour; Paint.setColor also replaces the alpha,
     * including any animated mask alpha.
     */
    public void setBlackPaintColor(int color) {
        maskPaint.setColor(getResources().getColor(color));
        bandPaint.setColor(getResources().getColor(color));
    }

    public void setCameraDrawable(Drawable drawable) {
        cameraIcon = drawable;
    }

    // 可能选择比例的变化
    private int prevTop;
    private int prevBottom;

    /**
     * Example with a 1080x1920 view and ratio 3:4: 1080 < 1920*3/4 = 1440, so height becomes
     * 1080*4/3 = 1440. For 1:1 that gives topBand (1440-1080)/2 = 180 and bottomBand 1920-1260 =
     * 660. Otherwise topBand is 0 and bottomBand is 1920-1440 = 480.
     */
    public void setCropType(CropType cropType) {
        int height = viewHeight;
        int width = viewWidth;
        // The current bands become the start points of the animation.
        prevTop = topBand;
        prevBottom = bottomBand;
        if (cropType == CropType.CROP_TYPE_1_1 && aspectRatio != null) {
            if (width < (height * aspectRatio.getX() / aspectRatio.getY())) {
                height = width * aspectRatio.getY() / aspectRatio.getX();
            } else {
                width = height * aspectRatio.getX() / aspectRatio.getY();
            }
            // The square's side equals the fitted width, so it is centred within the fitted
            // rectangle, and all the space below it goes to the bottom band.
            topBand = (height - width) / 2;
            bottomBand = viewHeight - (topBand + width);
        } else {
            topBand = 0;
            if (width < (height * aspectRatio.getX() / aspectRatio.getY())) {
                height = width * aspectRatio.getY() / aspectRatio.getX();
            } else {
                width = height * aspectRatio.getX() / aspectRatio.getY();
            }
            // For 16:9 and 9:16 the full view height is kept, so bottomBand becomes 0.
            if (AspectRatio.of(16, 9).equals(aspectRatio) || AspectRatio.of(9, 16).equals(aspectRatio)) {
                height = viewHeight;
            }
            bottomBand = viewHeight - height;
        }
        try {
            if (animation == null) {
                animation = new GradientAnimation();
            }
            // Mask goes from opaque to clear while the bands slide from their old heights to the
            // new ones.
            animation.setRange(255, 0, prevTop, topBand, prevBottom, bottomBand);

            // reset() puts a reused instance back to its start before it runs again.
            animation.reset();
            animation.setDuration(300);
            animation.setAnimationListener(new CropAnimationListener(this));
            startAnimation(animation);
        } catch (Exception e) {
        }
        invalidate();
    }

    /**
     * The old composition is paused if it is resumable and then released. Only a resumable new one
     * is resumed and gets this view as its callback. A null composition is allowed and is simply
     * not drawn.
     */
    public void setCurrComposition(Composition composition) {
        if (this.composition != null) {
            if (this.composition instanceof ResumableComposition) {
                ((ResumableComposition) this.composition).pause();
            }
            this.composition.release();
        }

        this.composition = composition;
        invalidate();

        if (this.composition instanceof ResumableComposition) {
            ((ResumableComposition) this.composition).resume();
            this.composition.setCallback(this);
        }
    }

    public void setIsNOMOModel(boolean isNomo) {
        nomoModel = isNomo;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void init() {
        // mutate() gives this view its own drawable state, so setAlpha and setBounds do not change
        // other drawables made from the same resource.
        cameraIcon = getResources().getDrawable(R.drawable.photo_camera).getConstantState().newDrawable().mutate();
        bandPaint = new Paint();
        bandPaint.setAntiAlias(true);
        bandPaint.setColor(getResources().getColor(com.chipoads.makeup.packglo.R.drawable.googleg_standard_color_18));
        bandPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(getResources().getColor(com.chipoads.makeup.packglo.R.drawable.googleg_standard_color_18));
        maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        resetState();
        screenType = DensityUtils.getScreenType(getContext());
    }

    private void resetState() {
    }

    /**
     * Reports the clip rectangle to the listener on every draw, before the composition paints into
     * it.
     */
    private void drawComposition(Canvas canvas, int l, int t, int r, int b) {
        if (listener != null) {
            listener.onClipChanged(new Rect(l, t, r, b));
        }

        if (this.composition != null) {
            this.composition.draw(canvas, l, t, r, b);
        }
    }

    public interface Listener {

        void onClipChanged(Rect clip);

    }

    @Override
    public void refresh() {
        invalidate();
    }

    /**
     * Writes the outer view's band fields and mask alpha directly; fill-after keeps the final
     * frame applied once it ends.
     */
    private class GradientAnimation extends Animation {
        private int startAlpha = 0;
        private int endAlpha = 0;
        private int startTop = 0;
        private int endTop = 0;
        private int startBottom = 0;
        private int endBottom = 0;

        public GradientAnimation() {
            setFillAfter(true);
        }

        public void setRange(int startAlpha, int endAlpha, int startTop, int endTop, int startBottom, int endBottom) {
            this.endAlpha = endAlpha;
            this.startAlpha = startAlpha;
            this.endTop = endTop;
            this.startTop = startTop;
            this.endBottom = endBottom;
            this.startBottom = startBottom;

        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear interpolation, e.g. at time 0.5 alpha 255→0 gives 127 after the cast, and top
            // 0→180 gives 90.
            float alphaDiff = startAlpha + (endAlpha - startAlpha) * interpolatedTime;
            topBand = (int) (startTop + (endTop - startTop) * interpolatedTime);
            bottomBand = (int) (startBottom + (endBottom - startBottom) * interpolatedTime);
            maskPaint.setAlpha((int) alphaDiff);
            invalidate();
        }

    }
}
