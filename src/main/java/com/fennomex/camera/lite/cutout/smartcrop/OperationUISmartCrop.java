/*
 * Drives the smart-crop cutout screen: it loads an image, lets the user draw brush paths through a
 * GraffitiController, segments the stroked region and saves the result through a CutoutCallback.
 * Loading, cropping, bitmap processing and saving each run as a bolts task on a background thread,
 * with a continuation on the UI thread, after showLoading. ButterKnife fills the view fields in
 * initView, which must run before any method touches them. Shared flags such as pathActive,
 * isSegmenting and isProcessing gate what close, save and segmentation may do. releaseResources
 * drops the controller and processor, and initGraffiti and runBackgroundCrop recreate them on
 * demand.
 */
package com.fennomex.camera.lite.cutout.smartcrop;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.common.dialog.DialogHelper;
import com.fennomex.camera.common.settings.CameraSettings;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.ai.segment.SmartCropSegmenter;
import com.fennomex.camera.lite.cutout.callback.CutoutCallback;
import com.fennomex.camera.lite.cutout.layer.CutOutLayer;
import com.fennomex.camera.lite.cutout.processor.SmartCropProcessor;
import com.fennomex.camera.lite.cutout.ui.operation.CutoutOperationUI;
import com.fennomex.camera.lite.push.CutoutStats;
import com.fennomex.camera.lite.graffiti.GraffitiController;
import com.fennomex.camera.lite.graffiti.GraffitiParams;
import com.fennomex.camera.lite.tracking.EventTracker;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.views.PenTipView;
import com.fennomex.camera.lite.views.SmartBrushListView;
import com.fennomex.camera.lite.widget.CropHelpDialog;
import com.fennomex.camera.lite.widget.Magnifier;

import java.util.List;

import org.uma.utils.DensityUtils;

public class OperationUISmartCrop extends CutoutOperationUI<CutoutCallback> implements SmartCropSegmenter.CallBack, GraffitiController.OnProgressLoadingListener,
        SmartBrushListView.OnEditListener {

    /**
     * Supplies the loading helper and receives close results; every use in this class is
     * null-checked.
     */
    CutoutCallback callback;

    /**
     * Passed to every tracking event and to the brush list as its source.
     */
    String sourceId;
    @BindView(R.id.crop_preview_small)
    Magnifier mCircularImageView;
    GraffitiParams graffitiParams;
    SmartCropProcessor cropProcessor;
    /**
     * Size handed to applyMask when a segmentation result arrives.
     */
    int previewWidth;
    int previewHeight;
    /**
     * Together with pathActive, this keeps the close button from closing the screen.
     */
    boolean edited;
    Bitmap bitmap;
    @BindView(R.id.smart_crop_undo)
    ImageView mUndo;
    @BindView(R.id.smart_crop_redo)
    ImageView mRedo;
    @BindView(R.id.bottom_control_layout)
    SmartCropOperationView mSmartBrushListView;
    @BindView(R.id.draw_path_view)
    FrameLayout mGraffitiViewContainer;
    @BindView(R.id.crop_preview)
    ImageView mPreviewView;
    @BindView(R.id.preview_button)
    ImageView mPreviewButton;
    @BindView(R.id.penTipView)
    PenTipView mPenTipView;
    GraffitiController graffitiController;
    String imagePath;
    String displayName;
    /**
     * Cached states that updateUndoRedoState pushes onto the undo and redo buttons.
     */
    boolean undoEnabled;
    boolean redoEnabled;
    boolean fromSaved;
    /**
     * Path that showPreview restores onto the controller when hasPathPoints is set; loadImage and
     * releaseResources clear it.
     */
    int[] pathPoints;
    boolean hasPathPoints;
    @BindView(R.id.close_button)
    ImageView mBottomBackBtn;
    @BindView(R.id.save_button)
    ImageView mBottomNextBtn;
    @BindView(R.id.tv_name_view)
    TextView mTVNameView;
    /**
     * Set by onPathStart while a stroke is in progress and cleared by resetView.
     */
    private boolean pathActive;
    private boolean magnifierOnRight;
    private float magnifierX;
    private float magnifierY;
    /**
     * Decides what applyGraffitiMask shows next; it starts true, so the first call builds the
     * mask.
     */
    private boolean useGraffitiMask = true;
    /**
     * Owned here: the previous mask is recycled before a new one replaces it.
     */
    private Bitmap maskBitmap;
    /**
     * Echoed back to the callback when the screen closes.
     */
    int cropMode = 0;
    private View.OnTouchListener previewTouchListener = new CompareTouchListener(this);
    /**
     * Keeps a second segmentation from starting while one runs; adjustCropRect sets it and
     * onSegmentFinished clears it on a non-null result.
     */
    boolean isSegmenting = false;
    String failedTag = "ai_failed";
    /**
     * While true, onSave ignores presses; loadImage resets it.
     */
    boolean isProcessing = false;

    public OperationUISmartCrop() {
        // Gives the base class its layer and the title resource that initView displays.
        super.layer = new CutOutLayer(300);
        super.layer.nameRes = R.string.smart_crop;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cutout_operation_ui_smart_crop_layout;
    }

    /**
     * Safe to call repeatedly: params and controller are only created when null. The controller's
     * setup runnable is posted to the preview view only at creation, so it runs after pending UI
     * work.
     */
    final void initGraffiti() {
        if (graffitiParams == null) {
            graffitiParams = new GraffitiParams();
        }

        if (graffitiController == null) {
            graffitiController = new GraffitiController(super.rootView.getContext(), new GraffitiCallback(this));
            graffitiController.setOnProgressLoadingListener(this);
            mPreviewView.post(new GraffitiInitRunnable(this));
        }
    }

    private void saveResult() {
        showLoading();
        // SaveCropTask runs off the UI thread; SaveContinuation then runs on the UI thread, where
        // views may be touched.
        Task.callInBackground(new SaveCropTask(this)).continueWith(new SaveContinuation(this), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * The branches differ only in gravity, which docks the magnifier on the side onPathStart
     * chose. It then shows the controller's magnifier bitmap for magnifierX and magnifierY,
     * centred on that point.
     */
    private void updateMagnifier() {
        if (magnifierOnRight) {
            FrameLayout.LayoutParams lp = ((FrameLayout.LayoutParams) mCircularImageView.getLayoutParams());
            lp.gravity = Gravity.RIGHT;
            mCircularImageView.setLayoutParams(lp);
            mCircularImageView.setBitmap(graffitiController.getMagnifierBitmap(magnifierX, magnifierY));
        } else {
            FrameLayout.LayoutParams lp = ((FrameLayout.LayoutParams) mCircularImageView.getLayoutParams());
            lp.gravity = Gravity.LEFT;
            mCircularImageView.setLayoutParams(lp);
            mCircularImageView.setBitmap(graffitiController.getMagnifierBitmap(magnifierX, magnifierY));
        }
        mCircularImageView.setVisibility(View.VISIBLE);
        mCircularImageView.setCenter(magnifierX, magnifierY);
    }

    @OnClick(R.id.close_button)
    void closePaint() {
        if (!ClickUtils.canClick()) {
            return;
        }
        CameraSettings cameraSettings = CameraSettings.getInstance(MainApplication.getAppContext());
        // The cancel event is logged even when the screen stays open.
        EventTracker.logOperation("cutout_function", sourceId, CutoutStats.getStatsValue() + "", cameraSettings.getStatsTag(), "cutout_cancel");

        // Closes only when nothing was edited and no stroke is active, reporting -1, null and an
        // empty string with the current cropMode.
        if (!edited && !pathActive) {
            if (callback != null) {
                callback.onResult(-1, null, "", cropMode);
                callback.close();
            }
        }
    }

    @OnClick(R.id.save_button)
    void onBottomNextBtn() {
        onSave();
    }

    @OnClick(R.id.smart_crop_redo)
    void onClickRedo() {
        // ClickUtils.canClick throttles repeated taps; undo and redo log the same event name.
        if (!ClickUtils.canClick()) {
            return;
        }
        graffitiController.redo();
        CameraSettings cameraSettings = CameraSettings.getInstance(MainApplication.getAppContext());
        EventTracker.logOperation("cutout_function", sourceId, CutoutStats.getStatsValue() + "", cameraSettings.getStatsTag(), "cutout_undo_redo");
    }

    @OnClick(R.id.smart_crop_undo)
    void onClickUndo() {
        if (!ClickUtils.canClick()) {
            return;
        }
        graffitiController.undo();
        CameraSettings cameraSettings = CameraSettings.getInstance(MainApplication.getAppContext());
        EventTracker.logOperation("cutout_function", sourceId, CutoutStats.getStatsValue() + "", cameraSettings.getStatsTag(), "cutout_undo_redo");
    }

    final void runBackgroundCrop() {
        // A reused screen gets its processor again after releaseResources dropped it.
        if (cropProcessor == null) {
            cropProcessor = new SmartCropProcessor();
        }
        showLoading();
        // SmartCropContinuation handles the background result on the UI thread.
        Task.callInBackground(new SmartCropTask(this)).continueWith(new SmartCropContinuation(this), Task.UI_THREAD_EXECUTOR);
    }

    final void refreshGraffiti() {
        // Does nothing before both an image and a controller exist. Otherwise the loading message
        // shows and the refresh runs 1000 ms later through the controller.
        if (graffitiController != null && bitmap != null) {
            showLoading();
            graffitiController.postDelayed(new RefreshGraffitiRunnable(this), 1000);
        }
    }

    private void updateUndoRedoState() {
        setUndoEnabled(undoEnabled);
        setRedoEnabled(redoEnabled);
    }

    private void setupSmartBrushList() {
        // Undo and redo start unclickable until setUndoEnabled or setRedoEnabled turns them on.
        mSmartBrushListView.resetToDefaultPen();
        mSmartBrushListView.setFromSource(sourceId);
        mSmartBrushListView.setOnSeekBarProgressChangedListener(new SeekBarListener(this));
        mUndo.setClickable(false);
        mRedo.setClickable(false);
        mPreviewButton.setOnTouchListener(previewTouchListener);
    }

    @Override
    public void showLoading() {
        if (callback != null) {
            callback.getLoadingHelper().setMessage(R.string.loading);
        }
    }

    // Toggles between the mask preview and the original bitmap.
    void applyGraffitiMask() {
        if (graffitiController == null || bitmap == null || bitmap.isRecycled()) {
            return;
        }

        if (useGraffitiMask) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Reads the whole bitmap into one int per pixel to feed createMaskBitmap; for example,
            // 1000×800 gives 800,000 ints, about 3.2 MB.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            if (maskBitmap != null) {
                maskBitmap.recycle();
            }

            maskBitmap = graffitiController.createMaskBitmap(100, pixels, false);
            // If the controller returns no mask, an all-black mutable copy of the same size is
            // used instead.
            if (maskBitmap == null) {
                maskBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                maskBitmap.eraseColor(Color.BLACK);
            }

            graffitiController.setDisplayBitmap(maskBitmap, true);
        } else {
            graffitiController.setDisplayBitmap(bitmap, false);
        }
        // Flipping after each call makes successive calls alternate between mask, original, mask
        // and so on.
        useGraffitiMask = !useGraffitiMask;
    }

    public void showPreview() {
        setBottomButtonsVisible(true);
        updateUndoRedoState();

        if (mPreviewButton != null) {
            mPreviewButton.setVisibility(View.VISIBLE);
            mPreviewButton.setClickable(true);
        }
        // restorePath reads the bitmap size, so bitmap must be loaded whenever hasPathPoints is
        // true.
        if (hasPathPoints && graffitiController != null) {
            graffitiController.restorePath(pathPoints, bitmap.getWidth(), bitmap.getHeight());
        }
    }

    public void hideLoading() {
        if (callback != null) {
            callback.getLoadingHelper().hide();
        }
    }

    final void setRedoEnabled(boolean redoEnabled) {
        // A disabled button is dimmed to 40% opacity and made unclickable; setUndoEnabled does the
        // same for undo.
        if (redoEnabled) {
            mRedo.setAlpha(1F);
            mRedo.setClickable(true);
        } else {
            mRedo.setAlpha(0.4F);
            mRedo.setClickable(false);
        }
    }

    @Override
    public void initView() {
        // Binding fills every @BindView field, so it must come first; the next line already reads
        // mTVNameView.
        ButterKnife.bind(this, super.rootView);
        mTVNameView.setText(super.layer.nameRes);

        Context context = super.rootView.getContext();
        Resources res = context.getResources();
        Drawable drawable = res.getDrawable(R.drawable.smart_crop_course_icon);
        // setCompoundDrawables draws with the drawable's own bounds, so the icon is given a 26 dp
        // square first.
        int size = DensityUtils.dp2px(context, 26);
        drawable.setBounds(0, 0, size, size); // 设置边界
        mTVNameView.setCompoundDrawables(null, null, drawable, null);
        mTVNameView.setCompoundDrawablePadding(DensityUtils.dp2px(context, 10));

        // Created here and created again by runBackgroundCrop if releaseResources cleared it.
        cropProcessor = new SmartCropProcessor();

        setupSmartBrushList();
        EventTracker.logPageShow("cutout_cut_page", sourceId);

        setBottomButtonsVisible(true);

        // Tapping the title opens the crop help dialog.
        mTVNameView.setOnClickListener(view -> DialogHelper.showDialog(new CropHelpDialog(context)));
    }


    @Override
    public void releaseResources() {
        if (graffitiController != null) {
            graffitiController.release();
            graffitiController = null;
        }
        cropProcessor = null;
        pathPoints = null;
    }

    @Override
    public CutoutCallback getCallback() {
        return callback;
    }

    private void setBottomButtonsVisible(boolean visible) {
        if (!visible) {
            mBottomBackBtn.setVisibility(View.GONE);
            mBottomNextBtn.setVisibility(View.GONE);
        } else {
            mBottomBackBtn.setVisibility(View.VISIBLE);
            mBottomNextBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void resetView() {
        pathActive = false;
        mCircularImageView.setVisibility(View.INVISIBLE);
        mPreviewButton.setVisibility(View.VISIBLE);
        if (mSmartBrushListView != null) {
            mSmartBrushListView.enable();
        }
    }

    @Override
    public void setCallback(CutoutCallback callback) {
        this.callback = callback;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public void onSave() {
        if (!ClickUtils.canClick()) {
            return;
        }

        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }

        if (isProcessing) {
            return;
        }

        CameraSettings cameraSettings = CameraSettings.getInstance(MainApplication.getAppContext());
        EventTracker.logOperation("cutout_function", sourceId, CutoutStats.getStatsValue() + "", cameraSettings.getStatsTag(), "cutout_done");
        saveResult();
    }

    /**
     * Stores the request and clears leftover processing and path state before the background load.
     * LoadImageContinuation finishes on the UI thread.
     */
    public void loadImage(String imagePath, String displayName, boolean fromSaved, int cropMode) {
        this.fromSaved = fromSaved;
        this.displayName = displayName;
        this.cropMode = cropMode;
        this.imagePath = imagePath;
        isProcessing = false;
        pathPoints = null;
        showLoading();
        Task.callInBackground(new LoadImageTask(this)).continueWith(new LoadImageContinuation(this), Task.UI_THREAD_EXECUTOR);
    }

    final void setUndoEnabled(boolean undoEnabled) {
        if (undoEnabled) {
            mUndo.setAlpha(1F);
            mUndo.setClickable(true);
        } else {
            mUndo.setAlpha(0.4F);
            mUndo.setClickable(false);
        }
    }

    /**
     * Floods a copy with color and then draws bmp over it, so transparent pixels take the color.
     * With opaque white, a fully transparent pixel comes out white. bmp is left as is, and the
     * caller owns the returned copy.
     */
    final Bitmap drawWithBackground(Bitmap bmp, int color) {
        Bitmap ret = bmp.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(ret);
        canvas.drawColor(color);
        canvas.drawBitmap(bmp, 0, 0, null);
        return ret;
    }


    /**
     * Changes cropRect in place: indices 0 and 2 are checked against the image width, and 1 and 3
     * against the height. The segmenter receives half the stroke width.
     */
    public void adjustCropRect(final int[] cropRect, int[] segPixels, List<Point> pointList, int strokeWidth) {
        final int realStrokeWidth = strokeWidth / 2;

        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();

        // int垂直方向扩大了
        int top = cropRect[1];
        // The vertical start moves up by the full stroke width and the clamps below pull it back
        // inside. For example, strokeWidth 40 and cropRect[1] = 20 give -20, then 1.
        top -= strokeWidth;
        cropRect[1] = top;
        // A vertical end past the image drops to the last row, and a non-positive one becomes half
        // the stroke, for example 20 for strokeWidth 40.
        if (cropRect[3] >= imgHeight) {
            cropRect[3] = imgHeight - 1;
        }
        if (cropRect[3] <= 0) {
            cropRect[3] = realStrokeWidth;
        }
        if (cropRect[2] >= imgWidth) {
            cropRect[2] = imgWidth - 1;
        }
        if (cropRect[2] <= 0) {
            cropRect[2] = realStrokeWidth;
        }

        if (cropRect[0] <= 0) {
            cropRect[0] = 1;
        }

        // A horizontal start at or past the width is pulled back by half a stroke; for example,
        // width 1000 and strokeWidth 40 give 980.
        if (cropRect[0] >= imgWidth) {
            cropRect[0] = imgWidth - realStrokeWidth;
        }

        if (cropRect[1] <= 0) {
            cropRect[1] = 1;
        }
        if (cropRect[1] >= imgHeight) {
            cropRect[1] = imgHeight - realStrokeWidth;
        }

        // A new segmenter is built on every call. If one is still running, the same request is
        // retried through SegmentRunnable after 1000 ms instead of running in parallel.
        SmartCropSegmenter smartCropSegmenter = new SmartCropSegmenter(super.rootView.getContext());
        smartCropSegmenter.setCallBack(this);
        if (!isSegmenting) {
            smartCropSegmenter.segment(bitmap, cropRect, segPixels, pointList, realStrokeWidth);
            isSegmenting = true;
        } else {
            graffitiController.postDelayed(new SegmentRunnable(this, smartCropSegmenter, cropRect, segPixels, pointList, realStrokeWidth), 1000);
        }
    }

    @Override
    public void onSegmentFinished(final int[] result) {
        // A null result leaves isSegmenting set and applies no mask. In both cases ResultRunnable
        // runs 300 ms later on the preview view.
        if (result != null) {
            isSegmenting = false;
            if (graffitiController != null) {
                graffitiController.applyMask(result, previewWidth, previewHeight, false);
            }
        }
        mPreviewView.postDelayed(new ResultRunnable(this), 300);
    }


    private void processBitmap(final Bitmap bitmap) {
        // ProcessBitmapTask runs in the background, and ProcessBitmapContinuation runs on the UI
        // thread.
        Task.callInBackground(new ProcessBitmapTask(this, bitmap)).continueWith(new ProcessBitmapContinuation(this), Task.UI_THREAD_EXECUTOR);
    }


    @Override
    public void onPathStart(float startXCenter, float startYCenter, boolean magnifierOnRight) {
        pathActive = true;
        this.magnifierOnRight = magnifierOnRight;
        this.magnifierX = startXCenter;
        this.magnifierY = startYCenter;
        pathActive = true;
        if (mSmartBrushListView != null) {
            mSmartBrushListView.disable();
        }

        if (graffitiController != null && !graffitiController.isBusy()) {
            updateMagnifier();
        }
        mPreviewButton.setVisibility(View.INVISIBLE);
    }


}
