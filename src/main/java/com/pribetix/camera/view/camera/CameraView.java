package com.pribetix.camera.view.camera;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import capture.engine.core.CaptureEngine;
import capture.engine.core.PhotoProcessTask;
import capture.engine.core.SaveResultCallback;
import capture.engine.core.state.EffectState;

import com.pribetix.camera.view.focus.FocusListener;
import com.pribetix.camera.view.menu.MenuDataSource;
import com.pribetix.camera.view.menu.panel.item.MenuClickListener;
import com.pribetix.camera.view.render.FilterRenderer;
import com.fennomex.camera.lite.activites.CameraActivity;
import com.fennomex.camera.lite.ad.AdHelper;
import com.fennomex.camera.lite.ad.AdPolicy;
import com.fennomex.camera.lite.callback.CameraSurfaceListener;
import com.fennomex.camera.lite.callback.CaptureListener;
import com.fennomex.camera.lite.callback.FilterGroupChanger;
import com.fennomex.camera.lite.cloud.config.CameraConfigProvider;
import com.fennomex.camera.lite.config.CameraDefaults;
import com.fennomex.camera.lite.gl.CameraGLRenderer;
import com.fennomex.camera.lite.gl.GLImageRenderer;
import com.fennomex.camera.lite.model.AspectRatio;
import com.fennomex.camera.lite.model.CaptureInfo;
import com.fennomex.camera.lite.model.FocusManager;
import com.fennomex.camera.lite.model.Size;
import com.fennomex.camera.lite.model.camera.CameraOpenException;
import com.fennomex.camera.lite.model.camera.CameraSettings;
import com.fennomex.camera.lite.model.camera.CameraSettingsAccessor;
import com.fennomex.camera.lite.model.camera.CameraUnavailableException;
import com.fennomex.camera.lite.model.camera.CameraWrapper;
import com.fennomex.camera.lite.model.crop.CropType;
import com.fennomex.camera.lite.model.filter.helper.Filter;
import com.fennomex.camera.lite.model.filter.helper.FilterCatalog;
import com.fennomex.camera.lite.model.gpu.filter.ImageFilterGroup;
import com.fennomex.camera.lite.pip.model.PipItem;
import com.fennomex.camera.lite.poster.model.PosterModel;
import com.fennomex.camera.lite.poster.view.PosterScrollView;
import com.fennomex.camera.lite.save.PhotoSaveHandler;
import com.fennomex.camera.lite.save.PhotoSaver;
import com.fennomex.camera.lite.stats.CameraOpenStats;
import com.fennomex.camera.lite.stats.StatsLogger;
import com.fennomex.camera.lite.utils.AppFlags;
import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.camera.lite.utils.AppUtils;
import com.fennomex.camera.lite.utils.CameraUtils;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.utils.DrawableUtils;
import com.fennomex.camera.lite.utils.SessionTimer;
import com.fennomex.camera.lite.utils.TimeLogger;
import com.fennomex.camera.lite.views.camerapreview.CameraPreviewUtils;
import com.fennomex.camera.lite.views.camerapreview.CameraRenderer;
import com.fennomex.camera.lite.views.camerapreview.GLView;
import com.fennomex.camera.lite.views.camerapreview.ZoomRenderer;
import com.fennomex.camera.lite.views.focus.FocusResultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Every gesture, surface, save, capture, filter, focus and menu callback arrives on this one view,
 * so all of them share the camera state fields below rather than keeping state of their own.
 */
public class CameraView extends FrameLayout implements TouchGestureDetector.Listener, CameraSurfaceListener,
        PhotoSaver.Listener, CaptureListener, FilterRenderer.Listener,
        FocusListener, FocusManager.Listener, MenuClickListener {
    // Zoom values without camera parameters are zoom ratios scaled by this base
    private static int zoomRatioBase = 100;
    /**
     * The four sizes are chosen together in calculateSizes from the current cropType; pictureSize
     * stays null until then, and takePicture does nothing while it is null.
     */
    private Size previewSize;
    private Size pictureSize;
    private Size displaySize;
    private Size surfaceSize;
    /**
     * Set by setup; setFilter, refreshFilter, setPoster, toggleRendererEffect and
     * getSelectedFilter call it without a null check, so setup has to run before any of them.
     */
    private Listener uiListener;
    /**
     * Read when a photo is taken: passed to the GL renderer in takePicture and tested in
     * JpegPictureCallback to pick the PhotoProcessTask branch.
     */
    private boolean useCustomSave;
    /**
     * Created in initGestureHandler with this view as its listener; dispatchTouchEvent feeds it
     * every touch while previewing.
     */
    private TouchGestureDetector touchGestureDetector;
    /**
     * External listener that receives tap, swipe, scroll, scale and intercept events forwarded
     * from this view, but only while a camera is open, the view is not paused and cameraState is
     * 3.
     */
    private TouchGestureDetector.Listener gestureListener;
    /**
     * Null whenever no camera is open; it is written both by CameraStartUpThread and by
     * main-thread code such as openCamera and releaseCamera.
     */
    CameraWrapper.CameraProxy cameraProxy;
    /**
     * Bound by ButterKnife in initView and handed to the FocusManager created in initFocusManager.
     */
    @BindView(com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.focus_ring)
    FocusResultHandler focusRing;
    private MenuDataSource menuManager;
    /**
     * Kept only so that the hardware capture path can give it to the PhotoSaveHandler.
     */
    private PipItem pipItem;
    @BindView(com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.cameraRenderer)
    CameraRenderer mCameraRenderer;
    @BindView(com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.filterRenderer)
    FilterRenderer mFilterRenderer;
    @BindView(com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.gl_surface_view)
    GLView mGLView;
    @BindView(com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.zoomRenderer)
    ZoomRenderer mZoomRenderer;
    private CropType cropType;
    /**
     * Both cropType and activeCropType start from CameraDefaults.cropType. cropType drives preview
     * sizing and is mapped from 1:1 to 4:3 in several places, while activeCropType holds the crop
     * that was last requested for display.
     */
    private CropType activeCropType = cropType = CameraDefaults.cropType;
    /**
     * Null when the proxy has no legacy parameters. Many methods branch on it, calling setters on
     * this object and then applyParameters when it exists, and calling the proxy's own setters
     * when it does not.
     */
    private Camera.Parameters cameraParameters = null;
    private List<Size> previewSizes = null;
    private List<Size> pictureSizes = null;
    private FocusManager focusManager = null;
    private CaptureInfo captureInfo = null;
    private SurfaceTexture surfaceTexture = null;
    CameraGLRenderer glRenderer = null;
    /**
     * Built in updateTouchMatrix when the surface size changes; calculateTapArea maps through it,
     * so legacy tap focus needs a surface-size callback to have arrived first.
     */
    private Matrix touchMatrix = null;
    /**
     * Set true in onStartPreview and cleared by openCamera, resumePreview and closeCamera; zoom
     * and capture need it, and message 77 only acts while it is false.
     */
    private boolean previewStarted = false;
    // -1 closed, 2 capturing, 3 previewing, 4 switching camera, 7 changing crop
    volatile int cameraState = -1;
    private SessionTimer sessionTimer = null;
    /**
     * Typed as Object and created only when AppFlags.supportsFocusMove is set;
     * setAutoFocusCallback casts it back only under the same flag, so the cast never sees null.
     */
    private final Object autoFocusMoveCallback = AppFlags.supportsFocusMove ? new AutoFocusMoveCallback() : null;
    private final Camera.AutoFocusCallback autoFocusCallback = new AutoFocusCallback();
    /**
     * Created with no looper argument, so it handles messages on the thread that constructs the
     * view. Worker-thread code uses it to hand work back to that thread.
     */
    final Handler mainHandler = new MainHandler();
    /**
     * Set when a start-up begins and cleared only by stopStartUpThread or by message 77 after a
     * failed open. While it is set, onSurfaceTextureAvailable and resumePreview start no second
     * thread.
     */
    private CameraStartUpThread startUpThread = null;
    private final CameraSettings cameraSettings = new CameraSettings();
    /**
     * Starts true; resumeCamera clears it and pausePreview sets it. openCamera, onStartPreview,
     * focus calls and gestures do nothing while it is true.
     */
    private boolean isPaused = true;
    /**
     * Compared with cropType in updateCropType; restoreCropType resets it when the saved crop is
     * not supported.
     */
    private CropType selectedCropType = CameraDefaults.cropType;
    private boolean previousActiveCamera = false;
    /**
     * Computed in applyRotation and used to build the touch-to-camera matrix.
     */
    private int displayOrientation = 0;
    /**
     * True selects the front camera: it is passed as the front flag to CameraUtils.getCameraId,
     * and it mirrors the touch matrix and the captured photo.
     */
    private boolean activeCamera = false;
    /**
     * The crop passed to captures and written by saveState, which calls toString on it, so it must
     * be set before saveState runs; resumePreview derives cropType and activeCropType from it.
     */
    CropType currentCropType = null;
    Activity activity = null;
    /**
     * Stays -1 until setOrientation is called; takePicture turns -1 into 0 before computing
     * rotations.
     */
    private int mainOrientation = -1;
    /**
     * setIsNOMOModel(true) forces it to 5, setPIPSelected only acts when it is 2, and the hardware
     * save path hides the preview for 2, 3 and 4.
     */
    private int fromType = -1;
    private boolean isRotated90 = false;
    /**
     * Cleared before each preview start in startPreviewSession; it is package-visible so code
     * outside this class can set it.
     */
    boolean previewFrameReceived = false;
    private boolean supportSwipe = true;
    boolean isNomoModel = false;
    /**
     * The shutter and preview callbacks are each built once and reused for every camera that gets
     * opened.
     */
    private final Camera.ShutterCallback shutterCallback = new CameraShutterCallback(this);
    private final Camera.PreviewCallback previewCallback = new CameraPreviewCallback(this);

    /**
     * The order matters: initView inflates and binds mGLView before initGLRenderer hands it to the
     * renderer, and the gesture detector comes last.
     */
    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initGLRenderer();
        initGestureHandler();
    }

    /**
     * The renderer is created only once and then reused; the GL view gets this listener and the
     * renderer every time this runs.
     */
    private void initGLRenderer() {
        if (glRenderer == null) {
            glRenderer = new CameraGLRenderer(mGLView, this, this, getContext());
            glRenderer.setScaleType(GLImageRenderer.ScaleType.CENTER_CROP);
        }
        mGLView.setListener(this);
        mGLView.setGLRenderer(glRenderer);
    }

    private void initView() {
        FrameLayout.inflate(getContext(), com.ImageCutter.PhotoEditor.CutPastePhoto.R.layout.camera_view_layout, this);
        ButterKnife.bind(this);
        mCameraRenderer.setBlackPaintColor(com.ImageCutter.PhotoEditor.CutPastePhoto.R.color.white);
        mCameraRenderer.setCameraDrawable(DrawableUtils.tint(getResources()
                .getDrawable(com.ImageCutter.PhotoEditor.CutPastePhoto.R.drawable.photo_camera),
                getResources().getColor(com.ImageCutter.PhotoEditor.CutPastePhoto.R.color.credit_black_70)));
    }

    /**
     * Does nothing without an open camera. It derives the display orientation from the window
     * rotation and the configuration, then recomputes sizes, which stops any running preview, and
     * starts a new preview session. It can run on CameraStartUpThread, directly from openCamera,
     * or later through ApplyRotationRunnable.
     */
    final void applyRotation() {
        if (cameraProxy != null) {
            displayOrientation = CameraUtils.getDisplayOrientation(CameraUtils.getDisplayRotation(((WindowManager) getContext()
                    .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation(), getResources().getConfiguration()));
            cameraProxy.setRotation(displayOrientation);
            calculateSizes();
            startPreviewSession();
        }
    }

    /**
     * Uses the activity's main looper, so setup must already have stored the activity; only
     * CameraStartUpThread calls this, and only while focusManager is still null.
     */
    private void initFocusManager() {
        focusManager = new FocusManager(activity.getMainLooper(), focusRing, this, false);
    }

    /**
     * With legacy parameters the slider works in zoom steps and shows the ratio of each step.
     * Without them the slider works in ratio times zoomRatioBase: a maximum ratio of 4.5 is cast
     * to 4, giving a slider maximum of 400 and a start of 100, which is 1.0x.
     */
    private void setupZoom() {
        CameraWrapper.CameraProxy cameraProxy = this.cameraProxy;
        if (cameraProxy == null) {
            return;
        }
        Camera.Parameters parameters = cameraParameters;
        if (parameters != null) {
            if (!parameters.isZoomSupported()) {
                return;
            }
            // getZoomRatios is indexed by zoom step, so the value shown for step zoom is
            // zoomRatios.get(zoom).
            List<Integer> zoomRatios = cameraParameters.getZoomRatios();
            int maxZoom = cameraParameters.getMaxZoom();
            int zoom = cameraParameters.getZoom();
            ZoomRenderer mZoomRenderer = this.mZoomRenderer;
            if (mZoomRenderer != null) {
                mZoomRenderer.setZoomMax(maxZoom);
                this.mZoomRenderer.setZoom(zoom);
                this.mZoomRenderer.setZoomValue(zoomRatios.get(zoom).intValue());
                this.mZoomRenderer.setOnZoomChangeListener(new ZoomChangeListener());
            }
        } else {
            // The cast truncates, so a fractional maximum ratio loses its fraction before it is
            // scaled by zoomRatioBase.
            int maxZoomRatio = (int) cameraProxy.getMaxZoomRatio();
            int base = zoomRatioBase;
            ZoomRenderer mZoomRenderer = this.mZoomRenderer;
            if (mZoomRenderer != null) {
                mZoomRenderer.setZoomMax(maxZoomRatio * base);
                this.mZoomRenderer.setZoom(zoomRatioBase);
                this.mZoomRenderer.setZoomValue(zoomRatioBase);
                this.mZoomRenderer.setOnZoomChangeListener(new ZoomChangeListener());
            }
        }
    }

    /**
     * Runs on the main thread from message 2 after startPreviewSession; if the view was paused in
     * between, the state stays where it was and the preview is not marked started.
     */
    private void onStartPreview() {
        if (isPaused) {
            return;
        }
        previewStarted = true;
        cameraState = 3;
        // With the front camera active, performCameraAction takes its toggleRendererEffect branch,
        // which acts because cameraState was just set to 3.
        if (activeCamera) {
            performCameraAction();
        }
        // The front camera forces flash mode 1; the back camera restores the menu's flash mode,
        // and nothing is applied when no menu has been set.
        if (activeCamera) {
            setFlashMode(1);
        } else {
            MenuDataSource menuManager = this.menuManager;
            if (menuManager != null) {
                setFlashMode(menuManager.getFlashMode());
            }
        }
        // The saved HDR mode is applied to each newly started preview.
        onHdrModeSelected(AppPreferences.getInstance().getHdrMode());
        CameraGLRenderer renderer = glRenderer;
        if (renderer != null) {
            renderer.onCameraStarted();
        }
        // The preview shows: the bars settle to the crop and the cover over the preview fades out.
        mCameraRenderer.setCropType(activeCropType);
        // The flag is read separately for the front and back cameras and passed on only when the
        // host is a CameraActivity.
        boolean cameraFlag = activeCamera ? AppPreferences.getInstance().getFrontCameraFlag()
                : AppPreferences.getInstance().getBackCameraFlag();
        Activity activity = this.activity;
        if (activity != null && activity instanceof CameraActivity) {
            ((CameraActivity) activity).setCameraFlag(cameraFlag);
        }
    }

    /**
     * Handles three cases. When both the crop and the camera differ, it stores the crop, flips the
     * camera and starts a switch, so the reopen applies the new crop. When only the crop differs,
     * it stores the crop and animates it with switchCropType. When only the camera differs, it
     * flips the camera and starts a switch. Selecting 1:1 sets cropType to 4:3.
     */
    private void updateCropType() {
        boolean isFrontCamera = activeCamera;
        if (cropType != this.selectedCropType && previousActiveCamera != isFrontCamera) {
            AppPreferences.getInstance().setCropType(this.selectedCropType);
            AppPreferences.getInstance().setFrontCamera(previousActiveCamera);
            CropType selectedCropType = this.selectedCropType;
            currentCropType = selectedCropType;
            // XOR with true flips the camera; enterSwitchState then acts only if cameraState is 3.
            activeCamera ^= true;
            activeCropType = selectedCropType;
            cropType = selectedCropType == CropType.CROP_TYPE_1_1 ? CropType.CROP_TYPE_4_3 : selectedCropType;
            enterSwitchState();
        } else if (cropType != this.selectedCropType) {
            // Crop-only case: switchCropType compares against activeCropType, not cropType, so
            // assigning cropType here does not stop the animation.
            AppPreferences.getInstance().setCropType(this.selectedCropType);
            CropType selectedCropType = this.selectedCropType;
            currentCropType = selectedCropType;
            cropType = selectedCropType == CropType.CROP_TYPE_1_1 ? CropType.CROP_TYPE_4_3 : selectedCropType;
            switchCropType(this.selectedCropType);
        } else if (previousActiveCamera != isFrontCamera) {
            // Camera-only case: the crop fields stay untouched.
            activeCamera ^= true;
            AppPreferences.getInstance().setFrontCamera(previousActiveCamera);
            enterSwitchState();
        }
    }

    /**
     * Logs nothing until both sizes are known. Logging also needs the remote size-log setting and
     * the sampling check in CameraPreviewUtils to pass together.
     */
    private void logCameraSizes() {
        if (previewSize != null && pictureSize != null) {
            boolean logEnabled = CameraConfigProvider.getInstance(activity).isSizeLogEnabled();
            boolean sampled = CameraPreviewUtils.shouldLogSizes();
            if (logEnabled && sampled) {
                Bundle bundle = new Bundle();
                bundle.putInt("picture_width_l", pictureSize.getWidth());
                bundle.putInt("picture_height_l", pictureSize.getHeight());
                bundle.putInt("preview_width_l", previewSize.getWidth());
                bundle.putInt("preview_height_l", previewSize.getHeight());
                String model = Build.MODEL;
                String brand = Build.BRAND;
                // A null Build.MODEL or Build.BRAND is stored as an empty string, so the bundle
                // never holds null.
                String brandValue = brand == null ? "" : brand;
                bundle.putString("device_model_s", model == null ? "" : model);
                bundle.putString("device_brand_s", brandValue);
                StatsLogger.log(67274101, bundle);
            }
        }
    }

    /**
     * Configuration orientation 2 is landscape, where the crop ratio is used as it is; in portrait
     * each view gets the inverse, so 4:3 becomes 3:4. All five surfaces get the same ratio so
     * their overlays line up, and focusManager must already exist.
     */
    final void updateAspectRatio() {
        int orientation = getResources().getConfiguration().orientation;
        AspectRatio ratio = CropType.getAspectRatio(cropType);
        if (orientation == 2) {
            mGLView.setAspectRatio(ratio);
            mFilterRenderer.setAspectRatio(ratio);
            mZoomRenderer.setAspectRatio(ratio);
            focusManager.setAspectRatio(ratio);
            mCameraRenderer.setAspectRatio(ratio);
        } else {
            mGLView.setAspectRatio(ratio.inverse());
            mFilterRenderer.setAspectRatio(ratio.inverse());
            mZoomRenderer.setAspectRatio(ratio.inverse());
            focusManager.setAspectRatio(ratio.inverse());
            mCameraRenderer.setAspectRatio(ratio.inverse());
        }
    }

    /**
     * Needs legacy parameters and focus-move support. In continuous-picture mode it registers the
     * move callback; in auto mode it starts one autofocus pass; in any other mode it does nothing.
     */
    private void setAutoFocusCallback() {
        Camera.Parameters parameters = cameraParameters;
        if (parameters != null && AppFlags.supportsFocusMove) {
            if (parameters.getFocusMode().equals("continuous-picture")) {
                cameraProxy.setAutoFocusMoveCallback((Camera.AutoFocusMoveCallback) autoFocusMoveCallback);
            } else if (cameraParameters.getFocusMode().equals("auto")) {
                cameraProxy.autoFocus(autoFocusCallback);
            }
            return;
        }
    }

    /**
     * Without legacy parameters the sizes go through the proxy's own setters. With them, the sizes
     * are written into the parameters and applied together in one applyParameters call with mode
     * 2.
     */
    private void applyPreviewSize() {
        logCameraSizes();
        Camera.Parameters parameters = cameraParameters;
        if (parameters == null) {
            cameraProxy.setPreviewSize(previewSize);
            cameraProxy.setPictureSize(pictureSize);
            return;
        }
        Size preview = previewSize;
        if (preview != null) {
            parameters.setPreviewSize(preview.getWidth(), previewSize.getHeight());
        }
        Size picture = pictureSize;
        if (picture != null) {
            cameraParameters.setPictureSize(picture.getWidth(), pictureSize.getHeight());
        }
        cameraProxy.applyParameters(cameraParameters, 2);
    }

    /**
     * When the opened camera does not support the saved crop, every crop field, the default and
     * the stored preference fall back to the first supported crop. A null or empty list leaves the
     * crop as it is.
     */
    private void restoreCropType() {
        List<CropType> cropTypes = CameraSettingsAccessor.getInstance().getSupportedCropTypes();
        if (cropTypes != null && cropTypes.size() > 0 && !cropTypes.contains(cropType)) {
            cropType = cropTypes.get(0);
            activeCropType = cropTypes.get(0);
            selectedCropType = cropTypes.get(0);
            CameraDefaults.cropType = cropTypes.get(0);
            AppPreferences.getInstance().setCropType(cropType);
            currentCropType = cropType;
        }
    }

    /**
     * Posts PreviewStartedRunnable 300 ms later on this view's message queue.
     */
    private void postRestartDelayed() {
        postDelayed(new PreviewStartedRunnable(this), 300L);
    }

    /**
     * The settings and texture must be on the proxy before sizes are applied and the preview
     * starts. The focus manager learns the camera only after startPreview, and message 2 hands the
     * rest to onStartPreview on the main thread. The focusManager and surfaceTexture must be set
     * before this runs.
     */
    final void startPreviewSession() {
        cameraProxy.setCameraSettings(cameraSettings);
        cameraProxy.setPreviewTexture(surfaceTexture);
        applyPreviewSize();
        cameraProxy.setPreviewCallback(previewCallback);
        // Cleared before startPreview so that only frames from this session can set it again.
        previewFrameReceived = false;
        cameraProxy.startPreview();
        focusManager.setCamera(cameraParameters, cameraProxy);
        focusManager.onPreviewStarted();
        setAutoFocusCallback();
        setupZoom();
        // Posted rather than run directly, because this method can run on CameraStartUpThread.
        mainHandler.sendEmptyMessage(2);
    }

    /**
     * Stops the preview and autofocus first, because sizes must not change under a running
     * preview. It then picks a picture size matching the crop ratio from the supported lists and
     * derives the preview, surface and display sizes from the screen size and that ratio. The
     * display size also goes to the GL renderer.
     */
    final void calculateSizes() {
        // releaseComposition leaves cameraState at -1; it returns to 3 only after the next
        // onStartPreview or restartPreview.
        releaseComposition();
        focusManager.onPreviewStopped();
        cameraProxy.cancelAutoFocus();
        previewSizes = cameraProxy.getSupportedPreviewSizes();
        pictureSizes = cameraProxy.getSupportedPictureSizes();
        pictureSize = CameraUtils.getOptimalPictureSize(previewSizes, pictureSizes, CropType.getAspectRatio(cropType));
        // The crop ratio as width over height, for example 16:9 gives about 1.78 and 4:3 about
        // 1.33.
        float ratio = (float) CropType.getAspectRatio(cropType).getX() / CropType.getAspectRatio(cropType).getY();
        Size screenSize = new Size(AppUtils.getScreenSize().x, AppUtils.getScreenSize().y);
        double aspectRatio = ratio;
        previewSize = CameraUtils.getOptimalPreviewSize(screenSize, aspectRatio);
        surfaceSize = CameraUtils.getSurfaceSize(screenSize, aspectRatio);
        // The display size uses the same call and inputs as the preview size, so the two come out
        // equal.
        displaySize = CameraUtils.getOptimalPreviewSize(screenSize, aspectRatio);
        cameraProxy.setSurfaceSize(surfaceSize);
        cameraProxy.setDisplaySize(displaySize);
        CameraGLRenderer renderer = glRenderer;
        if (renderer != null) {
            renderer.setDisplaySize(displaySize);
        }
    }

    /**
     * Used after a hardware capture, either directly or through message 8. It starts the existing
     * preview again without re-running startPreviewSession, so sizes and callbacks stay as they
     * were.
     */
    private void restartPreview() {
        focusManager.resetFocus();
        cameraProxy.startPreview();
        focusManager.onPreviewStarted();
        cameraState = 3;
    }

    private void releaseComposition() {
        // The preview is stopped only when the camera is in some state other than closed;
        // cameraState is set to -1 either way.
        if (cameraProxy != null && cameraState != -1) {
            cameraProxy.setPreviewCallback((Camera.PreviewCallback) null);
            cameraProxy.stopPreview();
        }
        cameraState = -1;
        FocusManager focusManager = this.focusManager;
        if (focusManager != null) {
            focusManager.onPreviewStopped();
        }
    }

    /**
     * requestStop sets the flag and interrupts the thread; join then waits until run returns, so
     * the camera fields are settled before closeCamera releases them.
     */
    private void stopStartUpThread() {
        try {
            if (startUpThread != null) {
                startUpThread.requestStop();
                startUpThread.join();
                startUpThread = null;
                // Setting 3 makes the checks in closeCamera and releaseComposition that follow see
                // an active camera, so they cancel autofocus and stop the preview that the thread
                // may have started.
                cameraState = 3;
            }
        } catch (InterruptedException e) {
        }
    }

    /**
     * Maps 1, 2 and 3 to 1:1, 4:3 and 16:9 and stores the choice; any other value passes null on
     * without storing anything.
     */
    private void setAspectRatio(int ratioType) {
        CropType selectedType;
        switch (ratioType) {
            case 1:
                AppPreferences.getInstance().setCropType(CropType.CROP_TYPE_1_1);
                selectedType = CropType.CROP_TYPE_1_1;
                break;
            case 2:
                AppPreferences.getInstance().setCropType(CropType.CROP_TYPE_4_3);
                selectedType = CropType.CROP_TYPE_4_3;
                break;
            case 3:
                AppPreferences.getInstance().setCropType(CropType.CROP_TYPE_16_9);
                selectedType = CropType.CROP_TYPE_16_9;
                break;
            default:
                selectedType = null;
                break;
        }
        setActiveCropType(selectedType);
        switchCropType(selectedType);
    }

    /**
     * super is never called, so child views receive no touches through normal dispatch. Events
     * reach the gesture detector only with an open camera, no pause and cameraState 3; otherwise
     * the event is reported as unhandled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (cameraProxy != null && !isPaused && cameraState == 3) {
            return touchGestureDetector.handleTouch(event);
        }
        return false;
    }

    public boolean getActiveCamera() {
        return activeCamera;
    }

    public boolean getAnyFilterApplied() {
        CameraGLRenderer renderer = glRenderer;
        if (renderer == null) {
            return false;
        }
        return renderer.hasFilterApplied();
    }

    public Camera.Parameters getCameraParameters() {
        return cameraParameters;
    }

    public CameraRenderer getCameraRenderer() {
        return mCameraRenderer;
    }

    public int getCameraState() {
        return cameraState;
    }

    public FilterRenderer getFilterRender() {
        return mFilterRenderer;
    }

    /**
     * Prefers the cached legacy parameters, then parameters fetched from the proxy, then the
     * proxy's own flash mode; returns null without a camera.
     */
    public String getFlashMode() {
        Camera.Parameters parameters = cameraParameters;
        if (parameters != null) {
            return parameters.getFlashMode();
        }
        CameraWrapper.CameraProxy cameraProxy = this.cameraProxy;
        if (cameraProxy != null) {
            if (cameraProxy.getParameters() != null) {
                return this.cameraProxy.getParameters().getFlashMode();
            }
            return this.cameraProxy.getFlashMode();
        }
        return null;
    }

    public ImageFilterGroup getImageFilterGroup() {
        return glRenderer.getImageFilterGroup();
    }

    /**
     * Returns null when no camera is open.
     */
    public Bundle getPhotoTakeEventData() {
        CameraWrapper.CameraProxy cameraProxy = this.cameraProxy;
        return cameraProxy != null ? cameraProxy.getPhotoTakeEventData() : null;
    }

    public CropType getSelectedCrop() {
        return currentCropType;
    }

    /**
     * Needs uiListener to be set.
     */
    public Filter getSelectedFilter() {
        return uiListener.getCurrentFilter();
    }

    public PosterModel getSelectedPoster() {
        Listener listener = uiListener;
        return listener != null ? listener.getPoster() : null;
    }

    public ZoomRenderer getZoomRender() {
        return mZoomRenderer;
    }

    public void setActiveCamera(boolean activeCamera) {
        this.activeCamera = activeCamera;
    }

    public void setActiveCropType(CropType type) {
        currentCropType = type;
    }

    public void setBrightness(float brightness) {
        CameraGLRenderer renderer = glRenderer;
        if (renderer != null) {
            renderer.setBrightness(brightness);
        }
    }

    /**
     * -90 and 90 set the flag and 0 clears it; any other value, such as 180, leaves the previous
     * value.
     */
    public void setCurrentRotation(int rotation) {
        if (rotation != -90) {
            if (rotation != 0) {
                if (rotation == 90) {
                    isRotated90 = true;
                }
            } else {
                isRotated90 = false;
            }
        } else {
            isRotated90 = true;
        }
    }

    /**
     * Ignored unless previewing; the listener is told about the update even when there is no
     * renderer.
     */
    public void setFilter(Filter filter) {
        if (cameraState != 3) {
            return;
        }
        CameraGLRenderer renderer = glRenderer;
        if (renderer != null) {
            renderer.setFilter(filter);
        }
        uiListener.onFilterUpdated();
    }

    public void setFilterRendererLastClickedList(int listClicked) {
        mFilterRenderer.setLastListClicked(listClicked);
    }

    /**
     * Applies the mode through the parameters when they exist and through the proxy when they do
     * not. The preference is stored only when a camera is open.
     */
    public void setFlashMode(int mode) {
        CameraWrapper.CameraProxy cameraProxy = this.cameraProxy;
        if (cameraProxy != null) {
            Camera.Parameters parameters = cameraParameters;
            if (parameters != null) {
                cameraProxy.applyFlashMode(parameters, mode);
            } else {
                cameraProxy.setFlashMode(mode);
            }
            AppPreferences.getInstance().setFlashMode(mode);
        }
    }

    public void setFromType(int type) {
        fromType = type;
    }

    public void setIconOrientation(int rotation) {
        if (mFilterRenderer != null) {
            mFilterRenderer.setCurrentRotation(rotation);
        }
        setCurrentRotation(rotation);
    }

    /**
     * Passing true forces fromType to 5; passing false leaves fromType alone. The flag reaches
     * whichever bound views exist.
     */
    public void setIsNOMOModel(boolean isNomoModel) {
        this.isNomoModel = isNomoModel;
        if (isNomoModel) {
            fromType = 5;
        }
        if (mGLView != null) {
            mGLView.setIsNOMOModel(isNomoModel);
        }
        if (mCameraRenderer != null) {
            mCameraRenderer.setIsNOMOModel(isNomoModel);
        }
        if (mFilterRenderer != null) {
            mFilterRenderer.setIsNOMOModel(isNomoModel);
        }
    }

    public void setListener(TouchGestureDetector.Listener listener) {
        gestureListener = listener;
    }

    /**
     * Also registers this view as the menu's click listener, so menu callbacks arrive here.
     */
    public void setMenuFunctioinManager(MenuDataSource manager) {
        this.menuManager = manager;
        manager.setMenuClickListener(this);
    }

    /**
     * The previous mainOrientation goes in as the second argument, so the rounding can depend on
     * the last value.
     */
    public void setOrientation(int orientation) {
        mainOrientation = AppUtils.roundOrientation(orientation, mainOrientation);
    }

    /**
     * Only acts when fromType is 2. A non-null item goes to the GL renderer, while null restores
     * the crop and camera choice through updateCropType.
     */
    public void setPIPSelected(PipItem pipItem) {
        if (fromType == 2) {
            if (pipItem != null) {
                this.pipItem = pipItem;
                glRenderer.setPipItem(getContext(), pipItem);
            } else {
                updateCropType();
            }
        }
    }

    /**
     * An empty poster first restores the crop and camera through updateCropType. The menu's front
     * or back state is then enabled only when a poster is set. Needs uiListener to be set.
     */
    public void setPoster(PosterModel poster) {
        if (poster.isEmptyPoster()) {
            updateCropType();
        }
        CameraGLRenderer renderer = glRenderer;
        if (renderer != null) {
            renderer.setPoster(poster);
        }
        if (activeCamera) {
            onCameraToggled(!poster.isEmptyPoster());
        } else {
            setTakePhotoEnabled(!poster.isEmptyPoster());
        }
        uiListener.onFilterUpdated();
    }

    /**
     * glRenderer must be non-null here, as it is after construction.
     */
    public void setSupportSwipe(boolean supportSwipe) {
        this.supportSwipe = supportSwipe;
        mFilterRenderer.setSupportSwipe(supportSwipe);
        glRenderer.setSupportSwipe(supportSwipe);
    }

    /**
     * Runs only with an open camera: listeners are detached, the settings accessor is told, the
     * reference is cleared and cameraState becomes -1 before focusManager is released.
     */
    private void releaseCamera() {
        CameraWrapper.CameraProxy cameraProxy = this.cameraProxy;
        if (cameraProxy != null) {
            cameraProxy.setZoomChangeListener(null);
            this.cameraProxy.setErrorCallback((Camera.ErrorCallback) null);
            this.cameraProxy.setPreviewCallback((Camera.PreviewCallback) null);
            CameraSettingsAccessor.getInstance().onCameraReleased();
            this.cameraProxy = null;
            cameraState = -1;
            FocusManager focusManager = this.focusManager;
            if (focusManager != null) {
                focusManager.release();
            }
        }
    }

    /**
     * Stops the camera preview and the focus manager without changing cameraState.
     */
    @Override
    public void onPreviewStop() {
        CameraWrapper.CameraProxy cameraProxy = this.cameraProxy;
        if (cameraProxy != null) {
            cameraProxy.stopPreview();
        }
        FocusManager focusManager = this.focusManager;
        if (focusManager != null) {
            focusManager.onPreviewStopped();
        }
    }

    /**
     * Throttled by ClickUtils and accepted only in state 3, since that test already excludes 4.
     * Function 1 is forwarded to a CameraActivity host as 4 and every other value is forwarded
     * unchanged.
     */
    @Override
    public void onFunctionSelected(int function) {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        int cameraState = getCameraState();
        if (cameraState != 4 && cameraState == 3) {
            Activity activity = this.activity;
            if (activity != null && activity instanceof CameraActivity) {
                int param = function == 1 ? 4 : function;
                ((CameraActivity) this.activity).forwardCameraParam(param);
            }
            return;
        }
    }

    @Override
    public void onFocusCancelled() {
        FocusManager focusManager = this.focusManager;
        if (focusManager != null) {
            focusManager.setFocusState(false);
        }
    }

    /**
     * For Camera2 it focuses directly. For the legacy path it needs no pause, existing parameters
     * and support for auto mode, then switches to auto before triggering. Any exception ends the
     * request without effect.
     */
    @Override
    public void onAutoFocusRequested() {
        try {
            if (cameraProxy.isCamera2()) {
                cameraProxy.autoFocus(autoFocusCallback);
            } else {
                if (isPaused || cameraParameters == null) {
                    return;
                }
                if (!cameraParameters.getSupportedFocusModes().contains("auto")) {
                    return;
                }
                cameraParameters.setFocusMode("auto");
                cameraProxy.applyParameters(cameraParameters, 0);
                cameraProxy.autoFocus(autoFocusCallback);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Finishes the activity first, then shows an interstitial when the ad policy allows it for
     * this scene and code 40; returns false on every path.
     */
    @Override
    public boolean onCloseClicked() {
        Activity activity = this.activity;
        if (activity != null) {
            activity.finish();
            if (AdPolicy.shouldShow(AdPolicy.InterstitialAdScene.FUNCTION_PAGE_GALLERY, 40)) {
                AdHelper.getInstance(this.activity).showAd(40);
            }
        }
        return false;
    }

    /**
     * Needs a front camera and a successful toggle in state 3. The front choice is stored only
     * without a poster. On the back camera, flash mode 3 from the menu is reset to the first flash
     * entry. Returns false on every path, and getSelectedPoster must not return null here.
     */
    @Override
    public boolean onSwitchCameraClicked() {
        if (!CameraUtils.hasFrontCamera(new Camera.CameraInfo())) {
            return false;
        }
        if (toggleCamera()) {
            boolean isFrontCamera = getActiveCamera();
            if (getSelectedPoster().isEmptyPoster()) {
                AppPreferences.getInstance().setFrontCamera(isFrontCamera);
            }
            enterSwitchState();
            if (isFrontCamera) {
                onCameraToggled(!getSelectedPoster().isEmptyPoster());
            } else {
                MenuDataSource menuManager = this.menuManager;
                if (menuManager != null && menuManager.getFlashMode() == 3 && this.menuManager.getFlashMenu() != null) {
                    this.menuManager.getFlashMenu().select(0);
                }
                setTakePhotoEnabled(!getSelectedPoster().isEmptyPoster());
            }
            if (!isNomoModel) {
                SwitchCameraHelper.onCameraSwitched(getContext());
            }
        }
        return false;
    }

    /**
     * Flips only while previewing, then calls the onActiveCameraChanged hook; returns whether the
     * flip happened.
     */
    public boolean toggleCamera() {
        if (cameraState != 4 && cameraState == 3) {
            activeCamera ^= true;
            onActiveCameraChanged();
            return true;
        }
        return false;
    }

    @Override
    public void onUiStateChanged() {
        if (gestureListener != null) {
            gestureListener.onUiStateChanged();
        }
    }

    /**
     * Ignored unless previewing. It records effect use for the current camera and sets the global
     * EffectState flag that the hardware save path reads later.
     */
    public void toggleRendererEffect() {
        if (cameraState != 3) {
            return;
        }
        CameraGLRenderer renderer = glRenderer;
        if (renderer != null) {
            renderer.toggleEffect();
        }
        uiListener.onFilterUpdated();
        if (activeCamera) {
            AppPreferences.getInstance().setFrontEffectUsed(true);
        } else {
            AppPreferences.getInstance().setBackEffectUsed(true);
        }
        EffectState.effectApplied = true;
    }

    public void initGestureHandler() {
        touchGestureDetector = new TouchGestureDetector(getContext(), this);
    }

    /**
     * Moves 3 to 4 and posts message 3, which schedules SwitchCameraRunnable after 300 ms and
     * starts the bar animation; in any other state it does nothing.
     */
    public void enterSwitchState() {
        if (cameraState != 4 && cameraState == 3) {
            cameraState = 4;
            mainHandler.sendEmptyMessage(3);
            return;
        }
    }

    public boolean isImageFilterEnabled() {
        CameraGLRenderer renderer = glRenderer;
        if (renderer != null) {
            return renderer.isImageFilterEnabled();
        }
        return false;
    }

    /**
     * Reports true only for an open Camera2 proxy, despite the method's name.
     */
    public boolean isFocusSupported() {
        CameraWrapper.CameraProxy cameraProxy = this.cameraProxy;
        return cameraProxy != null ? cameraProxy.isCamera2() : false;
    }

    public void releaseResources() {
        CaptureEngine.getInstance().release();
        CameraGLRenderer renderer = glRenderer;
        if (renderer != null) {
            renderer.release();
        }
    }

    /**
     * The start-up thread is stopped first so no open can race the release. Autofocus and the
     * preview callback are then detached, the preview stopped and the camera released. Pending
     * messages 0, 1, 2, 3, 5 and 8 are removed, and the session timer is stopped and dropped.
     */
    public void closeCamera() {
        stopStartUpThread();
        if (cameraProxy != null && cameraState != -1) {
            cameraProxy.cancelAutoFocus();
            cameraProxy.setPreviewCallback((Camera.PreviewCallback) null);
        }
        mFilterRenderer.clearSwipeHint();
        releaseComposition();
        releaseCamera();
        cameraParameters = null;
        mainHandler.removeMessages(0);
        mainHandler.removeMessages(1);
        mainHandler.removeMessages(3);
        mainHandler.removeMessages(5);
        mainHandler.removeMessages(8);
        mainHandler.removeMessages(2);
        FocusManager focusManager = this.focusManager;
        if (focusManager != null) {
            focusManager.release();
        }
        previewStarted = false;
        SessionTimer sessionTimer = this.sessionTimer;
        if (sessionTimer != null) {
            sessionTimer.stop();
            this.sessionTimer = null;
        }
    }

    /**
     * Only sets the flag and clears the overlay animation; the camera stays open until closeCamera
     * runs.
     */
    public void pausePreview() {
        isPaused = true;
        mCameraRenderer.clearAnimation();
    }

    /**
     * Derives the crop fields from currentCropType, with 1:1 sized as 4:3. A start-up begins here
     * only when the camera is closed, no thread is running and a texture exists; otherwise
     * onSurfaceTextureAvailable starts it later. beforeResume must clear isPaused first, because
     * the thread does not check it.
     */
    public void resumePreview() {
        previewStarted = false;
        CropType selected = currentCropType;
        activeCropType = selected;
        cropType = selected == CropType.CROP_TYPE_1_1 ? CropType.CROP_TYPE_4_3 : selected;
        if (cameraState == -1 && startUpThread == null && surfaceTexture != null) {
            startUpThread = new CameraStartUpThread("CameraStartUpThread");
            startUpThread.start();
        }
    }

    public void resumeCamera() {
        isPaused = false;
    }

    public void refreshFilter() {
        if (cameraState != 3) {
            return;
        }
        CameraGLRenderer renderer = glRenderer;
        if (renderer != null) {
            renderer.refreshFilter();
        }
        uiListener.onFilterUpdated();
    }

    /**
     * Needs the activity: the front camera toggles the renderer effect, and the back camera goes
     * through onSwitchCameraClicked.
     */
    public void performCameraAction() {
        if (activity != null) {
            if (activeCamera) {
                toggleRendererEffect();
            } else {
                onSwitchCameraClicked();
            }
        }
    }

    /**
     * Opens the camera on the calling thread. It returns false only when paused and true even when
     * the open fails, which is reported through message 1 instead. focusManager is created only by
     * CameraStartUpThread, so this path relies on an earlier start-up having created it.
     */
    public boolean openCamera() {
        if (isPaused) {
            return false;
        }
        previewStarted = false;
        releaseComposition();
        releaseCamera();
        cameraParameters = null;
        boolean isFrontCamera = activeCamera;
        int cameraId = CameraUtils.getCameraId(new Camera.CameraInfo(), isFrontCamera);
        try {
            cameraProxy = AppUtils.openCamera(activity, cameraId);
            restoreCropType();
            cameraParameters = cameraProxy.getParameters();
            mainHandler.sendEmptyMessage(0);
            // Camera2 applies rotation through ApplyRotationRunnable 300 ms later; the legacy path
            // applies it at once.
            if (cameraProxy.isCamera2()) {
                postDelayed(new ApplyRotationRunnable(this), 300L);
            } else {
                applyRotation();
            }
        } catch (CameraOpenException e) {
            mainHandler.sendEmptyMessage(1);
        } catch (CameraUnavailableException e) {
            mainHandler.sendEmptyMessage(1);
        }
        return true;
    }

    @Override
    public boolean onFlashModeSelected(int mode) {
        if (activity instanceof CameraActivity) {
            setFlashMode(mode);
        }
        return false;
    }

    /**
     * Mode 1 selects the HDR scene and any other value selects auto; nothing happens without a
     * camera.
     */
    @Override
    public void onHdrModeSelected(int mode) {
        if (cameraProxy != null) {
            cameraProxy.applySceneMode(mode == 1 ? Camera.Parameters.SCENE_MODE_HDR : Camera.Parameters.SCENE_MODE_AUTO);
        }
    }

    /**
     * Entry 0 toggles the grid and entry 1 the vignette, with index 1 meaning on; any other entry
     * passes index to setBlur as its level.
     */
    @Override
    public void onEffectMenuSelected(int entry, int index) {
        if (entry == 0) {
            mCameraRenderer.setGridShown(index == 1);
        } else if (entry == 1) {
            glRenderer.setVignette(index == 1);
        } else {
            glRenderer.setBlur(index);
        }
    }

    @Override
    public boolean onCaptureModeSelected(int mode) {
        AppPreferences.getInstance().setCaptureMode(mode);
        return false;
    }

    /**
     * Enables or disables the back-camera capture state in the menu and notifies the gesture
     * listener; nothing happens without a menu.
     */
    private void setTakePhotoEnabled(boolean isEnabled) {
        MenuDataSource menuManager = this.menuManager;
        if (menuManager != null) {
            menuManager.setBackCameraState(isEnabled);
            onUiStateChanged();
        }
    }

    /**
     * The front-camera counterpart of setTakePhotoEnabled.
     */
    private void onCameraToggled(boolean isEnabled) {
        MenuDataSource menuManager = this.menuManager;
        if (menuManager != null) {
            menuManager.setFrontCameraState(isEnabled);
            onUiStateChanged();
        }
    }

    @Override
    public void onSwipe(int direction) {
        if (cameraProxy != null && !isPaused && cameraState == 3) {
            if (gestureListener != null) {
                gestureListener.onSwipe(direction);
            }
            return;
        }
    }

    /**
     * -1 is Activity.RESULT_OK; the activity finishes once the save completes.
     */
    @Override
    public void onSaveFinished() {
        activity.setResult(-1);
        activity.finish();
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        updateTouchMatrix(width, height);
    }

    /**
     * The matrix from CameraUtils.prepareMatrix, mirrored for the front camera, is inverted and
     * stored, so calculateTapArea maps view points through the inverse.
     */
    private void updateTouchMatrix(int width, int height) {
        touchMatrix = new Matrix();
        boolean mirror = activeCamera;
        Matrix matrix = new Matrix();
        CameraUtils.prepareMatrix(matrix, mirror, displayOrientation, width, height);
        matrix.invert(touchMatrix);
    }

    /**
     * currentCropType must be non-null because its toString is stored; the filter renderer adds
     * its own entries to the same bundle.
     */
    public void saveState(Bundle state) {
        state.putBoolean("activeCameraType", activeCamera);
        state.putString("activeAspectRatio", currentCropType.toString());
        state.putInt("type", fromType);
        mFilterRenderer.saveState(state);
    }

    /**
     * Clears focus and metering areas where the device supports them. Continuous-picture mode is
     * restored only when something was cleared and the mode is supported, and the parameters are
     * applied in every case that passes the first check.
     */
    @Override
    public void onResetFocus() {
        try {
            if (isPaused || cameraParameters == null) {
                return;
            }
            boolean requestReset;
            if (cameraParameters.getMaxNumFocusAreas() > 0) {
                cameraParameters.setFocusAreas(null);
                requestReset = true;
            } else {
                requestReset = false;
            }
            if (cameraParameters.getMaxNumMeteringAreas() > 0) {
                cameraParameters.setMeteringAreas(null);
                requestReset = true;
            }
            if (requestReset && cameraParameters.getSupportedFocusModes().contains("continuous-picture")) {
                cameraParameters.setFocusMode("continuous-picture");
            }
            cameraProxy.applyParameters(cameraParameters, 0);
        } catch (Exception e) {
        }
    }

    /**
     * Counts the photo in preferences; the debug branch reads the timer and does nothing with it.
     */
    @Override
    public void onCaptureStarted() {
        AppPreferences.getInstance().onPhotoTaken();
        if (AppFlags.debug) {
            SessionTimer sessionTimer = this.sessionTimer;
        }
    }

    /**
     * Must come before any start-up, since focus manager creation and camera opening use the
     * activity stored here. It also registers this view with CaptureEngine and reports whether a
     * front camera exists.
     */
    public void setup(Activity activity, Listener listener, FilterGroupChanger filterGroupChanger, PosterScrollView posterScrollView) {
        this.activity = activity;
        uiListener = listener;
        mFilterRenderer.setup(filterGroupChanger, posterScrollView, this);
        Camera.CameraInfo info = new Camera.CameraInfo();
        CaptureEngine.getInstance().register(this);
        boolean hasFrontCamera = CameraUtils.hasFrontCamera(info);
        if (uiListener != null) {
            uiListener.onCameraAvailable(hasFrontCamera);
        }
    }

    /**
     * Camera2 gets a rectangle built from the tap; legacy gets a 144-pixel tap square mapped to
     * camera coordinates.
     */
    @Override
    public void onTouchFocus(int x, int y) {
        if (!isPaused) {
            CameraWrapper.CameraProxy cameraProxy = this.cameraProxy;
            if (cameraProxy != null) {
                if (cameraProxy.isCamera2()) {
                    // For the front camera x is mirrored; with a width of 1080, a tap at x 200
                    // becomes 880.
                    int mirroredX = activeCamera ? mGLView.getWidth() - x : x;
                    int rectBottom = mGLView.getWidth() - mirroredX;
                    // Back camera, width 1080, tap at 200,500: mirroredX is 200 and the bottom is
                    // 880, giving Rect(0, 0, 500, 880).
                    Rect rect = new Rect(0, 0, y, rectBottom);
                    this.cameraProxy.focusOnArea(rect);
                } else {
                    Rect rect = calculateTapArea(x, y, mGLView.getWidth(), mGLView.getHeight());
                    setFocusAndMeteringAreas(rect, rect);
                }
                return;
            }
        }
    }

    /**
     * The texture is stored in every case; a start-up begins only when no preview has started, no
     * thread is running and the view is not paused.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
        if (surfaceTexture != null && !previewStarted && startUpThread == null && !isPaused) {
            startUpThread = new CameraStartUpThread("CameraStartUpThread");
            startUpThread.start();
            return;
        }
    }

    public void setUseCustomSave(boolean useCustomSave) {
        this.useCustomSave = useCustomSave;
    }

    public void takePicture(Uri uri) {
        // Needs state 3, a started preview, an open camera and a known picture size; otherwise it
        // does nothing.
        if (cameraState == 3 && previewStarted && cameraProxy != null && pictureSize != null) {
            int orientation = mainOrientation;
            // A missing orientation becomes 0 and stays stored as 0.
            mainOrientation = orientation == -1 ? 0 : orientation;
            int jpegRotation = CameraUtils.getJpegRotation(mainOrientation);
            Camera.Parameters parameters = cameraParameters;
            if (parameters != null) {
                parameters.setRotation(jpegRotation);
                cameraProxy.applyParameters(cameraParameters, 0);
            } else {
                cameraProxy.setRotation(jpegRotation);
            }
            // The front camera's photo is mirrored only while the auto-mirror setting is on.
            boolean mirror = activeCamera && AppPreferences.getInstance().isAutoMirrorEnabled();
            boolean captureFromPreview = !AppPreferences.getInstance().isCameraCaptureEnabled();
            // Reads as: a poster is set, or camera capture is disabled, and isNomoModel is false.
            // With no poster and camera capture enabled, the hardware path below is taken.
            if ((!getSelectedPoster().isEmptyPoster() ? true : captureFromPreview) && !isNomoModel) {
                int pictureRotation = AppUtils.getPictureRotation(mainOrientation);
                SaveResultCallback resultCallback = new SaveResultCallback(activity);
                glRenderer.setFromType(fromType);
                glRenderer.setUseCustomSave(useCustomSave);
                glRenderer.takePicture(pictureRotation, currentCropType, uri, mirror, resultCallback);
                // The GL path renders the capture on the next frame, so a render is requested at
                // once.
                mGLView.requestRender();
            } else {
                // State 2 blocks gestures and another capture until restartPreview sets 3 again.
                cameraState = 2;
                JpegPictureCallback callback = new JpegPictureCallback(jpegRotation, currentCropType, mirror, uri,
                        mainOrientation, fromType, isImageFilterEnabled());
                cameraProxy.takePicture(shutterCallback, callback);
            }
            onCaptureStarted();
            return;
        }
    }

    public void showFilter(Filter filter) {
        if (mFilterRenderer != null) {
            mFilterRenderer.showFilter(filter);
        }
    }

    @Override
    public void onCancelFocus() {
        CameraWrapper.CameraProxy cameraProxy = this.cameraProxy;
        if (cameraProxy == null) {
            return;
        }
        cameraProxy.cancelAutoFocus();
    }

    /**
     * Builds a 144-pixel square centred on the tap and clamped inside the view, then maps it
     * through touchMatrix. With a width of 1080 and x 20, left is clamp(-52, 0, 936), which is 0,
     * so the square spans 0 to 144.
     */
    private Rect calculateTapArea(int x, int y, int width, int height) {
        int left = AppUtils.clamp(x - 72, 0, width - 144);
        int top = AppUtils.clamp(y - 72, 0, height - 144);
        RectF rectF = new RectF(left, top, left + 144, top + 144);
        touchMatrix.mapRect(rectF);
        Rect rect = new Rect();
        AppUtils.rectFToRect(rectF, rect);
        return rect;
    }

    /**
     * A focus area is set only when the device supports focus areas and reports a focus mode,
     * switching to auto when it is supported; a metering area is set only when metering areas are
     * supported. Each area uses weight 1000, the top of the Camera.Area weight range.
     */
    private void setFocusAndMeteringAreas(Rect focusRect, Rect meteringRect) {
        try {
            if (isPaused || cameraParameters == null) {
                return;
            }
            String focusMode = cameraParameters.getFocusMode();
            if (cameraParameters.getMaxNumFocusAreas() != 0 && focusMode != null) {
                if (CameraUtils.isSupported("auto", cameraParameters.getSupportedFocusModes())) {
                    cameraParameters.setFocusMode("auto");
                }
                List<Camera.Area> focusAreas = new ArrayList<>();
                focusAreas.add(new Camera.Area(focusRect, 1000));
                cameraParameters.setFocusAreas(focusAreas);
            }
            if (cameraParameters.getMaxNumMeteringAreas() > 0) {
                List<Camera.Area> meteringAreas = new ArrayList<>();
                meteringAreas.add(new Camera.Area(meteringRect, 1000));
                cameraParameters.setMeteringAreas(meteringAreas);
            }
            cameraProxy.applyParameters(cameraParameters, 1);
        } catch (Exception e) {
        }
    }

    /**
     * The gesture listener gets the tap before the focus manager handles it as a single tap.
     */
    @Override
    public void onTap(int x, int y) {
        if (cameraProxy != null && !isPaused && cameraState == 3) {
            if (gestureListener != null) {
                gestureListener.onTap(x, y);
            }
            FocusManager focusManager = this.focusManager;
            if (focusManager != null) {
                focusManager.onSingleTapUp(x, y);
            }
            return;
        }
    }

    @Override
    public void onScroll(float dx, float dy) {
        if (cameraProxy != null && !isPaused && cameraState == 3) {
            if (gestureListener != null) {
                gestureListener.onScroll(dx, dy);
            }
            return;
        }
    }

    @Override
    public void onScaleState(int type, ScaleGestureDetector detector) {
        if (cameraProxy != null && !isPaused && cameraState == 3) {
            if (gestureListener != null) {
                gestureListener.onScaleState(type, detector);
            }
            return;
        }
    }

    /**
     * Lets the gesture listener decide interception only while previewing; otherwise it reports
     * false.
     */
    @Override
    public boolean onInterceptTouch(MotionEvent event) {
        if (cameraProxy != null && !isPaused && cameraState == 3) {
            TouchGestureDetector.Listener listener = gestureListener;
            if (listener != null) {
                return listener.onInterceptTouch(event);
            }
            return false;
        }
        return false;
    }

    /**
     * Returns early when the crop equals a non-null active crop. For 1:1, a 16:9 cropType becomes
     * 4:3 and a 4:3 one stays, so the square is cut from a 4:3 preview; other crops set cropType
     * directly.
     */
    public void switchCropType(CropType type) {
        CropType active = activeCropType;
        if (active != null && type == active) {
            return;
        }
        cameraState = 7;
        activeCropType = type;
        if (type == CropType.CROP_TYPE_1_1) {
            if (cropType == CropType.CROP_TYPE_16_9) {
                cropType = CropType.CROP_TYPE_4_3;
            }
        } else {
            cropType = type;
        }
        // Message 5 starts the crop bar animation, and CropChangeRunnable runs 200 ms later.
        mainHandler.sendEmptyMessage(5);
        postDelayed(new CropChangeRunnable(this), 200L);
    }

    @Override
    public void onTouchDown() {
        if (gestureListener != null) {
            gestureListener.onTouchDown();
        }
    }

    @Override
    public void onItemSelected(int position) {}

    @Override
    public void onPreviewBitmap(Bitmap bitmap) {}

    @Override
    public void onFilterNameChanged(String name) {}

    /**
     * Hook that toggleCamera calls after each flip; it is empty here.
     */
    public void onActiveCameraChanged() {}

    /**
     * The constructor copies the capture settings, so changes made after the shutter do not affect
     * this photo.
     */
    private final class JpegPictureCallback implements Camera.PictureCallback {
        private int rotation;
        private CropType cropType;
        private boolean isFrontCamera;
        private Uri uri;
        private int orientation;
        private int fromType;
        private boolean filterEnabled;

        public JpegPictureCallback(int rotation, CropType cropType, boolean isFrontCamera, Uri uri, int orientation,
                int fromType, boolean filterEnabled) {
            this.rotation = rotation;
            this.cropType = cropType;
            this.isFrontCamera = isFrontCamera;
            this.uri = uri;
            this.orientation = orientation;
            this.fromType = fromType;
            this.filterEnabled = filterEnabled;
        }

        /**
         * The filter id falls back to the original filter when no filter is selected.
         */
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            TimeLogger.log("");
            int filterId = FilterCatalog.originalFilter.id;
            if (CameraView.this.getSelectedFilter() != null) {
                filterId = CameraView.this.getSelectedFilter().id;
            }
            CameraView view;
            // Custom save or a disabled save-edit setting, with isNomoModel false, selects
            // PhotoProcessTask; otherwise PhotoSaver runs with the saved context.
            if ((CameraView.this.useCustomSave || !AppPreferences.getInstance().isSaveEditEnabled())
                    && !(view = CameraView.this).isNomoModel) {
                SaveResultCallback resultCallback = new SaveResultCallback(view.activity);
                // Passes pictureSize height before width, along with the selected filter and
                // poster.
                PhotoProcessTask task = new PhotoProcessTask(0, rotation, CameraView.this.pictureSize.getHeight(),
                        CameraView.this.pictureSize.getWidth(), uri, resultCallback, isFrontCamera, filterId, cropType,
                        CameraView.this.getSelectedPoster());
                // The preview restarts before the data is processed, either at once or through
                // message 8 after 300 ms; while paused it is not restarted.
                if (!CameraView.this.isPaused && AppFlags.restartPreviewImmediately) {
                    CameraView.this.restartPreview();
                } else if (!CameraView.this.isPaused) {
                    CameraView.this.mainHandler.sendEmptyMessageDelayed(8, 300L);
                }
                task.process(data);
            } else {
                PhotoSaveHandler saveHandler = new PhotoSaveHandler(CameraView.this.activity, CameraView.this.pipItem,
                        orientation);
                PhotoSaver saver = new PhotoSaver(CameraView.this.getContext(), rotation,
                        CameraView.this.pictureSize.getWidth(), CameraView.this.pictureSize.getHeight(), saveHandler,
                        cropType, isFrontCamera, uri, CameraView.this);
                saveHandler.setFromType(fromType);
                int type = fromType;
                // For fromType 2, 3 and 4 the saver does not show its preview.
                if (type == 2 || type == 3 || type == 4) {
                    saver.setShowPreview(false);
                }
                if (EffectState.effectApplied) {
                    saver.setEffectApplied(true);
                }
                if (fromType == 5) {
                    saver.setNomoModel(true);
                }
                saver.setSupportSwipe(CameraView.this.supportSwipe);
                saver.setFilterId(filterId);
                saver.setFromType(fromType);
                if (!CameraView.this.isPaused && AppFlags.restartPreviewImmediately) {
                    CameraView.this.restartPreview();
                } else if (!CameraView.this.isPaused) {
                    CameraView.this.mainHandler.sendEmptyMessageDelayed(8, 300L);
                }
                saver.save(data);
            }
            // The listener hears of the capture after the save has been handed off, on either
            // branch.
            if (CameraView.this.uiListener != null) {
                CameraView.this.uiListener.onPhotoCaptured();
            }
        }
    }

    /**
     * Opens the camera off the main thread, creates the focus manager on first use, posts message
     * 0 and then runs applyRotation here, which starts the preview on this thread. Any exception
     * posts message 1.
     */
    private class CameraStartUpThread extends Thread {
        private volatile boolean stopRequested;

        public CameraStartUpThread(String name) {
            super(name);
        }

        /**
         * The interrupt can wake the thread from a blocking call, while the flag is checked before
         * the open and after the preview setup.
         */
        public void requestStop() {
            stopRequested = true;
            interrupt();
        }

        @Override
        public void run() {
            try {
                if (stopRequested) {
                    return;
                }
                boolean isFrontCamera = CameraView.this.activeCamera;
                int cameraId = CameraUtils.getCameraId(new Camera.CameraInfo(), isFrontCamera);
                CameraView.this.cameraProxy = AppUtils.openCamera(CameraView.this.activity, cameraId);
                CameraView.this.restoreCropType();
                CameraView.this.cameraParameters = CameraView.this.cameraProxy.getParameters();
                // Created only on the first successful start-up and kept across later ones.
                if (CameraView.this.focusManager == null) {
                    CameraView.this.initFocusManager();
                }
                CameraView.this.mainHandler.sendEmptyMessage(0);
                CameraView.this.applyRotation();
                if (stopRequested) {
                    return;
                }
            } catch (Exception e) {
                CameraView.this.mainHandler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Acts only while previewing. With legacy parameters the value is a step index, and the ratio
     * is shown only when the index is inside the list. Otherwise the value is ratio times
     * zoomRatioBase: 250 becomes a ratio of 2.5, and 50 is raised to 100, which is 1.0x.
     */
    private class ZoomChangeListener implements ZoomRenderer.OnZoomChangedListener {
        @Override
        public void onZoomValueChanged(int zoom) {
            if (!CameraView.this.isPaused && CameraView.this.cameraProxy != null && CameraView.this.cameraState == 3
                    && CameraView.this.previewStarted) {
                if (CameraView.this.cameraParameters != null) {
                    CameraView.this.cameraParameters.setZoom(zoom);
                    CameraView.this.cameraProxy.applyParameters(CameraView.this.cameraParameters, 0);
                    List<Integer> zoomRatios = CameraView.this.cameraParameters.getZoomRatios();
                    if (zoomRatios != null && zoomRatios.size() > zoom) {
                        CameraView.this.mZoomRenderer.setZoomValue(zoomRatios.get(zoom).intValue());
                    }
                } else {
                    if (zoom < CameraView.zoomRatioBase) {
                        zoom = CameraView.zoomRatioBase;
                    }
                    CameraView.this.mZoomRenderer.setZoomValue(zoom);
                    CameraView.this.cameraProxy.setZoomRatio(zoom * 1.0F / CameraView.zoomRatioBase);
                }
                return;
            }
        }

        @Override
        public void onZoomStart() {}

        @Override
        public void onZoomEnd() {}
    }

    /**
     * Codes: 0 after opening, 1 after a failure, 2 when the preview starts, 3 for a camera switch,
     * 5 for a crop change, 8 to restart the preview, and 77 as the delayed half of 1.
     */
    class MainHandler extends Handler {
        private MainHandler() {}

        @Override
        public void handleMessage(Message message) {
            int what = message.what;
            if (what != 5) {
                if (what != 8) {
                    if (what != 77) {
                        switch (what) {
                            // Runs after every successful open: it sets aspect ratios, starts the
                            // session timer once, removes a shown camera permission dialog, marks
                            // the camera opened and refreshes the capture state. The view's
                            // context must be a FragmentActivity.
                            case 0:
                                {
                                    CameraView.this.updateAspectRatio();
                                    if (CameraView.this.sessionTimer == null) {
                                        CameraView.this.sessionTimer = new SessionTimer();
                                        CameraView.this.sessionTimer.start(0);
                                    }
                                    FragmentTransaction transaction = ((FragmentActivity) CameraView.this.getContext())
                                            .getSupportFragmentManager().beginTransaction();
                                    Fragment fragment = ((FragmentActivity) CameraView.this.getContext())
                                            .getSupportFragmentManager().findFragmentByTag("CameraPermissionDialog");
                                    if (fragment != null) {
                                        transaction.remove(fragment);
                                        transaction.commitAllowingStateLoss();
                                    }
                                    CameraOpenStats.instance.setCameraOpened(true);
                                    if (CameraView.this.activeCamera) {
                                        CameraView view = CameraView.this;
                                        view.onCameraToggled(!view.getSelectedPoster().isEmptyPoster());
                                        break;
                                    }
                                    CameraView view = CameraView.this;
                                    view.setTakePhotoEnabled(!view.getSelectedPoster().isEmptyPoster());
                                    break;
                                }
                            case 1:
                                {
                                    // The failure is handled 100 ms later as message 77.
                                    CameraView.this.mainHandler.sendEmptyMessageDelayed(77, 100L);
                                    break;
                                }
                            case 2:
                                // onStartPreview runs now, and PreviewStartedRunnable follows 300
                                // ms later.
                                CameraView.this.postRestartDelayed();
                                CameraView.this.onStartPreview();
                                if (CameraView.this.uiListener != null) {
                                    CameraView.this.uiListener.onPhotoSaved();
                                }
                                break;
                            case 3:
                                {
                                    // SwitchCameraRunnable runs 300 ms later while the bar
                                    // animation plays.
                                    postDelayed(new SwitchCameraRunnable(CameraView.this), 300L);
                                    CameraView.this.mCameraRenderer.startBarAnimation(new SwitchAnimationCallback(CameraView.this));
                                    break;
                                }
                            default:
                                break;
                        }
                    } else if (!CameraView.this.previewStarted) {
                        // Only when no preview has started: the thread reference is released so a
                        // later start-up can run, and the camera is marked not opened unless the
                        // permission dialog is showing.
                        CameraView.this.startUpThread = null;
                        if (((FragmentActivity) CameraView.this.getContext()).getSupportFragmentManager()
                                .findFragmentByTag("CameraPermissionDialog") == null) {
                            CameraOpenStats.instance.setCameraOpened(false);
                        }
                    }
                } else {
                    CameraView.this.restartPreview();
                }
            } else {
                // The crop bar animation's callback continues the crop change posted as message 5.
                CameraView.this.mCameraRenderer.startBarAnimation(new CropAnimationCallback(CameraView.this));
            }
        }
    }

    /**
     * Posts each focus-move report to this view's thread so the runnable can touch the focus views
     * safely.
     */
    @TargetApi(16)
    final class AutoFocusMoveCallback implements Camera.AutoFocusMoveCallback {
        private AutoFocusMoveCallback() {}

        @Override
        public void onAutoFocusMoving(boolean start, Camera camera) {
            CameraView.this.post(new AutoFocusMoveRunnable(CameraView.this, start));
        }
    }

    /**
     * Posts the autofocus result to this view's thread as an AutoFocusRunnable.
     */
    final class AutoFocusCallback implements Camera.AutoFocusCallback {
        private AutoFocusCallback() {}

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            CameraView.this.post(new AutoFocusRunnable(CameraView.this, success));
        }
    }

    /**
     * Implemented by the host and passed to setup: it supplies the current filter and poster and
     * hears about captures, saves, filter updates and front camera availability.
     */
    public interface Listener {
        void onPhotoCaptured();

        void onFilterUpdated();

        PosterModel getPoster();

        void onCameraAvailable(boolean available);

        Filter getCurrentFilter();

        void onPhotoSaved();
    }

    /**
     * Set by enableManualExposure and cleared after a pause, when closeCamera has dropped the
     * parameters.
     */
    private boolean manualExposure;

    /**
     * Closes the camera before releasing the capture engine and renderer.
     */
    public void release() {
        closeCamera();
        releaseResources();
    }

    public void beforePause() {
        // Sets the pause flag first so that in-flight start-up steps such as onStartPreview stop
        // acting before the camera closes.
        pausePreview();
    }

    public void afterPause() {
        closeCamera();
        manualExposure = false;
    }

    public void beforeResume() {
        // Clears the pause flag before afterResume starts the start-up thread, which itself never
        // checks it.
        resumeCamera();
    }

    public void afterResume() {
        resumePreview();
    }

    public boolean isCamera2() {
        return cameraProxy != null && cameraProxy.isCamera2();
    }

    /** Before a capture: a host without settings takes the picture back itself. */
    public void prepareCapture(boolean noSetting) {
        // Only stores the flag, which takePicture and onPictureTaken read later.
        setUseCustomSave(noSetting);
    }

    /** Holds the exposure so the brightness the user drags stays. */
    public void enableManualExposure() {
        // The flag is set even when the lock cannot be applied; the lock is applied only with
        // legacy parameters that support it and an open camera.
        manualExposure = true;
        Camera.Parameters parameters = cameraParameters;
        if (parameters != null && parameters.isAutoExposureLockSupported() && cameraProxy != null) {
            parameters.setAutoExposureLock(true);
            cameraProxy.applyParameters(parameters, 0);
        }
    }

    public boolean isManualExposure() {
        return manualExposure;
    }

    public void switchCamera() {
        onSwitchCameraClicked();
    }

    public void updateCrop(CropType type) {
        // The renderer gets the new crop at once, before switchCropType starts the animated
        // change.
        mCameraRenderer.setCropType(type);
        switchCropType(type);
    }

    public void updateFilter(Filter filter) {
        showFilter(filter);
    }
}
