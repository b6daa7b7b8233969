/*
 * Runs a cutout photo-editing screen. It binds its toolbar and canvas views, registers listener
 * objects under numeric keys with the ToolbarManager, and turns user actions into stickers,
 * background changes and saved images. Each added sticker goes onto the canvas, gets a controller
 * from StickerManager and is recorded in the tab history through addAction or addState, and
 * applyState later replays those records for undo and redo. Saving renders the canvas, sometimes
 * also builds a template scaled to at most 2048 px per side, and writes files on a bolts
 * background task before finishing on the UI thread. initViews must run before initData and most
 * other methods, because they use the views, operationPanel and listeners it sets up.
 */
package com.fennomex.camera.lite.cutout.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bolts.Task;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.pribetix.camera.text.model.CustomTextInfo;
import com.fennomex.camera.common.bitmap.BitmapUtils;
import com.fennomex.camera.common.prefs.CutConfigPrefs;
import com.fennomex.camera.lite.app.AppContainer;
import com.fennomex.camera.lite.cutout.data.BackgroundState;
import com.fennomex.camera.lite.cutout.layer.CutOutLayer;
import com.fennomex.camera.lite.cutout.data.CutOutStateItem;
import com.fennomex.camera.lite.cutout.data.EditSession;
import com.fennomex.camera.lite.cutout.data.StickerAction;
import com.fennomex.camera.lite.cutout.callback.CutoutCallback;
import com.fennomex.camera.lite.cutout.presenter.CutoutListener;
import com.fennomex.camera.lite.cutout.engine.EditEngine;
import com.fennomex.camera.lite.cutout.smartcrop.OperationUISmartCrop;
import com.fennomex.camera.lite.cutout.ui.BaseBoard;
import com.fennomex.camera.lite.cutout.ui.base.BaseOperationItemView;
import com.fennomex.camera.lite.cutout.ui.base.CutoutMenuItem;
import com.fennomex.camera.lite.cutout.ui.filter.FilterController;
import com.fennomex.camera.lite.cutout.ui.loading.OperationAnimationLayout;
import com.fennomex.camera.lite.cutout.ui.loading.OperationLoadingLayout;
import com.fennomex.camera.lite.cutout.ui.operation.BitmapLoader;
import com.fennomex.camera.lite.cutout.ui.operation.CutoutGuideTips;
import com.fennomex.camera.lite.cutout.ui.operation.StickerManager;
import com.fennomex.camera.lite.cutout.ui.operation.ToolbarManager;
import com.fennomex.camera.lite.cutout.ui.menu.AssetTab;
import com.fennomex.camera.lite.gallery.view.PhotoBottomControl;
import com.fennomex.camera.lite.model.save.BitmapSaver;
import com.fennomex.camera.lite.model.layer.BrushEvent;
import com.fennomex.camera.lite.square.activity.MissionDetailActivity;
import com.fennomex.camera.lite.square.activity.UploadMomentActivity;
import com.fennomex.camera.lite.square.config.SquareConfig;
import com.fennomex.camera.lite.stats.EventTracker;
import com.fennomex.camera.lite.sticker.BitmapSticker;
import com.fennomex.camera.lite.sticker.Sticker;
import com.fennomex.camera.lite.sticker.StickerView;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.utils.FileUriUtils;
import com.fennomex.camera.lite.utils.ToastUtils;
import com.fennomex.camera.lite.widget.SmartCropGuideView;

import java.io.File;
import java.util.List;

public class CutOutEditBoard extends BaseBoard<EditEngine> {
    /**
     * Passed as the key when initData starts a smart crop.
     */
    public final String EMPTY_TEXT = "";
    private final int maxStickerCount = 15;
    /**
     * While non-null this mode receives the lifecycle callbacks instead of the panel's current
     * operation; restoreEditMode pauses it and sets it back to null.
     */
    CutoutMenuItem activeMode;
    ToolbarManager operationHost;
    TabMenuController operationPanel;
    StickerManager operationHelper;
    EditSession editorSession;
    FilterController filterController;
    Activity activity;
    View topLayout;
    private ImageView undoButton;
    private ImageView redoButton;
    private View backButton;
    private TextView saveButton;

    CutOutEditCanvasView editCanvasView;
    FrameLayout operationLayout;
    FrameLayout submenuLayout;
    EditEngine editEngine;
    OperationLoadingLayout loadingLayout;
    OperationAnimationLayout animationLayout;
    /**
     * Cleared by resetSelection.
     */
    String pendingStickerPath;
    /**
     * Written back into the canvas's bottom margin by restoreEditMode when it is asked to obtain
     * the bitmap.
     */
    int bottomMargin;
    /**
     * Full-size image written by saveForMission; it is deleted at the start of the next mission
     * save and when the result for request 1003 arrives.
     */
    private File cameraFile;
    private final boolean isSquareMode = false;
    /**
     * Blocks overlapping saves: set when a save starts and cleared only in hideLoading, which both
     * the success path and the failure path reach.
     */
    private boolean isSaving = false;
    /**
     * True once a background bitmap is on the canvas and false after showTranslateBackground; it
     * decides watermarking and which save branch runs.
     */
    boolean isTransparentBackground = true;
    /**
     * Passed to the engine's onSaveComplete and kept in step with the background state by
     * applyState.
     */
    String backgroundTag = "";
    /**
     * Set when smart crop starts with a mode below 1; while it is set, back press ends the page
     * through the engine.
     */
    boolean isSmartCropping = false;
    /**
     * Set by startSmartCrop so that back press can close the crop view and restore the panel.
     */
    boolean isCropVisible = false;
    /**
     * When set, the undo and redo buttons follow canvas state instead of tab history, and
     * setToolsVisible keeps back and save hidden.
     */
    boolean isCutoutMode = false;
    /**
     * Template file from the last save; its path goes to the engine and onActivityResult deletes
     * it.
     */
    private File savedFile;
    /**
     * Read from prefs with a default of true; when false, refreshStickerGuide does nothing and the
     * sticker adders switch panel edit mode off.
     */
    boolean showStickerDotGuide;
    /**
     * Tab that setCurrentMode selects, and that back press reselects after a crop is cancelled.
     */
    int currentMode;
    OperationUISmartCrop smartCropView;
    SmartCropGuideView guideView;

    /**
     * Editor created from createDefaultEditor once a background bitmap loads; onStateApplied adds
     * it to the panel or removes it as the background changes.
     */
    CutoutMenuItem stickerMode;

    /**
     * Sets up only state that needs no views; rootView lookups wait for initViews.
     */
    public CutOutEditBoard(Activity activity, ToolbarManager toolbarView) {
        this.activity = activity;
        operationHost = toolbarView;

        editorSession = AppContainer.sessionHolder.getSession();
        filterController = new FilterController();

        operationHelper = new StickerManager(activity, operationHost);
        showStickerDotGuide = CutConfigPrefs.getBoolean("cut_config", activity, "save_sticker_dot_guide", true);

    }

    /**
     * A submenu held in activeMode gets the callback on its own; otherwise it goes to the panel's
     * current operation, if there is one. operationPanel must already exist, so initViews has to
     * have run.
     */
    @Override
    public void onResume() {

        if (activeMode != null) {
            activeMode.onResume();
            return;
        }

        CutoutMenuItem operation = operationPanel.getCurrentOperation();
        if (operation == null) {
            return;
        }
        operation.onResume();
    }

    /**
     * Same routing as onResume: activeMode first, then the panel's current operation.
     */
    @Override
    public void onPause() {
        if (activeMode != null) {
            activeMode.onPause();
            return;
        }

        CutoutMenuItem operation = operationPanel.getCurrentOperation();
        if (operation == null) {
            return;
        }
        operation.onPause();
    }

    @Override
    public EditEngine getPresenter() {
        return editEngine;
    }

    /**
     * Enabled buttons are tinted translucent and disabled ones darker_gray. In cutout mode, redo
     * follows the canvas's isZoomable and undo follows isStickerEditing; otherwise both follow the
     * tab history's canRedo and canUndo. Callers run this after each change to the history.
     */
    final void refreshUndoRedo() {
        Resources resources = rootView.getContext().getResources();
        if (isCutoutMode) {
            if (editCanvasView.isZoomable()) {
                redoButton.setEnabled(true);
                redoButton.setColorFilter(resources.getColor(R.color.translucent));
            } else {
                redoButton.setEnabled(false);
                redoButton.setColorFilter(resources.getColor(R.color.darker_gray));
            }

            if (editCanvasView.isStickerEditing()) {
                undoButton.setEnabled(true);
                undoButton.setColorFilter(resources.getColor(R.color.translucent));
            } else {
                undoButton.setEnabled(false);
                undoButton.setColorFilter(resources.getColor(R.color.darker_gray));
            }
        } else {
            if (operationHost.getTabs().canRedo()) {
                redoButton.setEnabled(true);
                redoButton.setColorFilter(resources.getColor(R.color.translucent));
            } else {
                redoButton.setEnabled(false);
                redoButton.setColorFilter(resources.getColor(R.color.darker_gray));
            }

            if (operationHost.getTabs().canUndo()) {
                undoButton.setEnabled(true);
                undoButton.setColorFilter(resources.getColor(R.color.translucent));
            } else {
                undoButton.setEnabled(false);
                undoButton.setColorFilter(resources.getColor(R.color.darker_gray));
            }
        }
    }

    /**
     * Turns panel edit mode on when at least one BitmapSticker carries a BrushEvent of type 1, and
     * off when there is none or when the list is null or empty. Example: for a list holding a
     * type-4 sticker followed by a type-1 sticker, the loop breaks on the second and edit mode is
     * set to true.
     */
    final void refreshStickerGuide() {

        if (!showStickerDotGuide) {
            return;
        }
        List<Sticker> stickers = editCanvasView.getStickerLayout().getStickerView().getStickerList();
        if (stickers == null || stickers.size() == 0) {
            operationPanel.setEditMode(false);
            return;
        }
        boolean editmode = false;
        for (Sticker item : stickers) {

            // Non-bitmap stickers, and bitmap stickers with no BrushEvent, can't switch the mode
            // on and are skipped.
            if (!(item instanceof BitmapSticker)) {
                continue;
            }
            BrushEvent event = ((BitmapSticker) item).getBrushEvent();
            if (event == null) {
                continue;
            }

            if (event.type == 1) {
                editmode = true;
                break;
            }

        }
        operationPanel.setEditMode(editmode);

    }

    /**
     * Builds the tab panel inside operationLayout and registers the page listeners; a single
     * MaterialPageListener instance serves keys 101, 102 and 103.
     */
    private void initOperations() {
        operationPanel = new TabMenuController(operationHost);
        operationPanel.setPresenter(new TabSelectListener(this));
        operationLayout.addView(operationPanel.createView(LayoutInflater
                .from(rootView.getContext())));
        MaterialPageListener tabActionListener = new MaterialPageListener(this);
        operationHost
                .putEditor(101,
                        tabActionListener);
        operationHost.putEditor(102,
                tabActionListener);
        operationHost.putEditor(103,
                tabActionListener);

        operationHost.putEditor(306, new SubPageListener(this));

        operationHost.putEditor(104, new OperationActionListener(this));

        operationHost.putEditor(105, new SubMenuClickListener(this));


        operationHost.setupTabs(operationPanel);

    }

    private void registerLayoutListener() {
        // Nothing here removes this listener, so it stays attached and runs on every global layout
        // pass of the root view.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this));
    }

    /**
     * A single ToolbarClickListener handles undo, redo, back and save. Because it is a field
     * initializer, it exists before initViews attaches it.
     */
    private ImageView.OnClickListener clickListener = new ToolbarClickListener(this);

    /**
     * Registers the message listeners under keys 301 to 304, 307 and 308; keys 307 and 308 share
     * one AnimationMessageListener. initViews calls this before initOperations.
     */
    private void registerMessageHandlers() {

        FilterMenuListener filterHandler = new FilterMenuListener(this);
        operationHost.putEditor(301, filterHandler);

        StickerSwitchListener stickerOnOffHandler = new StickerSwitchListener(this);
        operationHost.putEditor(303, stickerOnOffHandler);

        TouchContentListener tabChangeHandler = new TouchContentListener(this);
        operationHost.putEditor(302,
                tabChangeHandler);

        OperationFinishListener menuClickListener = new OperationFinishListener(this);
        operationHost.putEditor(304, menuClickListener);

        AnimationMessageListener animationListener = new AnimationMessageListener(this);
        operationHost.putEditor(307, animationListener);
        operationHost.putEditor(308, animationListener);
    }

    /**
     * Clears the pending sticker path and, when the current tab is an AssetTab, resets its pages;
     * with no current operation only the path is cleared.
     */
    final void resetSelection() {
        pendingStickerPath = null;
        CutoutMenuItem currentOperation = operationPanel.getCurrentOperation();
        if (currentOperation == null) {
            return;
        }

        if (currentOperation instanceof AssetTab) {
            AssetTab assetTab = (AssetTab) currentOperation;
            assetTab.resetPages();
        }
    }

    /**
     * Returns early when ClickUtils throttles the click, when a save is already running, or when
     * storage state 2 is reported, which shows the not-enough-storage toast. Otherwise it marks
     * the save as running, shows the saving message and ends canvas animations before rendering.
     */
    final void saveToGallery() {

        if (!ClickUtils.canClick()) {
            return;
        }

        if (isSaving) {
            return;
        }

        if (FileUriUtils.getStorageState() == 2) {
            ToastUtils.show(rootView.getContext(), R.string.not_enough_storage);
            return;
        }

        isSaving = true;
        loadingLayout.setMessage(R.string.saving_photo);
        editCanvasView.endRunningAnimations();

        // Rendering is posted to the canvas's message queue, so it runs on the UI thread after the
        // animations have been ended.
        editCanvasView.post(() -> {
            Bitmap template = null;
            Bitmap bitmap;
            // With a mission held or square enabled, the canvas is rendered with false. A mutable
            // ARGB_8888 copy becomes the image to save, watermarked when isTransparentBackground
            // is set, and the rendered bitmap becomes the template. In every other case one bitmap
            // is rendered and the template stays null.
            if ((AppContainer.missionHolder.get() != null
                    || SquareConfig.isEnabled())) {
                bitmap = editCanvasView.getRenderedBitmap(false);
                Bitmap temp = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                if (isTransparentBackground) {
                    BitmapUtils.drawWatermark(
                            temp,
                            bitmap.getWidth(), bitmap.getHeight(), 0, activity.getApplicationContext());
                }

                // The template is the rendered bitmap scaled down to at most 2048 px per side
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                if (w > 0 && h > 0) {
                    int max = 2048;
                    if (w > max || h > max) {
                        int bitmapScaleWidth, bitmapScaleHeight;
                        // Example: 4000x3000 takes this branch and gives 2048 by
                        // (int)(3000*2048/4000+0.5) = 1536. 3000x5000 takes the else branch and
                        // gives a height of 2048 and a width of (int)(1228.8+0.5) = 1229. A square
                        // image also takes the else branch and becomes 2048x2048, and Math.max
                        // keeps a very thin side at least 1 px.
                        if (w > h) {
                            bitmapScaleWidth = max;
                            bitmapScaleHeight = Math.max((int) (h * max * 1.0 / w + 0.5), 1);
                        } else {
                            bitmapScaleHeight = max;
                            bitmapScaleWidth = Math.max((int) (w * max * 1.0 / h + 0.5), 1);
                        }
                        template = Bitmap.createScaledBitmap(bitmap, bitmapScaleWidth, bitmapScaleHeight, true);
                        // The source is recycled only when createScaledBitmap returned a different
                        // object, so the template is never freed.
                        if (template != bitmap) {
                            bitmap.recycle();
                        }
                    } else {
                        // When both sides already fit, the rendered bitmap itself serves as the
                        // template without being copied or scaled.
                        template = bitmap;
                    }
                } else {
                    template = bitmap;
                }
                // From here on, bitmap refers to the copy; the rendered pixels survive only as the
                // template.
                bitmap = temp;
            } else {
                bitmap = editCanvasView.getRenderedBitmap(isTransparentBackground);
            }

            // Without a background bitmap: write the image as PNG, insert it into the media store,
            // broadcast a scan request, then write the template as a second PNG and record it in
            // savedFile. The task result is the main image's path.
            if (!isTransparentBackground) {
                Bitmap finalBitmap = bitmap;
                Bitmap finalTemplate = template;
                Task.callInBackground(() -> {
                    String path = FileUriUtils.createFilePath(rootView.getContext(), ".png");
                    BitmapUtils.saveBitmap(finalBitmap, path);
                    File file = new File(path);


                    com.fennomex.camera.lite.utils.MediaUtils.insertImage(file, rootView
                            .getContext(), finalBitmap.getWidth(), finalBitmap.getHeight(), 0);

                    rootView.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                            .fromFile(file)));

                    // The template is null outside mission or square saves; savedFile is not
                    // reassigned in that case.
                    if (finalTemplate != null) {
                        String templatePath = FileUriUtils.createFilePath(rootView
                                .getContext(), ".png");
                        savedFile = new File(templatePath);
                        BitmapUtils.saveBitmap(
                                finalTemplate, templatePath);
                    }
                    return path;
                }).continueWith(task -> {
                    onSaveFinished(task);
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
            } else {
                Bitmap finalBitmap = bitmap;
                Bitmap finalTemplate = template;
                // With a background bitmap, both files go through BitmapSaver: the template is
                // saved with an argument of 80 and the main image with the no-argument save, whose
                // path becomes the result.
                Task.callInBackground(() -> {

                    if (finalTemplate != null) {
                        BitmapSaver templateSaver = new BitmapSaver(rootView
                                .getContext(), null, null, finalTemplate, false);
                        String path = templateSaver.save(80);
                        // savedFile is written on the background thread and read in
                        // onSaveFinished, which runs after this task completes.
                        savedFile = new File(path);
                    }
                    return new BitmapSaver(rootView.getContext(), null, null, finalBitmap, false).save();
                }).continueWith(task -> {
                    onSaveFinished(task);
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
            }
        });
    }

    /**
     * On failure it takes the error path. On success the engine gets the main path, the template
     * path or null, and the background tag, and then the loading overlay is hidden.
     */
    private void onSaveFinished(Task<String> task) {
        if (task.isFaulted()) {
            onSaveError(task);
            return;
        }

        String path = task.getResult();
        if (editEngine != null) {
            editEngine.onSaveComplete(path, savedFile != null ? savedFile.getAbsolutePath() : null, backgroundTag);
        }

        onSaveDone();
    }

    private void onSaveDone() {
        hideLoading();
    }

    /**
     * Hides the loading overlay first so that isSaving is reset, then shows a retry toast if the
     * canvas exists. It logs save_error with the negated isTransparentBackground flag and with the
     * error's toString, or null when there is no error object.
     */
    private void onSaveError(Task<String> task) {
        hideLoading();

        if (editCanvasView != null) {
            ToastUtils.show(editCanvasView.getContext(),
                    editCanvasView.getContext().getString(R.string.save_error_try_again));
        }

        String errorInfo = null;
        if (task.getError() != null) {
            errorInfo = task.getError().toString();
        }

        EventTracker.logEvent("save_error", "TransparentBackground:" + Boolean
                .toString(!isTransparentBackground), errorInfo);
    }

    /**
     * The only place isSaving is cleared; both onSaveDone and onSaveError pass through here.
     */
    private void hideLoading() {
        loadingLayout.hide();
        isSaving = false;
    }

    @Override
    public OperationAnimationLayout getAnimationLayout() {
        return animationLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cutout_edit_board_ui;
    }

    @Override
    public void setPresenter(EditEngine engine) {
        editEngine = engine;
    }

    /**
     * Cases are checked in order. A visible loading overlay swallows the press. An active smart
     * crop finishes the page with 1. A visible crop view is released and the panel restored to
     * currentMode. An active submenu is closed through its presenter. It returns false when one of
     * these applies and true only when none does.
     */
    @Override
    public boolean onBackPressed() {

        if (loadingLayout != null && loadingLayout.getVisibility() == View.VISIBLE) {
            return false;
        }

        if (isSmartCropping && editEngine != null) {
            editEngine.onPageFinished(1);
            return false;
        }

        if (isCropVisible && smartCropView != null) {
            isCropVisible = false;
            smartCropView.releaseResources();
            restoreEditMode(false);
            operationPanel.selectTab(currentMode);
            return false;
        }

        if (activeMode != null) {
            // The presenter is cast to CutoutListener; when it is null the method falls through
            // and returns true.
            CutoutListener operation = (CutoutListener) activeMode.getPresenter();
            if (operation != null) {
                operation.close();
                return false;
            }
        }

        return true;
    }

    // Enables or disables dragging on the current asset tab.
    private void setStickerModeCancelable(boolean cancelable) {
        CutoutMenuItem currentOperation = operationPanel.getCurrentOperation();
        if (currentOperation instanceof AssetTab) {
            AssetTab assetsTab = (AssetTab) currentOperation;
            assetsTab.setDragEnabled(cancelable);
        }
    }

    /**
     * With refresh set, the tab for the new mode is selected. For mode 102 it also shows the guide
     * anchored at tab view 2 and selects the default asset tab. Undo and redo are refreshed in
     * every case.
     */
    @Override
    public void setCurrentMode(int newMode, boolean refresh) {
        currentMode = newMode;
        if (refresh) {
            operationPanel.selectTab(currentMode);
        }
        if (102 == currentMode) {
            CutoutGuideTips.showGuide(operationPanel.getTabView(2));
            CutoutMenuItem operation = operationPanel.getCurrentOperation();
            if (operation instanceof AssetTab) {
                AssetTab assetTab = (AssetTab) operation;
                assetTab.selectDefaultTab();
            }
        }

        refreshUndoRedo();
    }

    /**
     * Binds every view before registering listeners and building the panel, since
     * registerMessageHandlers and initOperations use operationHost and the layouts found here. The
     * save button reads as publish when an edit session exists and as save otherwise.
     */
    @Override
    public void initViews() {
        loadingLayout = (OperationLoadingLayout) rootView.findViewById(R
                .id.loading_layout);
        animationLayout = (OperationAnimationLayout) rootView.findViewById(R.id.sticker_animation_layout);
        topLayout = rootView.findViewById(R.id.top_layout);

        undoButton = (ImageView) rootView.findViewById(R.id.undo_button);
        undoButton.setOnClickListener(clickListener);

        redoButton = (ImageView) rootView.findViewById(R.id.redo_button);
        redoButton.setOnClickListener(clickListener);

        backButton = rootView.findViewById(R.id.back_button);
        backButton.setOnClickListener(clickListener);

        saveButton = (TextView) rootView.findViewById(R.id.save_button);
        saveButton.setOnClickListener(clickListener);

        if (editorSession != null) {
            saveButton.setText(R.string.square_moment_publish);
        } else {
            saveButton.setText(R.string.save);
        }

        editCanvasView = (CutOutEditCanvasView) rootView
                .findViewById(R.id.cut_edit_canvas_view);
        operationLayout = (FrameLayout) rootView
                .findViewById(R.id.operation_layout);
        submenuLayout = (FrameLayout) rootView
                .findViewById(R.id.operation_submenu_layout);
        guideView = (SmartCropGuideView) rootView.findViewById(R.id.smart_crop_guide_view);

        editCanvasView.setOnStickerOperationListener(stickerListener);
        editCanvasView.setBackgroundOperationListener(canvasListener);

        registerMessageHandlers();
        initOperations();
        registerLayoutListener();
    }

    /**
     * Created at construction, so the canvas listeners exist when initViews attaches them.
     */
    private CutOutEditCanvasView.IBackgroundOperationListener canvasListener = new BackgroundOperationListener(this);

    private StickerView.OnStickerOperationListener stickerListener = new StickerOperationListener(this);

    /**
     * Resets the background state to empty, so that a failed load leaves it empty. The
     * course-dialog source feeds stickerPath straight to the smart-crop callback with an empty
     * key, starts the guide and returns without loading bgPath. Otherwise a sticker path with the
     * flag off starts smart crop, and in every other case the current tab is reselected; the
     * background then loads asynchronously.
     */
    @Override
    public void initData(String bgPath, String bgTag, String stickerPath, boolean enableTextStickerAfterSmartCrop) {
        this.backgroundTag = bgTag;
        operationHost.getTabs().backgroundState = BackgroundState.empty();

        if (TextUtils.equals(fromSource, "from_source_course_dialog")) {
            editCanvasView.showTranslateBackground();
            isTransparentBackground = false;
            smartCropCallback.onResult(0, stickerPath, "", 0);

            smartCropCallback.close();
            guideView.setVisibility(View.VISIBLE);
            guideView.setEditCanvasView(editCanvasView);
            guideView.setCancelGuideListener(() -> {
                if (editEngine != null) {
                    editEngine.onPageFinished(0);
                }
            });
            // Step 1 enables dragging on the asset tab and step 2 disables it; other steps change
            // nothing.
            guideView.setStepChangedListener(step -> {
                switch (step) {
                    case 1:
                        setStickerModeCancelable(true);
                        break;
                    case 2:
                        setStickerModeCancelable(false);
                        break;
                }
            });
            guideView.start();
            return;
        }

        if (!TextUtils.isEmpty(stickerPath) && !enableTextStickerAfterSmartCrop) {
            startSmartCrop(stickerPath, EMPTY_TEXT, false, 0);
        } else {
            operationPanel.selectTab(currentMode);
        }

        // A null bitmap leaves the translate background in place. A loaded one becomes the
        // background, creates the default sticker editor and records the background path and tag.
        // The direct sticker add waits for this callback, so it happens after the background is
        // set.
        BitmapLoader.load(activity, bgPath, bitmap -> {
            if (bitmap == null) {
                editCanvasView.showTranslateBackground();
                isTransparentBackground = false;
            } else {
                editCanvasView.setBitmap(bitmap);
                isTransparentBackground = true;
                stickerMode = operationHost.createDefaultEditor();
                operationPanel.notifyOperationChanged(stickerMode);
            }

            if (isTransparentBackground) {
                operationHost.getTabs().backgroundState = BackgroundState
                        .fromPath(bgPath, bgTag);
            }
            if (enableTextStickerAfterSmartCrop && !TextUtils.isEmpty(stickerPath)) {
                addStickerFromPath(stickerPath);
            }
        });
    }

    /**
     * Builds a type-1 BrushEvent sticker in mode 1 and reserves its id before adding it to the
     * canvas. Only when StickerManager returns a controller does it record a StickerAction with
     * addAction and refresh undo and redo; edit mode is set from the pref either way.
     */
    private void addStickerFromPath(String path) {
            BrushEvent event = new BrushEvent();
            event.path = path;
            event.type = 1;

            BitmapSticker sticker = new BitmapSticker(rootView.getContext(), event);
            sticker.setMode(1);

            int id = operationHelper.nextIdForType(1);
            editCanvasView.addSticker(sticker);

            BaseOperationItemView stickerController = operationHelper.addSticker(operationPanel, sticker, id, null);
            if (stickerController != null) {
                StickerAction stickerAction = new StickerAction();
                stickerAction.set(sticker, stickerController.getLayer());

                operationHost.getTabs().addAction(stickerAction);
                refreshUndoRedo();
            }

            operationPanel.setEditMode(showStickerDotGuide);

    }


    /**
     * Thin wrapper that lets other classes restore the panel layout.
     */
    final void closeSubMenu(boolean obtainBitmap) {
        restoreEditMode(obtainBitmap);
    }

    /**
     * With enableMaskEditor set, the sticker also carries the name and is recorded as a kind-1
     * CutOutStateItem through addState, which applyState replays under case 102. Edit mode is set
     * before the controller is created. Without the flag it takes the addStickerFromPath route,
     * which records a plain StickerAction instead.
     */
    public void addSticker(String path, String name, boolean enableMaskEditor) {
        if (enableMaskEditor) {

            BrushEvent event = new BrushEvent();
            event.path = path;
            event.name = name;
            event.type = 1;

            BitmapSticker sticker = new BitmapSticker(rootView.getContext(), event);
            sticker.setMode(1);
            int id = operationHelper.nextIdForType(1);
            editCanvasView.addSticker(sticker);
            operationPanel.setEditMode(showStickerDotGuide);

            BaseOperationItemView controller =
                    operationHelper.addSticker(operationPanel, sticker, id, null);
            if (controller != null) {
                CutOutStateItem stateItem = CutOutStateItem.create(operationHost.getTabs(),
                        sticker, null, controller.getLayer(), 1);
                operationHost.getTabs().addState(stateItem);
                refreshUndoRedo();
            }
        } else {
            addStickerFromPath(path);
        }


    }

    /**
     * Pauses and clears activeMode so that lifecycle callbacks go back to the panel. It shows the
     * tools and the tab panel, hides and empties the submenu, re-enables the asset popup and turns
     * canvas zoom off. With obtainBitmap set, it also restores the canvas border and the saved
     * bottom margin.
     */
    private void restoreEditMode(boolean obtainBitmap) {
        if (activeMode != null) {
            activeMode.onPause();
            activeMode = null;
        }

        setToolsVisible(true);
        operationLayout.setVisibility(View.VISIBLE);
        submenuLayout.setVisibility(View.GONE);
        submenuLayout.removeAllViews();

        CutoutMenuItem operation = operationPanel.getCurrentOperation();
        if (operation instanceof AssetTab) {
            ((AssetTab) operation).setPopupEnabled(true);
        }
        refreshUndoRedo();

        editCanvasView.setZoomable(false);
        if (obtainBitmap) {
            editCanvasView.setBorder(true);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editCanvasView.getLayoutParams();
            layoutParams.bottomMargin = bottomMargin;
            editCanvasView.setLayoutParams(layoutParams);
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden buttons take no layout space.
     */
    final void setToolsVisible(boolean visible) {
        if (visible) {
            redoButton.setVisibility(View.VISIBLE);
            undoButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.VISIBLE);
        } else {
            redoButton.setVisibility(View.GONE);
            undoButton.setVisibility(View.GONE);
            backButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
        }

        // In cutout mode the back and save buttons stay hidden
        if (isCutoutMode) {
            backButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
        }
    }

    /**
     * A resource edit always creates a new text sticker. Otherwise the sticker tied to the
     * selected operation's layer is reused: it becomes type 4 with the given text info and bitmap,
     * is deselected and recorded as a kind-0 state. If no sticker is found, a new one is created.
     */
    @Override
    public void applyTextSticker(Bitmap text, CustomTextInfo info, boolean isResourceEdit) {
        if (isResourceEdit) {
            createTextSticker(text, info);
        } else {
            CutOutLayer layerTag = operationPanel.getSelectedOperation().getLayer();
            BitmapSticker sticker = operationHelper.findStickerByType(layerTag);
            if (sticker == null) {
                createTextSticker(text, info);
            } else {
                BrushEvent event = sticker.getBrushEvent();
                event.type = 4;
                event.textInfo = info.copy();

                sticker.setBitmap(text);

                editCanvasView.deselectSticker();
                CutOutStateItem stateItem = CutOutStateItem.create(operationHost.getTabs(),
                        sticker, null, layerTag, 0);
                operationHost.getTabs().addState(stateItem);
                refreshUndoRedo();
            }
        }
    }

    /**
     * Text stickers use type 4 and take their id from the type-4 counter. The history gets a
     * kind-1 state only when StickerManager returns a controller.
     */
    private void createTextSticker(Bitmap text, CustomTextInfo info) {
        BrushEvent event = new BrushEvent();
        event.type = 4;
        event.textInfo = info.copy();

        BitmapSticker sticker = new BitmapSticker(rootView.getContext(), event, text);
        sticker.setMode(1);

        int id = operationHelper.nextIdForType(4);
        editCanvasView.addSticker(sticker);

        BaseOperationItemView controller =
                operationHelper.addSticker(operationPanel, sticker, id, null);
        if (controller != null) {
            CutOutStateItem stateItem = CutOutStateItem.create(operationHost.getTabs(),
                    sticker, null, controller.getLayer(), 1);
            operationHost.getTabs().addState(stateItem);
            refreshUndoRedo();
        }
    }

    /**
     * Same guards as saveToGallery, except that the previous cameraFile and its media store entry
     * are deleted first, even when the storage check then aborts. It always renders with false,
     * watermarks the copy when isTransparentBackground is set, and returns the template path for
     * the upload screen.
     */
    private void saveForMission(long missionId) {

        if (!ClickUtils.canClick()) {
            return;
        }

        if (isSaving) {
            return;
        }

        if (cameraFile != null && cameraFile.isFile()) {
            FileUriUtils.deleteFile(cameraFile);
            PhotoBottomControl.deleteFileFromMediaStore(activity.getApplicationContext(), cameraFile);
        }

        if (FileUriUtils.getStorageState() == 2) {
            ToastUtils.show(rootView.getContext(), R.string.not_enough_storage);
            return;
        }

        isSaving = true;
        loadingLayout.setMessage(R.string.saving_photo);
        editCanvasView.endRunningAnimations();
        editCanvasView.post(() -> {

            Bitmap template = null;
            Bitmap bitmap;
            bitmap = editCanvasView.getRenderedBitmap(false);
            Bitmap temp = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            if (isTransparentBackground) {
                BitmapUtils.drawWatermark(temp, bitmap.getWidth(), bitmap
                        .getHeight(), 0, activity.getApplicationContext());
            }

            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            if (w > 0 && h > 0) {
                int max = 2048;
                if (w > max || h > max) {
                    int bitmapScaleWidth, bitmapScaleHeight;
                    if (w > h) {
                        bitmapScaleWidth = max;
                        bitmapScaleHeight = Math.max((int) (h * max * 1.0 / w + 0.5), 1);
                    } else {
                        bitmapScaleHeight = max;
                        bitmapScaleWidth = Math.max((int) (w * max * 1.0 / h + 0.5), 1);
                    }
                    template = Bitmap.createScaledBitmap(bitmap, bitmapScaleWidth, bitmapScaleHeight, true);
                    if (template != bitmap) {
                        bitmap.recycle();
                    }
                    // After scaling, bitmap points at the smaller template. When no scaling is
                    // needed, the full-size render is saved as the template.
                    bitmap = template;
                }
            }

            // Without a background bitmap, the watermark-free copy goes to cameraFile as PNG and
            // is inserted and scanned into the media store; the scaled or unscaled render is
            // written to savedFile.
            if (!isTransparentBackground) {
                Bitmap finalBitmap = bitmap;
                Task.callInBackground(() -> {
                    String path = FileUriUtils.createFilePath(rootView.getContext(), ".png");
                    BitmapUtils.saveBitmap(temp, path);
                    cameraFile = new File(path);
                    com.fennomex.camera.lite.utils.MediaUtils.insertImage(cameraFile, rootView
                            .getContext(), temp.getWidth(), temp.getHeight(), 0);

                    rootView.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                            .fromFile(cameraFile)));

                    String templatePath = FileUriUtils.createFilePath(rootView.getContext(), ".png");
                    savedFile = new File(templatePath);
                    BitmapUtils.saveBitmap(finalBitmap, templatePath);

                    return templatePath;
                }).continueWith(task -> {
                    onMissionSaveFinished(task, missionId);
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
            } else {
                Bitmap finalBitmap = bitmap;
                // With a background bitmap, both files are written through BitmapSaver, the
                // template with an argument of 80.
                Task.callInBackground(() -> {
                    String tempPath = new BitmapSaver(rootView.getContext(), null, null, temp, false).save();
                    cameraFile = new File(tempPath);
                    BitmapSaver templateSaver = new BitmapSaver(rootView.getContext(), null, null, finalBitmap, false);
                    String templatePath = templateSaver.save(80);

                    savedFile = new File(templatePath);
                    return templatePath;
                }).continueWith(task -> {
                    onMissionSaveFinished(task, missionId);
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
            }
        });
    }

    /**
     * On success it opens UploadMomentActivity with request code 1001, whose result
     * onActivityResult handles; on failure it shares the gallery save's error path.
     */
    private void onMissionSaveFinished(Task<String> task, long missionId) {
        if (task.isFaulted()) {
            onSaveError(task);
        } else {
            String filePath = task.getResult();
            UploadMomentActivity.start(activity, 1001,
                    filePath, missionId, null, 0, "cutout_edit_page");
            onSaveDone();
        }
    }

    /**
     * When the current operation's layer id is 101, the canvas's background delete button follows
     * isTransparentBackground. A type-101 state re-adds the sticker editor when a background is
     * present and removes it otherwise; a type-103 state only removes it. A current operation is
     * required.
     */
    private void onStateApplied(CutOutStateItem item) {

        CutoutMenuItem controller = operationPanel.getCurrentOperation();
        CutOutLayer layerTag = controller.getLayer();
        if (layerTag.id == 101) {
            editCanvasView.setBackgroundDeleteButton(isTransparentBackground);
        }

        switch (item.type) {
            case 101:
                if (isTransparentBackground) {
                    operationPanel.notifyOperationChanged(stickerMode);
                } else {
                    operationPanel.removeOperation(stickerMode);
                    resetSelection();
                }
                break;
            case 103:
                if (!isTransparentBackground) {
                    operationPanel.removeOperation(stickerMode);
                    resetSelection();
                }
                break;
        }
    }


    /**
     * bDo selects the do side of the record for redo and the undo side for undo. Type 101 swaps
     * the background, type 102 changes one sticker and type 103 swaps the background and replays
     * every sticker's action. Undo and redo are refreshed at the end, before any file-backed
     * background has finished loading.
     */
    private void applyState(CutOutStateItem stateItem, boolean bDo) {
        if (stateItem == null) {
            return;
        }
        switch (stateItem.type) {

            case 101:
                CutOutStateItem.BackgroundMode backMode = stateItem.backgroundMode;
                BackgroundState curState = bDo ? backMode.doState : backMode.undoState;
                // Three background forms: cleared goes to the translate background; fromFile loads
                // asynchronously and changes nothing if the load fails; anything else is drawn by
                // createBitmap and applied only when that returns a bitmap.
                if (curState.cleared) {
                    editCanvasView.showTranslateBackground();
                    operationHost.getTabs().backgroundState.clear();
                    backgroundTag = operationHost.getTabs().backgroundState.tag;
                    isTransparentBackground = false;
                    onStateApplied(stateItem);
                } else if (curState.fromFile) {
                    BitmapLoader.load(activity, curState.path, collage -> {
                        if (collage != null) {
                            isTransparentBackground = true;
                            editCanvasView.setBitmap(collage);
                            backgroundTag = curState.tag;
                            operationHost.getTabs().backgroundState.setPath(curState.path,
                                    curState.tag);
                            onStateApplied(stateItem);
                        }
                    });
                } else {
                    Bitmap colorBitmap = curState.createBitmap();
                    if (colorBitmap != null) {
                        isTransparentBackground = true;
                        editCanvasView.setBitmap(colorBitmap);
                        backgroundTag = curState.tag;
                        operationHost.getTabs().backgroundState.setBitmap(colorBitmap,
                                curState.tag);
                        onStateApplied(stateItem);
                    }
                }
                break;

            case 102:
                CutOutStateItem.StickerMode mark = stateItem.stickerMode;
                switch (mark.type) {
                    case 0:
                        // Kind 0 edits a sticker that already exists; the chosen action is pushed
                        // back into the tab history after it is applied.
                        StickerAction stage = bDo ? mark.doAction : mark.undoAction;
                        if (stage != null) {
                            BitmapSticker sticker = operationHelper.findStickerByType(stage.layer);
                            if (sticker != null) {
                                applyStickerAction(sticker, stage);
                                editCanvasView.deselectSticker();
                                operationHost.getTabs().addAction(stage);
                            }
                        }
                        break;
                    case 1:
                    case 2:
                        // Type 1 removes the sticker when done and adds it back when undone; type 2 the other way round
                        if (bDo == (mark.type == 1)) {
                            // The sticker is located through the undo action's layer and passed to
                            // the canvas's recordStickerAction; its editor is then removed from
                            // both the panel and StickerManager.
                            CutOutLayer layerTag = mark.undoAction.layer;
                            BitmapSticker addedSticker = operationHelper.findStickerByType(layerTag);
                            if (addedSticker != null) {
                                editCanvasView.recordStickerAction(addedSticker);
                                refreshStickerGuide();
                            }
                            OperationMenuController holder = operationHelper.findEditorByType(layerTag);
                            if (holder != null) {
                                operationPanel.removeOperation(holder);
                                operationHelper.removeEditor(holder);
                            }
                        } else {
                            StickerAction action = mark.undoAction;
                            CutOutLayer tag = action.layer;

                            // An action without a bitmap ends the method here, skipping the final
                            // undo and redo refresh.
                            if (action.getBitmap() == null) {
                                return;
                            }

                            // The sticker is rebuilt from the stored brush event and state, placed
                            // at the stored scale, and given back its old layer id. A type-1 event
                            // turns the edit-mode guide back on.
                            BitmapSticker sticker = new BitmapSticker(rootView.getContext(), mark.undoAction
                                    .brushEvent);

                            applyStickerAction(sticker, mark.undoAction);

                            editCanvasView.addStickerWithScale(sticker, mark.undoAction.scale);
                            operationHelper.addSticker(operationPanel, sticker, tag
                                    .id, null);
                            operationHost.getTabs().addAction(mark.undoAction);

                            if (mark.undoAction.brushEvent.type == 1) {
                                operationPanel.setEditMode(showStickerDotGuide);
                            }
                        }
                        break;
                }
                break;
            case 103:
                CutOutStateItem.AllMode markItem = stateItem.allMode;
                BackgroundState allState = bDo ? markItem.doState : markItem.undoState;
                if (allState.cleared) {
                    editCanvasView.showTranslateBackground();
                    operationHost.getTabs().backgroundState.clear();
                    backgroundTag = operationHost.getTabs().backgroundState.tag;
                    isTransparentBackground = false;
                    onStateApplied(stateItem);
                } else if (allState.fromFile) {
                    BitmapLoader.load(activity, allState.path, collage -> {
                        if (collage != null) {
                            isTransparentBackground = true;
                            editCanvasView.setBitmap(collage);
                            backgroundTag = allState.tag;
                            operationHost.getTabs().backgroundState.setPath(allState.path,
                                    allState.tag);
                            onStateApplied(stateItem);
                        }
                    });
                } else {
                    // Unlike case 101, onStateApplied runs here even when createBitmap returns
                    // null.
                    Bitmap colorBitmap = allState.createBitmap();
                    if (colorBitmap != null) {
                        isTransparentBackground = true;
                        editCanvasView.setBitmap(colorBitmap);
                        backgroundTag = allState.tag;
                        operationHost.getTabs().backgroundState.setBitmap(colorBitmap,
                                allState.tag);
                    }
                    onStateApplied(stateItem);
                }

                // Each sticker's recorded action is pushed to history even when its sticker is no
                // longer found; only the visual update is skipped.
                List<CutOutStateItem.StickerMode> markList = markItem.stickerModes;

                for (CutOutStateItem.StickerMode m : markList) {
                    StickerAction action = bDo ? m.doAction : m.undoAction;

                    BitmapSticker sticker = operationHelper.findStickerByType(action.layer);

                    if (sticker != null) {
                        applyStickerAction(sticker, action);
                    }

                    operationHost.getTabs().addAction(action);
                }
                editCanvasView.deselectSticker();
                break;
        }
        refreshUndoRedo();
    }

    /**
     * Copies bitmap, mode, alpha values and, when present, the matrix onto the sticker; a null
     * matrix keeps the current transform. Mode is set to 1 before action.mode. The text info is
     * replaced or cleared, and left alone when either event is null.
     */
    private void applyStickerAction(BitmapSticker sticker, StickerAction action) {
        sticker.setBitmap(action.getBitmap());
        sticker.setMode(1);
        sticker.setMode(action.mode);
        sticker.applyAlpha(action.appliedAlpha);
        sticker.setAlpha(action.alpha);
        if (action.matrix != null) {
            sticker.setMatrix(action.matrix);
        }

        BrushEvent event = sticker.getBrushEvent();
        if (event != null && action.brushEvent != null) {
            CustomTextInfo textInfo = action.brushEvent.textInfo;
            if (textInfo != null) {
                event.textInfo = textInfo.copy();
            } else {
                event.textInfo = null;
            }
        }


    }

    /**
     * The crop view is created once and reused. A mode below 1 counts as active smart cropping
     * tagged with fromSource; any other mode uses the cutout_import source. Tools and the tab
     * panel are hidden, the asset popup is disabled and isCropVisible is set so back press can
     * unwind it.
     */
    private void startSmartCrop(String path, String key, boolean fromSimpleCutout, int mode) {
        if (smartCropView == null) {
            smartCropView = new OperationUISmartCrop();
        }

        if (mode < 1) {
            isSmartCropping = true;
            smartCropView.setSourceId(fromSource);
        } else {
            isSmartCropping = false;
            smartCropView.setSourceId("cutout_import");
        }

        smartCropView.setCallback(smartCropCallback);
        setToolsVisible(false);
        submenuLayout.setVisibility(View.VISIBLE);
        operationLayout.setVisibility(View.GONE);

        View actionLayout = smartCropView.createView(LayoutInflater
                .from(rootView.getContext()));
        // A reused view may still be attached from an earlier call, and Android rejects adding a
        // child that already has a parent, so the old parent is emptied first.
        ViewParent parent = actionLayout.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeAllViews();
        }
        submenuLayout.removeAllViews();
        submenuLayout.addView(actionLayout);
        smartCropView.loadImage(path, key, fromSimpleCutout, mode);

        CutoutMenuItem currentOperation = operationPanel.getCurrentOperation();
        if (currentOperation instanceof AssetTab) {
            ((AssetTab) currentOperation).setPopupEnabled(false);
        }

        isCropVisible = true;
    }

    /**
     * Used by initData for the course-dialog flow as well as by startSmartCrop.
     */
    private CutoutCallback smartCropCallback = new SmartCropListener(this);

    /**
     * Defers work on the given view and menu item to ViewLayoutListener, which runs on the view's
     * next global layout.
     */
    private void runAfterLayout(final View view, CutoutMenuItem sticker) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(this, view, sticker));
    }

    /**
     * Request 1001 comes back from the upload screen and returns to mission details by finishing
     * this activity. Request 1003 deletes cameraFile and its media store entry. For every request
     * code, savedFile and its media store entry are deleted.
     */
    @Override
    public void onActivityResult(int requestCode) {
        super.onActivityResult(requestCode);
        if (requestCode == 1001) {
            MissionDetailActivity.startClearTop(activity);
            activity.finish();
        } else if (requestCode == 1003) {
            FileUriUtils.deleteFile(cameraFile);
            PhotoBottomControl.deleteFileFromMediaStore(activity.getApplicationContext(), cameraFile);
        }

        FileUriUtils.deleteFile(savedFile);
        PhotoBottomControl.deleteFileFromMediaStore(activity.getApplicationContext(), savedFile);
    }

    /**
     * Static bridges that let classes in this package reach the board's private methods through an
     * explicit board reference.
     */
    static void access$restoreEditMode(CutOutEditBoard board, boolean obtainBitmap) {
        board.restoreEditMode(obtainBitmap);
    }

    static void access$applyState(CutOutEditBoard board, CutOutStateItem stateItem, boolean bDo) {
        board.applyState(stateItem, bDo);
    }

    static void access$startSmartCrop(CutOutEditBoard board, String path, String key, boolean fromSimpleCutout, int mode) {
        board.startSmartCrop(path, key, fromSimpleCutout, mode);
    }

    static void access$runAfterLayout(CutOutEditBoard board, View view, CutoutMenuItem operation) {
        board.runAfterLayout(view, operation);
    }

    static void access$saveForMission(CutOutEditBoard board, long missionId) {
        board.saveForMission(missionId);
    }

}
