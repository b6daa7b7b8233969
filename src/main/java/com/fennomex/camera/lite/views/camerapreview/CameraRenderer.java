/*
 * Draws the camera preview frame: a composition in the picture area, opaque bars above and below
 * it, a tinted overlay, an optional thirds grid and a centred camera icon. setCropType turns the
 * aspect ratio and crop type into top and bottom bar heights, and GradientAnimation moves the bars
 * there while fading the overlay out. startBarAnimation fades the overlay back in. View sizes are
 * captured in onDraw, so a crop change made before the first draw sees a 0×0 view and gets zero
 * bars.
 */
package com.fennomex.camera.lite.views.camerapreview;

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
import com.fennomex.camera.lite.graffiti.util.DensityUtils;
import com.fennomex.camera.lite.model.AspectRatio;
import com.fennomex.camera.lite.model.crop.CropType;

import app.composition.CompositionManager;
import app.composition.model.Composition;
import app.composition.model.ResumableComposition;
import app.composition.callback.Invalidatable;

public class CameraRenderer extends View implements Invalidatable {

    int graffitiId;
    /**
     * When true, onDraw returns at once and the view draws nothing.
     */
    boolean isNomoModel = false;
    private Drawable cameraDrawable;
    private Paint blackPaint, overlayPaint;
    private final Paint gridPaint = new Paint();
    private boolean gridShown;
    private Composition composition;
    private Listener listener;
    /**
     * Bar heights in pixels, rewritten frame by frame by GradientAnimation. The previous* fields
     * hold the heights a crop animation starts from.
     */
    private int topOffset = 0;
    private int bottomOffset = 0;
    private int previousTopOffset;
    private int previousBottomOffset;
    private int viewHeight = 0;
    private int viewWidth = 0;
    private AspectRatio aspectRatio = null;
    private GradientAnimation animation;

    public CameraRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    // Nothing to initialise yet.
    private void initDefaults() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseComposition();
    }

    /**
     * Pauses a resumable composition before releasing it, then resets the shared
     * CompositionManager even when no composition was set.
     */
    private void releaseComposition() {
        if (composition != null) {
            if (composition instanceof ResumableComposition) {
                ((ResumableComposition) composition).pause();
            }
            composition.release();
        }

        CompositionManager.getInstance().reset();
    }

    public void clearAnimation() {
        if (null != animation) {
            // The listener is removed first so cancelling has no one to notify, and reset()
            // rewinds the shared instance for reuse.
            animation.setAnimationListener(null);
            animation.cancel();
            animation.reset();
        }
    }

    private void initPaints() {
        cameraDrawable = getResources().getDrawable(R.drawable.photo_camera).getConstantState()
                .newDrawable().mutate();

        blackPaint = new Paint();
        blackPaint.setAntiAlias(true);
        blackPaint.setColor(getResources().getColor(com.chipoads.makeup.packglo.R.drawable.googleg_standard_color_18));
        blackPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        overlayPaint = new Paint();
        overlayPaint.setAntiAlias(true);
        overlayPaint.setColor(getResources().getColor(com.chipoads.makeup.packglo.R.drawable.googleg_standard_color_18));
        overlayPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        initDefaults();
        graffitiId = DensityUtils.getGraffitiId(getContext());
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (isNomoModel) {
            return;
        }
        // The bottom bar starts at clip height minus bottomOffset. For example, a 1920 px clip
        // with offsets 180 and 660 gives the composition the band from 180 to 1260.
        Rect clipRect = canvas.getClipBounds();
        viewHeight = clipRect.height();
        viewWidth = clipRect.width();
        int bottomRecHeight = clipRect.height() - bottomOffset;
        drawComposition(canvas, 0, topOffset, clipRect.width(), bottomRecHeight);
        // The bars are painted after the composition so they cover anything drawn outside the
        // picture area, and the overlay then tints the band between them.
        canvas.drawRect(0, 0, clipRect.width(), topOffset, blackPaint);
        canvas.drawRect(0, bottomRecHeight, clipRect.width(), bottomRecHeight + bottomOffset, blackPaint);
        canvas.drawRect(0, topOffset, clipRect.width(), bottomRecHeight, overlayPaint);
        if (gridShown) {
            // Two lines each way split the picture band into thirds. For the 180–1260 band, the
            // horizontal lines fall at 540 and 900.
            for (int i = 1; i < 3; i++) {
                float x = clipRect.width() * i / 3f, y = topOffset + (bottomRecHeight - topOffset) * i / 3f;
                canvas.drawLine(x, topOffset, x, bottomRecHeight, gridPaint);
                canvas.drawLine(0, y, clipRect.width(), y, gridPaint);
            }
        }

        // The icon copies the overlay alpha, so it fades along with the overlay during bar
        // animations.
        cameraDrawable.setAlpha(overlayPaint.getAlpha());

        int left = (viewWidth - cameraDrawable.getIntrinsicWidth()) / 2;
        int right = left + cameraDrawable.getIntrinsicWidth();
        int top = topOffset + (bottomRecHeight - topOffset - cameraDrawable.getIntrinsicHeight()) / 2;
        int bottom = top + cameraDrawable.getIntrinsicHeight();
        cameraDrawable.setBounds(left, top, right, bottom);
        cameraDrawable.draw(canvas);
    }


    /**
     * Reports the picture rectangle to the listener on every draw, before the composition draws
     * into it.
     */
    private void drawComposition(Canvas canvas, int left, int top, int right, int bottom) {
        if (listener != null) {
            listener.onDrawAreaChanged(new Rect(left, top, right, bottom));
        }

        if (composition != null) {
            composition.draw(canvas, left, top, right, bottom);
        }
    }

    /** The grid entry of the top menu: lines in thirds over the picture area. */
    public void setGridShown(boolean shown) {
        gridShown = shown;
        // Semi-transparent white (ARGB alpha 0x99), 2 px wide, applied whether the grid is being
        // shown or hidden.
        gridPaint.setColor(0x99FFFFFF);
        gridPaint.setStrokeWidth(2);
        invalidate();
    }

    @Override
    public void onInvalidate() {
        invalidate();
    }

    public void setAspectRatio(AspectRatio ratio) {
        aspectRatio = ratio;
    }

    public void setBlackPaintColor(int color) {
        // color is a resource id. Setting it also replaces any overlay alpha left by an animation.
        overlayPaint.setColor(getResources().getColor(color));
        blackPaint.setColor(getResources().getColor(color));
    }

    public void setCameraDrawable(Drawable drawable) {
        cameraDrawable = drawable;
    }

    /**
     * Sets the crop type and animates the bars to match it.
     *
     * @param croptype crop type to apply
     */
    public void setCropType(CropType croptype) {
        // Example: for a 1080×1920 view with ratio 3:4, 1080 < 1920·3/4 = 1440, so the fitted
        // height is 1080·4/3 = 1440. With CROP_TYPE_1_1 the top bar is (1440−1080)/2 = 180 and the
        // bottom bar is 1920−(180+1080) = 660. Otherwise the top bar is 0 and the bottom bar is
        // 1920−1440 = 480.
        int tempHeight = viewHeight;
        int tempWidth = viewWidth;
        previousTopOffset = topOffset;
        previousBottomOffset = bottomOffset;
        if (croptype == CropType.CROP_TYPE_1_1 && aspectRatio != null) {
            if (tempWidth < tempHeight * aspectRatio.getX() / aspectRatio.getY()) {
                tempHeight = (tempWidth * aspectRatio.getY()) / aspectRatio.getX();
            } else {
                tempWidth = (tempHeight * aspectRatio.getX()) / aspectRatio.getY();
            }
            topOffset = (tempHeight - tempWidth) / 2;
            bottomOffset = viewHeight - (topOffset + viewWidth);
        } else {
            topOffset = 0;
            if (aspectRatio == null) {
                // No ratio set yet, so the full height is kept.
            } else if (tempWidth < tempHeight * aspectRatio.getX() / aspectRatio.getY()) {
                tempHeight = (tempWidth * aspectRatio.getY()) / aspectRatio.getX();
            } else {
                tempWidth = (tempHeight * aspectRatio.getX()) / aspectRatio.getY();
            }
            // For 16:9 and 9:16 the fitted height is discarded, so the bottom bar becomes 0.
            if (AspectRatio.of(16, 9).equals(aspectRatio)
                    || AspectRatio.of(9, 16).equals(aspectRatio)) {
                tempHeight = viewHeight;
            }
            bottomOffset = viewHeight - tempHeight;
        }
        // Animates from the old heights to the new ones over 300 ms while the overlay alpha goes
        // from 255 to 0. Exceptions are swallowed, and the invalidate below still runs.
        try {
            if (animation == null) {
                animation = new GradientAnimation();
            }

            animation.setRange(255,
                    0,
                    previousTopOffset,
                    topOffset,
                    previousBottomOffset,
                    bottomOffset);
            animation.reset();
            animation.setDuration(300);
            animation.setAnimationListener(new GlobalLayoutListener(this));
            startAnimation(animation);
        } catch (Exception e) {
        }

        invalidate();
    }

    /**
     * Only a ResumableComposition is paused and released when it is replaced. A resumable
     * replacement is resumed and handed this view, whose onInvalidate becomes a redraw.
     */
    public void setCurrComposition(Composition comp) {
        // Pause old composition
        if (composition != null) {
            if (composition instanceof ResumableComposition) {
                ((ResumableComposition) composition).pause();
                composition.release();
            }
        }

        composition = comp;
        invalidate();

        // Resume new composition
        if (composition instanceof ResumableComposition) {
            ((ResumableComposition) composition).resume();
            composition.attach(this);
        }
    }

    public void setIsNOMOModel(boolean isNOMO) {
        isNomoModel = isNOMO;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Only the bottom bar is tested: the result is true when y lies below its top edge, and false
     * while both bars have zero height.
     */
    public boolean isPointInBar(int y) {
        try {
            if (topOffset == 0 && bottomOffset == 0) {
                return false;
            }
            return y > viewHeight - bottomOffset ? true : false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reuses the shared animation to raise the overlay alpha from 0 to 255 over 300 ms, with the
     * bar heights held fixed. The caller's listener receives the callbacks.
     */
    public void startBarAnimation(Animation.AnimationListener listener) {
        try {
            if (animation == null) {
                animation = new GradientAnimation();
            }

            animation.setRange(0,
                    255,
                    topOffset,
                    topOffset,
                    bottomOffset,
                    bottomOffset);
            animation.reset();
            animation.setDuration(300);
            animation.setAnimationListener(listener);
            startAnimation(animation);
        } catch (Exception e) {
        }

    }

    public interface Listener {
        void onDrawAreaChanged(Rect drawArea);
    }

    /**
     * A single instance is shared, and setRange rewrites its endpoints before each start. Each
     * frame linearly interpolates alpha and both heights and then redraws, and fill-after keeps
     * the last frame's values.
     */
    private class GradientAnimation extends Animation {
        private int endAlpha = 0;
        private int startAlpha = 0;
        private int endTop = 0;
        private int startTop = 0;
        private int endBottom = 0;
        private int startBottom = 0;

        public GradientAnimation() {
            setFillAfter(true);
        }

        public void setRange(int startAlpha,
                             int endAlpha,
                             int startTop,
                             int endTop,
                             int startBottom,
                             int endBottom) {
            this.endAlpha = endAlpha;
            this.startAlpha = startAlpha;
            this.endTop = endTop;
            this.startTop = startTop;
            this.endBottom = endBottom;
            this.startBottom = startBottom;
        }

        @Override
        protected void applyTransformation(float interpolatedTime,
                                           Transformation transformation) {
            // Example: going from alpha 255 to 0, an interpolatedTime of 0.5 gives 127 after int
            // truncation.
            int a = (int) (startAlpha + (endAlpha - startAlpha)
                    * interpolatedTime);
            topOffset = (int) (startTop + (endTop - startTop)
                    * interpolatedTime);
            bottomOffset = (int) (startBottom + (endBottom - startBottom)
                    * interpolatedTime);
            overlayPaint.setAlpha(a);
            invalidate();
        }
    }
}
