/*
 * Hosts the sticker editor: it inflates a layout containing a StickerView, a close button, a
 * TagView and a pen tip view, and mostly forwards calls to the StickerView. On layout it reads the
 * background image matrix and moves every sticker so it stays fixed relative to the image when the
 * image shifts or rescales, using the last matrix, translation and scale it recorded. renderResult
 * draws all stickers onto a copy of the background at the bitmap's own resolution and can add a
 * watermark. setBitmap resets the recorded state, so the next layout only takes a new baseline.
 */
package com.fennomex.camera.lite.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.common.watermark.WatermarkUtils;
import com.fennomex.camera.lite.cutout.ui.CutOutEditCanvasView;
import com.fennomex.camera.lite.edit.tag.TagView;
import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.views.PenTipView;
import com.fennomex.camera.lite.zoom.ScaleChangeListener;
import com.fennomex.camera.lite.zoom.ViewDragListener;
import com.fennomex.camera.lite.zoom.ZoomParams;

import java.util.List;

public class StickerLayout extends FrameLayout {
    @BindView(R.id.sticker_preview)
    StickerView mStickerView;

    @BindView(R.id.img_close)
    ImageView mImgClose;

    @BindView(R.id.edit_tag)
    TagView mTagView;

    @BindView(R.id.penTipView)
    PenTipView mPenTipView;

    /**
     * Last bitmap given to setBitmap; renderResult copies it as the base of the exported image.
     */
    Bitmap backgroundBitmap;

    private LayoutInflater inflater;
    private CutOutEditCanvasView.IBackgroundOperationListener backgroundCloseListener;
    /**
     * Image translation recorded at the previous layout, used to compute how far stickers must be
     * shifted when only the translation changes.
     */
    private int lastX = -1;
    private int lastY = -1;
    private float lastScale = 0;
    /**
     * False until a first layout has recorded a baseline; while false, layout does not move the
     * stickers.
     */
    private boolean initialized = false;
    /**
     * Copy of the image matrix from the previous layout, used to undo the old mapping when the
     * scale changes.
     */
    private Matrix lastMatrix;

    public StickerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Software rendering lets the blur mask filter used by soft eraser strokes draw, which
        // hardware acceleration does not support on older Android versions.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        initView(context);
    }

    private void initView(Context context) {
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.sticker_layout, this);
        // Binding must follow inflation, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        mStickerView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mStickerView.setShowDelete(true);
        mStickerView.setConstrainBounds(true);
        mStickerView.setTextStickerListener(null);

        // Redraws on every zoom and drag so that the stickers follow the image.
        mStickerView.setOnScaleChangeListener(new ScaleChangeListener() {
            @Override
            public void onScaleChange(float scaleFactor, float focusX, float focusY) {
                mStickerView.invalidate();
            }
        });

        mStickerView.setOnViewDragListener(new ViewDragListener() {
            @Override
            public void onDrag(float dx, float dy) {
                mStickerView.invalidate();
            }
        });
    }

    /**
     * The drawable must be a BitmapDrawable or the cast throws; the bitmap returned belongs to the
     * drawable, so renderResult copies it before drawing.
     */
    private Bitmap getTranslateBackground() {
        Drawable drawable = getResources().getDrawable(R.drawable.translate_bg);
        BitmapDrawable temp = (BitmapDrawable) drawable;
        return temp.getBitmap();
    }


    public boolean canUndo() {
        return mStickerView.canUndo();
    }

    public boolean canRedo() {
        return mStickerView.canRedo();
    }

    public void refreshStickerView() {
        mStickerView.invalidate();
    }

    /**
     * Shows the pen tip at once, while hidePenTip fades it out over 300 ms and only sets it to
     * GONE when the animation ends.
     */
    public void showPenTip() {
        mPenTipView.setVisibility(View.VISIBLE);
    }

    public void hidePenTip() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(300);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mPenTipView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mPenTipView.startAnimation(alphaAnimation);
    }

    public boolean redo() {
        return mStickerView.redo();
    }

    public Bitmap getBackgroundRendererBitmap() {
        if (mStickerView == null) {
            return null;
        }
        return mStickerView.getBackgroundRendererBitmap();
    }

    public BitmapSticker getCurrentSelectSticker() {
        if (mStickerView == null) {
            return null;
        }
        Sticker sticker = mStickerView.getCurrentSticker();
        // Stickers that are not BitmapStickers yield null, just like having no selection.
        if (sticker != null && sticker instanceof BitmapSticker) {
            return (BitmapSticker) sticker;
        }

        return null;
    }

    public StickerView getPhotoView() {
        return mStickerView;
    }

    public StickerRendererBean getStickerRendererBean() {
        if (mStickerView != null) {
            return mStickerView.getStickerRendererBean();
        } else {
            return null;
        }
    }

    public StickerView getStickerView() {
        return mStickerView;
    }

    public TagView getTagView() {
        return mTagView;
    }

    public boolean undo() {
        return mStickerView.undo();
    }

    public void resetRenderer() {
        if (mStickerView == null) {
            return;
        }
        mStickerView.resetRenderer();
    }

    public void rebuildCurrentSticker() {
        mStickerView.refreshCurrentSticker();
    }

    public boolean isCurrentStickerLocked() {
        boolean result = mStickerView.isCurrentStickerLocked();
        return result;
    }

    public Sticker selectFlaggedSticker() {
        if (mStickerView == null) {
            return null;
        }
        return mStickerView.selectFlaggedSticker();
    }

    @OnClick(R.id.img_close)
    void onClickClose() {
        // Ignores the tap when isSingleClick returns false, then notifies the close listener if
        // one is set.
        if (!ClickUtils.isSingleClick())
            return;
        if (backgroundCloseListener != null) {
            backgroundCloseListener.onBackgroundClosed();
        }
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // When the bounds change, the frame is updated and the stickers are moved to follow the
        // image; otherwise only the baseline is refreshed.
        if (changed) {
            //for translate
            if (mStickerView != null) {
                mStickerView.setFrame(left, top, right, bottom);
                float[] values = new float[9];
                Matrix matrix = mStickerView.getImageMatrix();
                matrix.getValues(values);

                int transX = (int) values[Matrix.MTRANS_X];
                int transY = (int) values[Matrix.MTRANS_Y];
                float scale = values[Matrix.MSCALE_X];
                mStickerView.setStickerClipBounds(transX, transY, transX, transY);
                List<Sticker> stickers = mStickerView.getStickerList();
                if (stickers != null) {
                    // On the first layout after setBitmap, the stickers are left where they are
                    // and only the baseline below is recorded.
                    if (initialized) {
                        for (Sticker sticker : stickers) {
                            Matrix m = sticker.getMatrix();
                            float[] values2 = new float[9];
                            m.getValues(values2);
                            // A scale change needs the full matrix remap; a pure translation only
                            // needs the offset shift.
                            if (scale != lastScale) {
                                // move the sticker from the old image matrix into the new one
                                Matrix inverse = new Matrix();
                                if (lastMatrix != null) {
                                    lastMatrix.invert(inverse);
                                    // Undoes the old image mapping and applies the new one, so the
                                    // sticker keeps the same place on the image.
                                    m.postConcat(inverse);
                                    m.postConcat(mStickerView.getImageMatrix());
                                }
                            } else {
                                // For example, an image offset moving from (40, 100) to (40, 60)
                                // shifts each sticker by (0, -40).
                                mStickerView.translateSticker(sticker, (float) (transX - lastX), (float) (transY - lastY));
                            }
                        }
                    } else {
                        initialized = true;
                    }
                }
                lastX = transX;
                lastY = transY;
                lastScale = scale;
                // A copy is stored so that later changes to the view's image matrix do not alter
                // this baseline.
                lastMatrix = new Matrix(mStickerView.getImageMatrix());
                mStickerView.invalidate();
                return;
            }
        }

        // Reached when the bounds did not change: stickers are not moved, and the current image
        // matrix becomes the new baseline.
        float[] values = new float[9];
        Matrix matrix = mStickerView.getImageMatrix();
        matrix.getValues(values);

        //for translate
        int transX = (int) values[Matrix.MTRANS_X];
        int transY = (int) values[Matrix.MTRANS_Y];
        float scale = values[Matrix.MSCALE_X];
        mStickerView.setStickerClipBounds(transX, transY, transX, transY);
        lastX = transX;
        lastY = transY;
        lastScale = scale;
        lastMatrix = new Matrix(mStickerView.getImageMatrix());
        mStickerView.invalidate();
        // Marks the baseline as recorded even after setBitmap, so the next changed layout moves
        // stickers relative to this state.
        initialized = true;
    }

    public void removeSticker(BitmapSticker sticker) {
        mStickerView.removeStickerSilently(sticker);
    }

    /**
     * The start scale fits the sticker into a third of the clip rect in both directions; for
     * example, a 900×600 rect and a 300×400 sticker give min(1, 0.5) = 0.5. With a clip rect of
     * zero width, the scale stays 0.
     */
    public void addSticker(BitmapSticker sticker) {
        Rect rect = mStickerView.getStickerClipRect();
        float scale = 0;
        if (rect.width() != 0) {
            scale = Math.min(rect.width() / 3f / sticker.getWidth(), rect.height() / 3.0f / sticker.getHeight());
        }

        mStickerView.addSticker(sticker, 1, scale);
    }

    public void addStickerWithScale(BitmapSticker sticker, float scale) {
        mStickerView.addStickerWithScale(sticker, scale);
    }

    public void setBackgroundCloseListener(CutOutEditCanvasView.IBackgroundOperationListener listener) {
        this.backgroundCloseListener = listener;
    }

    public void setBackgroundDeleteButton(boolean show) {
        mImgClose.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * A null bitmap is ignored, and the visible state is left unchanged.
     */
    public void setBitmap(Bitmap bmp, boolean renderEraser) {
        if (bmp == null) {
            return;
        }
        mStickerView.setVisibility(View.VISIBLE);

        this.backgroundBitmap = bmp;
        // The eraser background resource is set before the image and the translate flag, and only
        // when renderEraser is true.
        if (renderEraser) {
            mStickerView.setTranslateBackgroundResId(R.drawable.cut_repeat_bg);
        }
        mStickerView.setImageBitmap(bmp);
        mStickerView.setTranslateBackground(renderEraser);

        // The image matrix will change for the new bitmap, so the next layout must record a fresh
        // baseline instead of moving stickers from the old one.
        initialized = false;
        mStickerView.requestLayout();
    }

    public void requestRefresh() {
        // Posting defers the invalidate to the view's UI-thread queue, so this can be called from
        // another thread.
        mStickerView.post(new Runnable() {
            @Override
            public void run() {
                if (mStickerView != null) {
                    mStickerView.invalidate();
                }
            }
        });
    }

    /**
     * Returns a new mutable bitmap; the background bitmap and the shared drawable bitmap are only
     * copied, never drawn on.
     */
    public Bitmap renderResult(boolean addWaterMark) {
        Bitmap resultBmp;
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            resultBmp = backgroundBitmap.copy(Bitmap.Config.ARGB_8888, true);
        } else {
            resultBmp = getTranslateBackground().copy(Bitmap.Config.ARGB_8888, true);
        }
        Canvas canvas = new Canvas(resultBmp);
        float[] values = new float[9];
        Matrix imageMatrix = mStickerView.getImageMatrix();
        // resetMatrix is the same object as imageMatrix, so the post-scale below applies to the
        // matrix that getImageMatrix returned.
        Matrix resetMatrix = imageMatrix;
        imageMatrix.getValues(values);

        float scale = values[Matrix.MSCALE_X];
        float scaleFactor = 1f / scale;
        int stickerWidth = mStickerView.getWidth();
        int stickerHeight = mStickerView.getHeight();
        int centerX = stickerWidth / 2;
        int centerY = stickerHeight / 2;
        // Scaling by 1/scale about the view centre gives the image position at bitmap resolution;
        // for example, scale 0.5, centre (500, 500) and translation (250, 300) become (0, 100).
        resetMatrix.postScale(scaleFactor, scaleFactor, centerX, centerY);

        resetMatrix.getValues(values);
        float transX = values[Matrix.MTRANS_X];
        float transY = values[Matrix.MTRANS_Y];

        // draw each sticker at the bitmap's own scale, then restore it
        List<Sticker> stickerList = mStickerView.getStickerList();
        for (int i = 0; i < stickerList.size(); i++) {
            Sticker sticker = stickerList.get(i);
            // Shifting by the negated translation after scaling puts the bitmap's origin at the
            // canvas origin; the translation is undone before scaling back because the scale is
            // about the centre, and scale × scaleFactor = 1.
            mStickerView.scaleSticker(sticker, scaleFactor, scaleFactor, centerX, centerY);
            sticker.translate(-transX, -transY);
            sticker.draw(canvas);
            sticker.translate(transX, transY);
            mStickerView.scaleSticker(sticker, scale, scale, centerX, centerY);
        }
        boolean needRender = AppPreferences.getInstance().isWatermarkEnabled();
        // A watermark is added only when both the argument and the stored preference ask for it.
        if (addWaterMark && needRender) {
            WatermarkUtils.addWatermark(resultBmp, resultBmp.getWidth(), resultBmp.getHeight(), 0, mStickerView.getContext());
        }

        return resultBmp;
    }

    public void setBorder(boolean show) {
        if (mStickerView != null) {
            mStickerView.setBorder(show);
        }
    }


    public void setBringToFrontCurrentSticker(Sticker sticker) {
        mStickerView.setBringToFrontCurrentSticker(sticker);
    }

    public void setCurrentSticker(Sticker sticker) {
        mStickerView.selectSticker(sticker);
    }


    public void setCurrentStickerAlpha(int value) {
        mStickerView.setStickerEditAlpha(value);
    }

    public void zoomTo(int flag, ZoomParams params) {
        if (mStickerView != null) {
            mStickerView.setZoomTo(flag, params);
        }
    }

    public void setEraserType(int eraserType) {
        mStickerView.setEraserType(eraserType);
    }

    public void setOnStickerOperationListener(StickerView.OnStickerOperationListener listener) {
        mStickerView.setOnStickerOperationListener(listener);
    }

    public void setPenSize(int progress) {
        // Progress 0–100 maps to baseSize…baseSize+sizeScale. Multiplying before dividing keeps
        // integer precision. Example: progress 50 adds half the range, rounded down.
        int penSize = StrokeLayout2.baseSize + StrokeLayout2.sizeScale * progress / 100;
        mStickerView.setPenSize(penSize);
        // The pen tip takes a radius, so half the pen diameter is used, rounded down by integer
        // division.
        mPenTipView.setRadius(penSize / 2);
    }

    public void setPenType(int penType) {
        mStickerView.setPenType(penType);
    }

    public void setStickerCutPaseMode(boolean flag) {
        mStickerView.setStickerCutPaseMode(flag);
    }

    /**
     * Toggles the edit border and then calls reset on the sticker view.
     */
    public void setStickerEdit(boolean isEdit) {
        mStickerView.setShowEditBorder(isEdit);
        mStickerView.reset();
    }

    public void setStickerRendererBean(StickerRendererBean bean) {
        if (mStickerView == null) {
            return;
        }
        mStickerView.setStickerRendererBean(bean);
    }

    public void setZoomable(boolean zoomable) {
        mStickerView.setZoomable(zoomable);
    }


}
