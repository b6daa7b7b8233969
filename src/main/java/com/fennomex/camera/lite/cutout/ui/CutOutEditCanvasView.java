/*
 * Editing canvas of the cutout screen. This FrameLayout inflates a sticker layout, a crop view and
 * a stub for an arrow hint, and hands most work on bitmaps, stickers, pens, zoom and rendering to
 * the sticker layout. onCutoutChanged is the main entry. For layer types 201 and 202 it flashes
 * the photo (and for 201 every sticker) and may show a one-time toast. For types of 10000 and up
 * it selects and flashes the given sticker. Flash sets are kept in runningAnimators so a new flash
 * can end the old ones first.
 */
package com.fennomex.camera.lite.cutout.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.cutout.animation.CutoutToastHelper;
import com.fennomex.camera.lite.cutout.layer.CutOutLayer;
import com.fennomex.camera.lite.cutout.ui.crop.CutoutCropView;
import com.fennomex.camera.lite.model.crop.CropType;
import com.fennomex.camera.lite.model.layer.BrushEvent;
import com.fennomex.camera.lite.zoom.ZoomParams;
import com.fennomex.camera.lite.sticker.BitmapSticker;
import com.fennomex.camera.lite.sticker.Sticker;
import com.fennomex.camera.lite.sticker.StickerLayout;
import com.fennomex.camera.lite.sticker.StickerRendererBean;
import com.fennomex.camera.lite.sticker.StickerView;
import com.fennomex.camera.lite.store.ShareUseReporter;

import java.util.ArrayList;
import java.util.List;

public class CutOutEditCanvasView extends FrameLayout {

    /**
     * Only the first sticker change waits 500 ms before its flash; it is cleared on that first
     * call.
     */
    private boolean firstSticker = true;
    /**
     * This flag and the next latch so each toast shows at most once per view instance.
     */
    private boolean allHintShown;
    private boolean cutoutHintShown;
    private Bitmap backgroundBitmap;
    private ValueAnimator arrowAnimator;
    private CutoutCropView cropView;
    /**
     * The last non-null layer given to onCutoutChanged; a task posted after a toast clears it 1100
     * ms later.
     */
    public CutOutLayer cutoutBean;
    private final int inDuration = 350;
    private final int inDurationFast = 300;
    private final int startDelay = 0;
    private final int outDuration = 700;
    private final int outDurationLong = 700;
    /**
     * Peak alpha of a flash, out of 255, which is 40%.
     */
    private final int ALPHA = 102;

    /**
     * Sets started by the two flash methods. A set that finishes on its own stays listed until
     * endRunningAnimations ends and clears it.
     */
    private List<AnimatorSet> runningAnimators = new ArrayList<>();

    StickerLayout stickerLayout;

    ViewStub arrowStub;

    boolean flag = false;

    /**
     * Set only by enableCompareMode, which nothing here reverses; it suppresses the background
     * toast for type 202.
     */
    private boolean compareMode;

    private final boolean sourceEnabled = false;
    public final String sourceTag = "";


    public void enableCompareMode() {
        compareMode = true;
    }

    public CutOutEditCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CutOutEditCanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The drawable is cast to BitmapDrawable, so the resource must be a bitmap image or a
     * ClassCastException follows.
     */
    private Bitmap getTranslateBackground() {
        return ((BitmapDrawable) getResources()
            .getDrawable(R.drawable.translate_bg)).getBitmap();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        inflate(context, R.layout.cut_edit_canvas_view_layout, this);
        arrowStub = findViewById(R.id.iv_arrow_stub);
        stickerLayout = findViewById(R.id.sticker_layout);
        cropView = findViewById(R.id.cut_out_view);
        // Zoom starts off; setStickerEditMode or setZoomable turns it on.
        stickerLayout.setZoomable(false);
    }

    /**
     * A null bitmap is ignored and the previous background stays. The kept reference is what
     * showCropView passes to the crop view.
     */
    public void setBackgroundBitmap(Bitmap bitmap, boolean showEdit) {
        if (bitmap == null) {
            return;
        }
        backgroundBitmap = bitmap;
        stickerLayout.setBitmap(bitmap, showEdit);
    }

    public void setBitmap(Bitmap bitmap) {
        setBackgroundBitmap(bitmap, false);
    }

    public void deselectSticker() {
        stickerLayout.setCurrentSticker(null);

    }

    public void changePenType(int type) {
        stickerLayout.setPenType(type);
    }

    public void addSticker(BitmapSticker sticker) {
        stickerLayout.addSticker(sticker);
        // Both add methods turn on the sticker layout's cut-paste mode after adding.
        stickerLayout.setStickerCutPaseMode(true);
    }

    public void addStickerWithScale(BitmapSticker sticker, float scale) {
        stickerLayout.addStickerWithScale(sticker, scale);
        stickerLayout.setStickerCutPaseMode(true);
    }

    /**
     * The result is the sticker layout's canRedo().
     */
    public boolean isStickerEditing() {
        return stickerLayout.canRedo();
    }

    /**
     * Leaving edit mode also zooms back to scale 1 with the given params; entering it leaves the
     * zoom as it is.
     */
    public void setStickerEditMode(boolean isOperate, ZoomParams zoomParams) {
        stickerLayout.setZoomable(isOperate);
        stickerLayout.setStickerEdit(isOperate);
        if (!isOperate) {
            stickerLayout.zoomTo(1, zoomParams);
        }
    }

    /**
     * The result is the sticker layout's canUndo().
     */
    public boolean isZoomable() {
        return stickerLayout.canUndo();
    }

    /**
     * Clears the selection and resets zoom to 1 before starting, so the crop view works on the
     * unzoomed canvas with the stored background, which is null if none was ever set.
     */
    public void showCropView() {
        stickerLayout.setCurrentSticker(null);
        stickerLayout.zoomTo(1, null);
        cropView.setVisibility(View.VISIBLE);
        cropView.start(this, backgroundBitmap);

    }


    public void setStickerAlpha(int alpha) {
        stickerLayout.setCurrentStickerAlpha(alpha);
    }

    public void resetStickerLayout() {
        stickerLayout.showPenTip();
    }

    /**
     * The null check covers only the sticker layout; the canvas background is set either way,
     * transparent for a border and the canvas colour otherwise.
     */
    public void setBorder(boolean isBorder) {
        if (stickerLayout != null) {
            stickerLayout.setBorder(isBorder);
        }
        if (isBorder) {
            setBackgroundColor(Color.TRANSPARENT);
        } else {
            setBackgroundColor(getResources().getColor(R.color.cut_ui_canvas_bg_color));
        }
    }


    /**
     * Flashes a sticker from 0 up to ALPHA and back to the alpha it had before, so a set opacity
     * stays. The fade-in takes 350 ms for the first call or 300 ms otherwise, then 700 ms to fade
     * back: 1050 or 1000 ms in total. Null arguments skip the flash.
     */
    private void animateStickerIn(BitmapSticker stickerInfo, StickerView stickerView, boolean isFirst) {
        if (stickerInfo == null || stickerView == null) {
            return;
        }
        int alpha = stickerInfo.getAlpha();
        int duration = isFirst ? inDuration : inDurationFast;
        ValueAnimator fadeIn = ValueAnimator.ofInt(0, ALPHA);
        fadeIn.setDuration(duration);
        fadeIn.setInterpolator(new DecelerateInterpolator(3f));
        fadeIn.setRepeatCount(0);
        fadeIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                stickerInfo.setAlpha(value);
                stickerView.invalidate();
            }
        });

        ValueAnimator fadeOut = ValueAnimator.ofInt(ALPHA, alpha);
        fadeOut.setDuration(outDuration);
        fadeOut.setStartDelay(startDelay);
        fadeOut.setRepeatCount(0);
        fadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                stickerInfo.setAlpha(value);
                stickerView.invalidate();
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(fadeIn).before(fadeOut);
        animatorSet.start();
        runningAnimators.add(animatorSet);
    }

    /**
     * The same flash on the photo view, using image alpha: 350 ms in, then 700 ms out to fully
     * opaque, so the photo stays shown.
     */
    private void animatePhotoView(ImageView photoView) {
        int duration = inDuration;
        ValueAnimator fadeIn = ValueAnimator.ofInt(0, ALPHA);
        fadeIn.setDuration(duration);
        fadeIn.setInterpolator(new DecelerateInterpolator(3f));
        fadeIn.setRepeatCount(0);
        fadeIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                photoView.setImageAlpha(value);
            }
        });

        ValueAnimator fadeOut = ValueAnimator.ofInt(ALPHA, 255);
        fadeOut.setDuration(outDuration);
        fadeOut.setStartDelay(startDelay);
        fadeOut.setRepeatCount(0);
        fadeOut.setInterpolator(new DecelerateInterpolator(3f));
        fadeOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                photoView.setImageAlpha(value);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(fadeIn).before(fadeOut);
        animatorSet.start();
        runningAnimators.add(animatorSet);
    }


    public void refreshStickers() {
        if (stickerLayout == null) {
            return;
        }
        stickerLayout.refreshStickerView();
    }


    public void setZoomable(boolean zoomable) {
        stickerLayout.setZoomable(zoomable);
    }

    public Bitmap getRenderedBitmap(boolean filter) {
        return stickerLayout.renderResult(filter);
    }

    public Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    public Bitmap getBackgroundRendererBitmap() {
        if (stickerLayout == null) {
            return null;
        }
        return stickerLayout.getBackgroundRendererBitmap();
    }

    public BitmapSticker getCurrentSelectSticker() {
        if (stickerLayout != null) {
            return stickerLayout.getCurrentSelectSticker();
        }
        return null;
    }

    public StickerLayout getStickerLayout() {
        return stickerLayout;
    }

    public StickerRendererBean getStickerRendererBean() {
        if (stickerLayout == null) {
            return null;
        }
        return stickerLayout.getStickerRendererBean();
    }

    public void setStickerRendererBean(StickerRendererBean rendererBean) {
        if (stickerLayout == null) {
            return;
        }
        stickerLayout.setStickerRendererBean(rendererBean);
    }

    /**
     * Replaces the stored background with the transparency pattern and shows it in edit mode.
     */
    public void showTranslateBackground() {
        backgroundBitmap = getTranslateBackground();
        stickerLayout.setBitmap(backgroundBitmap, true);
    }

    /**
     * Brings the selected sticker to front and sets eraser type 0, the same type confirmEraser
     * sets.
     */
    public void resetEraser() {
        stickerLayout.setBringToFrontCurrentSticker(stickerLayout.getCurrentSelectSticker());
        stickerLayout.setEraserType(0);
    }

    /**
     * Both this and exitCropMode hide the crop view. This one calls finish and then refreshes and
     * redraws the sticker layout, while exitCropMode calls exit and refreshes nothing.
     */
    public void hideCropView() {
        cropView.setVisibility(View.GONE);
        cropView.finish();

        stickerLayout.requestRefresh();
        stickerLayout.invalidate();
    }

    /**
     * Eraser type returns to 0 in every case. The result is false with no selected sticker,
     * otherwise whatever committing its strokes returns.
     */
    public boolean confirmEraser() {
        stickerLayout.setEraserType(0);
        return stickerLayout.getCurrentSelectSticker() != null && stickerLayout.getCurrentSelectSticker().commitStrokes();
    }

    public void exitCropMode() {
        cropView.setVisibility(View.GONE);
        cropView.exit();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Tears the arrow hint down so its animator does not outlive the attachment.
        cancelArrowHint();
    }

    public void playArrowHint() {
        // Making the stub visible inflates it, so the arrow view exists before findViewById looks
        // it up below.
        arrowStub.setVisibility(View.VISIBLE);
        if (arrowAnimator == null) {
            arrowAnimator = ObjectAnimator.ofFloat(findViewById(R.id.iv_arrow_view), "alpha", 1f, 0f, 1f);
            arrowAnimator.setInterpolator(new DecelerateInterpolator());
            arrowAnimator.setDuration(1600);
            // Two repeats give three runs of 1 to 0 to 1 alpha, 4800 ms in all. When it ends, the
            // listener tears it down, so a later call builds a fresh animator; a call while it is
            // running only re-shows the stub.
            arrowAnimator.setRepeatCount(2);

            arrowAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    cancelArrowHint();
                }
            });
        }

        if (!arrowAnimator.isRunning()) {
            arrowAnimator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setCutOutType(CropType type) {
        cropView.setCrop(type);
    }

    public void setBringToFrontCurrentSticker(Sticker sticker) {
        stickerLayout.setBringToFrontCurrentSticker(sticker);
    }

    public Sticker getCurrentStickerInfo() {
        if (stickerLayout == null) {
            return null;
        }
        return stickerLayout.getStickerView().getCurrentSticker();
    }

    public boolean isStickerLayerSelected() {
        return stickerLayout.getCurrentSelectSticker() != null;
    }

    public boolean isStickerLayerVisible() {
        return stickerLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Does nothing if no hint was started. Listeners are removed before cancel because cancel
     * fires onAnimationEnd, whose handler would call this method again.
     */
    public void cancelArrowHint() {
        if (arrowAnimator != null) {
            arrowStub.setVisibility(View.GONE);
            arrowAnimator.removeAllListeners();
            arrowAnimator.removeAllUpdateListeners();
            arrowAnimator.cancel();
            arrowAnimator = null;
        }
    }


    public interface IBackgroundOperationListener {
        void onBackgroundClosed();
    }

    public void setBackgroundDeleteButton(boolean enable) {
        stickerLayout.setBackgroundDeleteButton(enable);
    }

    /**
     * end() jumps each set to its final value, the alpha from before the flash (255 for the photo),
     * before the list is cleared.
     */
    public void endRunningAnimations() {
        for (AnimatorSet s : runningAnimators) {
            s.end();
        }
        runningAnimators.clear();
    }

    public void setBackgroundOperationListener(IBackgroundOperationListener backgroundOperationListener) {
        stickerLayout.setBackgroundCloseListener(backgroundOperationListener);
    }

    /**
     * A null layer is ignored. For any other, the background delete button is switched off before
     * the type dispatch.
     */
    public void onCutoutChanged(CutOutLayer cropBean, BitmapSticker sticker, boolean onlyMoved) {
        if (cropBean == null) {
            return;
        }

        cutoutBean = cropBean;

        setBackgroundDeleteButton(false);

        switch (cropBean.type) {
            // Ends old flashes, then flashes every sticker at the first-call speed together with
            // the photo. The first time, it also shows the "all" toast over the canvas and clears
            // cutoutBean after 1100 ms, just past the 1050 ms flash.
            case 201:
                stickerLayout.setCurrentSticker(null);
                endRunningAnimations();
                // The double cast makes the list's elements BitmapSticker; each must really be
                // one, or the loop throws ClassCastException.
                for (BitmapSticker stickerInfo : (List<BitmapSticker>) (List) stickerLayout.getStickerView().getStickerList()) {
                    animateStickerIn(stickerInfo, stickerLayout.getStickerView(), true);
                }
                animatePhotoView(stickerLayout.getPhotoView());
                stickerLayout.getTagView().hide();
                if (!allHintShown) {
                    allHintShown = true;
                    CutoutToastHelper.showWithCanvas(stickerLayout, this, getContext().getString(R.string.all));
                    stickerLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cutoutBean = null;
                        }
                    }, 1100L);
                }
                break;
            // Flashes only the photo, for 350 plus 700 ms. The background toast shows once, and
            // never in compare mode.
            case 202: {
                stickerLayout.setCurrentSticker(null);
                endRunningAnimations();
                animatePhotoView(stickerLayout.getPhotoView());
                stickerLayout.getTagView().hide();
                if (!cutoutHintShown && !compareMode) {
                    cutoutHintShown = true;
                    CutoutToastHelper.show(stickerLayout, getContext().getString(R.string.background));
                    stickerLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cutoutBean = null;
                        }
                    }, 1100L);
                }
            }
            break;
            default: {
                // Types from 10000 up carry a sticker. Any other type does nothing more, though
                // the delete button was already switched off.
                if (cropBean.type >= 10000) {
                    stickerLayout.setCurrentSticker(sticker);
                    long delay = 0;
                    if (firstSticker) {
                        firstSticker = false;
                        // Later stickers post with 0 delay, which still runs after the current
                        // message, not inline.
                        delay = 500;
                    }

                    stickerLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A null sticker reaches animateStickerIn, which skips the flash.
                            stickerLayout.setBringToFrontCurrentSticker(sticker);
                            // A flash still running would give its passing alpha as the one to end at.
                            endRunningAnimations();
                            animateStickerIn(sticker, stickerLayout.getStickerView(), false);
                        }
                    }, delay);
                }
            }
        }
    }

    /**
     * stickerInfo must not be null, since its model is read after removal.
     */
    public void recordStickerAction(BitmapSticker stickerInfo) {

        stickerLayout.removeSticker(stickerInfo);

        BrushEvent model = stickerInfo.getPhotoModel();
        // Reports use by model type: 2 through reportPackUse, 3 through reportTopicUse, 1 through
        // reportUse. A null model or any other type reports nothing.
        if (model != null && model.type == 2) {
            ShareUseReporter.reportPackUse(model.id);
        } else if (model != null && model.type == 3) {
            ShareUseReporter.reportTopicUse(model.id);
        } else if (model != null && model.type == 1) {
            ShareUseReporter.reportUse(model.id);
        }

    }

    /**
     * Unlike setStickerEditMode, this leaves zoomability alone and resets zoom with null params.
     */
    public void setEdit(boolean canEdit) {
        stickerLayout.setStickerEdit(canEdit);
        if (!canEdit) {
            stickerLayout.zoomTo(1, null);
        }
    }

    public void setEraserType(int eraserType) {
        stickerLayout.setEraserType(eraserType);
    }

    /**
     * percent 0..100 maps to alpha 0..255 with integer maths, so 50 gives 127 and 100 gives 255.
     * getBackground() is null until a background is set, for example by setBorder.
     */
    public void setPercentBackgroundColor(int percent) {
        getBackground().setAlpha(percent * 255 / 100);
    }

    public void setOnStickerOperationListener(StickerView.OnStickerOperationListener listener) {
        stickerLayout.setOnStickerOperationListener(listener);
    }

    /**
     * Counterpart of resetStickerLayout: this hides the pen tip, that one shows it.
     */
    public void commitStickers() {
        stickerLayout.hidePenTip();
    }

    public void setPenSize(int size) {
        stickerLayout.setPenSize(size);
    }

}
