/*
 * Runs the camera capture screen. It binds its views, registers itself as the listener for the
 * camera view, focus ring, countdown, bottom bar, top menu and renderer, and turns their callbacks
 * into camera actions. A capture starts in onPipToggled, either right away or after a countdown.
 * It ends in onPhotoSaved(path, w, h), which refreshes the thumbnail and clears the canCapture
 * gate that scroll and swipe handlers check. Gestures are read through the static
 * currentOrientation, so the same physical swipe maps to a different action when the device is
 * rotated. resumeCamera and pauseCamera wrap the base class calls with camera-view hooks before
 * and after, and the views must be bound in onCreateContent before any of this runs.
 */
package com.pribetix.camera.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera.Parameters;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import camera.kit.core.capture.AnalyticsTracker;
import app.composition.CompositionManager;
import app.composition.model.Composition;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.pribetix.camera.composition.view.Composition3DGuide;
import com.pribetix.camera.view.bottom.CameraBottomLayout;
import com.pribetix.camera.view.camera.CameraGuideHelper;
import com.pribetix.camera.view.camera.CameraView;
import com.pribetix.camera.view.camera.TouchGestureDetector;
import com.pribetix.camera.view.focus.FocusRingView;
import com.pribetix.camera.view.menu.CameraTopMenuLayout;
import com.pribetix.camera.view.posterpip.PosterPipListener;
import com.fennomex.camera.base.BaseFragment;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.activites.CameraActivity;
import com.fennomex.camera.lite.activites.SettingActivity;
import com.fennomex.camera.lite.camera.complete.page.CompletePageHandler;
import com.fennomex.camera.lite.config.CameraConfig;
import com.fennomex.camera.lite.gallery.view.ImageDetailActivity;
import com.fennomex.camera.lite.listener.OrientationListener;
import com.fennomex.camera.lite.model.crop.CropType;
import com.fennomex.camera.lite.model.edit.PendingModel;
import com.fennomex.camera.lite.model.filter.helper.Filter;
import com.fennomex.camera.lite.model.filter.helper.FilterHelper;
import com.fennomex.camera.lite.orientation.OrientationSensor;
import com.fennomex.camera.lite.poster.model.EmptyPosterModel;
import com.fennomex.camera.lite.poster.model.PosterModel;
import com.fennomex.camera.lite.stats.EventTracker;
import com.fennomex.camera.lite.stats.StatsLogger;
import com.fennomex.camera.lite.utils.AppFlags;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.utils.PermissionDeniedException;
import com.fennomex.camera.lite.utils.AppUtils;
import com.fennomex.camera.lite.utils.PhotoObserver;
import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.camera.lite.utils.StoragePaths;
import com.fennomex.camera.lite.views.camerapreview.CameraRenderer;
import com.fennomex.camera.lite.views.camerapreview.CountDownView;
import com.fennomex.camera.lite.views.camerapreview.PreviewMode;
import com.fennomex.camera.lite.views.camerapreview.ZoomRenderer;
import com.fennomex.camera.lite.widget.ConfirmDialog;
import com.fennomex.camera.lite.window.FloatWindowHelper;

import java.io.File;

public class CameraFragment extends BaseFragment
        implements OrientationListener, ConfirmDialog.Listener, CameraBottomLayout.Listener,
        TouchGestureDetector.Listener, FocusRingView.Listener, CountDownView.Listener, PhotoObserver.Listener,
        CameraView.Listener, CompletePageHandler,
        CameraRenderer.Listener, ViewStub.OnInflateListener, PosterPipListener {
    /**
     * Static, so it is shared by every instance. It is loaded from preferences in onCreateContent
     * and read when capture stats record whether HDR was active.
     */
    public static PreviewMode previewMode = PreviewMode.NONE;
    /**
     * Static, so the last applied orientation survives a new fragment instance. Only
     * applyOrientation writes it, and the scroll and swipe handlers branch on its values 0, 90 and
     * -90.
     */
    private static int currentOrientation = 0;
    @BindView(R.id.camera_view)
    CameraView cameraView1;
    @BindView(R.id.camera_focus)
    FocusRingView focusRingView;

    @BindView(R.id.camera_bottom)
    CameraBottomLayout cameraBottomLayout;
    @BindView(R.id.camera_top)
    CameraTopMenuLayout cameraTopMenuLayout;
    @BindView(R.id.count_down_view)
    CountDownView countDownView;
    @BindView(R.id.floating_tip)
    View tipControlButton;
    @BindView(R.id.poster_pip)
    View posterpipLayout;
    @BindView(R.id.camera_recent_button)
    ImageView recentImageView;
    /**
     * Read in onCreate from a host that implements CameraCallback, and false otherwise. It is
     * passed to the bottom layout, the top menu and prepareCapture.
     */
    private boolean noSetting;
    /**
     * Label written by onModeChanged and logged as mode_s with each capture.
     */
    private String captureMode = "photo";
    /**
     * Assigned in onAttach by casting the context. A host that is not a FragmentActivity throws
     * there.
     */
    FragmentActivity activity;
    /**
     * Null until the first onPosterSelected, unlike poster, which starts as the empty poster. The
     * logging code therefore checks it for null.
     */
    private PosterModel selectedPoster;
    String recentPhotoPath = null;
    private OrientationSensor orientationListener = null;
    private boolean initialized = false;
    /**
     * Per-instance flag that forces the first applyOrientation call to rotate icons, even when the
     * static orientation already matches.
     */
    private boolean iconOrientationApplied = false;
    private final int version;
    /**
     * Set when a picture is actually requested. Capture stats report the elapsed time since then
     * in 200 ms units.
     */
    private long captureStartTime;
    private boolean flagReady;
    private Uri imageUri;
    private PendingModel pendingModel;
    /**
     * Created on resume if absent, and stopped and cleared on pause, so only one observer runs
     * while the screen is active.
     */
    private PhotoObserver photoLoader;
    private boolean mirrorEnabled;
    private boolean pendingFlag;
    /**
     * Both this and currentFilter are set together in onFilterSelected. This one supplies
     * filter_id_l for stats, and currentFilter is what getCurrentFilter returns.
     */
    private Filter selectedFilter;
    private boolean vignetteEnabled;
    private boolean beautyEnabled;
    PosterModel poster;
    Filter currentFilter;
    /**
     * Cleared as soon as takePicture is issued and set again in onPhotoSaved(path, w, h). While it
     * is false, onScroll and onSwipe return early, but taps are not gated.
     */
    boolean canCapture;
    private com.pribetix.camera.view.menu.MenuDataSource menuManager;
    /**
     * Null until the ViewStub is inflated by the first onDrawAreaChanged. onInflate assigns it.
     */
    private Composition3DGuide compositionGuide;
    /**
     * Last preview rectangle the guide was laid out for. onEffectSelected clears it so the next
     * draw-area report is never skipped as a duplicate.
     */
    private Rect guideRect;
    /**
     * Set in onEffectSelected before the renderer listener is attached. onDrawAreaChanged can
     * therefore dereference it as long as the renderer only calls the listener it was given there.
     */
    private Composition composition;

    /**
     * Starting state: no capture in progress, the original filter and the empty poster, so
     * getPoster and getCurrentFilter never return null before a selection.
     */
    public CameraFragment() {
        version = 1;
        captureStartTime = 0;
        flagReady = false;
        imageUri = null;
        pendingModel = null;
        photoLoader = null;
        mirrorEnabled = false;
        pendingFlag = false;
        selectedFilter = FilterHelper.originalFilter;
        vignetteEnabled = false;
        beautyEnabled = false;
        poster = EmptyPosterModel.getInstance();
        currentFilter = FilterHelper.originalFilter;
        canCapture = true;
    }

    /**
     * Places the guide at the rectangle's top-left corner and sizes it to the rectangle. For
     * example, rect (0, 120, 1080, 1560) gives x=0, y=120 and a size of 1080×1440. It needs both
     * guideRect and compositionGuide set, and the cast needs a RelativeLayout parent.
     */
    private void updateGuideLayout() {
        compositionGuide.setX(guideRect.left);
        compositionGuide.setY(guideRect.top);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) compositionGuide.getLayoutParams();
        layoutParams.width = guideRect.right - guideRect.left;
        layoutParams.height = guideRect.bottom - guideRect.top;
        compositionGuide.setLayoutParams(layoutParams);
    }

    /**
     * Used while a countdown runs. The take-picture button is left visible, so pressing capture
     * again reaches onPipToggled, which cancels the count.
     */
    private void hideControls() {
        cameraTopMenuLayout.setVisibility(View.INVISIBLE);
        focusRingView.setVisibility(View.INVISIBLE);
        cameraBottomLayout.setVisibilityWithoutTakePicBtn(View.INVISIBLE);
    }

    /**
     * Opens the system folder picker with request code 1640, which onActivityResult checks for.
     * When the picker cannot be launched, the exception is dropped and nothing else happens.
     */
    private void requestSdCardAccess() {
        if (AppFlags.supportsDocumentTree) {
            try {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
                startActivityForResult(intent, 1640);
                return;
            } catch (Exception e) {
                return;
            }
        }
    }

    /**
     * Shown at most once: the preference is cleared before the dialog appears, so declining does
     * not bring it back. The answer arrives in onDialogAction, where case 2 opens the folder
     * picker.
     */
    private void showSdCardPermissionDialog() {
        if (!AppPreferences.getInstance().shouldShowSdCardDialog()) {
            return;
        }
        AppPreferences.getInstance().setShowSdCardDialog(false);
        String title = getString(R.string.sd_card_permission_title);
        String description = getString(R.string.sd_card_permission_description);
        String negative = getString(R.string.camera_internal_cancel);
        String positive = getString(R.string.turn_on);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        ConfirmDialog dialog = ConfirmDialog.newInstance(activity, title, description, 2, negative, positive, true, true);
        dialog.setListener(this);
        dialog.show(fragmentManager, "sdCardPermissionDialog");
    }

    /**
     * Ensures trace.txt exists in internal storage, creating it empty if needed, then copies it to
     * the SD card directory. A PermissionDeniedException leads to the permission dialog, and every
     * other failure is ignored.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void exportTraceFile() {
        try {
            File srcFile = new File(StoragePaths.internalDir, "trace.txt");
            if (!srcFile.exists()) {
                srcFile.createNewFile();
            }
            File destFile = new File(StoragePaths.sdCardDir, "trace.txt");
            com.fennomex.camera.lite.utils.FileUriUtils.copyFile(activity, srcFile.getAbsolutePath(), destFile.getAbsolutePath());

        } catch (Exception e) {
            if (e instanceof PermissionDeniedException) {
                showSdCardPermissionDialog();
            }
        }
    }

    /**
     * Reverses hideControls. It runs after a countdown is cancelled, after a capture begins, and
     * at the end of resume.
     */
    private void showControls() {
        cameraTopMenuLayout.setVisibility(View.VISIBLE);
        focusRingView.setVisibility(View.VISIBLE);
        cameraBottomLayout.setVisibilityWithoutTakePicBtn(View.VISIBLE);
    }

    private void applyOrientation(int orientation) {
        // currentOrientation is static, so it outlives a fragment instance. Icons are rotated when
        // the value differs from the last one applied, or on the first call for this instance.
        if (orientation != currentOrientation || !iconOrientationApplied) {
            cameraTopMenuLayout.setIconOrientation(orientation);
            cameraBottomLayout.setIconOrientation(orientation);
            focusRingView.setIconOrientation(orientation);
            currentOrientation = orientation;
            iconOrientationApplied = true;
        }
    }

    /**
     * The base release runs first, then the camera view is released and any pending edit model is
     * dropped.
     */
    @Override
    protected void releaseCameraView() {
        super.releaseCameraView();
        cameraView1.release();
        if (pendingModel != null) {
            pendingModel = null;
        }
    }

    @Override
    protected void resetBottomLayout() {
        if (cameraBottomLayout != null) {
            cameraBottomLayout.reset();
        }
    }

    /**
     * Stops the photo observer, then cancels a running countdown and restores the controls, so no
     * timed capture fires after pause and the UI is not left hidden. beforePause and afterPause
     * bracket the base pause, and the orientation sensor is turned off between them.
     */
    @Override
    public void pauseCamera() {
        if (photoLoader != null) {
            photoLoader.stop();
            photoLoader = null;
        }

        if (countDownView.isCounting()) {
            countDownView.cancel();
            showControls();
        }
        cameraView1.beforePause();
        // Stop listening to orientation events
        if (orientationListener != null) {
            orientationListener.disable();
        }
        super.pauseCamera();
        cameraView1.afterPause();
    }

    @Override
    public void resumeCamera() {
        // Flash mode 3 is not kept across a resume. It is reset to 0 both in preferences and on
        // the menu's flash item.
        if (AppPreferences.getInstance().getFlashMode() == 3) {
            AppPreferences.getInstance().setFlashMode(0);
        }
        if (menuManager != null && menuManager.getFlashMode() == 3 && menuManager.getFlashItem() != null) {
            menuManager.getFlashItem().setMode(0);
        }
        // Keeps the menu's poster mode in step with the current poster, which may have changed
        // while paused.
        if (menuManager != null) {
            menuManager.setPosterMode(!getPoster().isEmptyPoster());
        }

        if (cameraTopMenuLayout != null)
            cameraTopMenuLayout.refresh();

        tipControlButton.setVisibility(View.INVISIBLE);
        // beforeResume and afterResume bracket the base resume. The photo observer and the recent
        // thumbnail are restored in between, and the thumbnail is looked up from the gallery
        // because the path passed is null.
        cameraView1.beforeResume();
        super.resumeCamera();
        if (photoLoader == null) {
            photoLoader = new PhotoObserver(activity, this);
        }
        updateRecentImage(null, false);
        // Resume listening to orientation changes
        if (orientationListener != null) {
            orientationListener.enable();
        }
        cameraView1.afterResume();

        String sdcard = StoragePaths.sdCardDir;
        // The trace export needs a non-empty SD directory, SD storage turned on in preferences and
        // document-tree support.
        if (sdcard != null && !sdcard.isEmpty() && AppPreferences.getInstance().isSdCardStorageEnabled() && AppFlags.supportsDocumentTree) {
            exportTraceFile();
        }

        showControls();

    }

    /**
     * Skipped when the classic flow is selected in preferences.
     */
    public void showCameraGuide() {
        if (!AppPreferences.getInstance().isClassicFlow()) {
            CameraGuideHelper.showGuide(activity);
        }
    }

    public void resetFocusRing() {
        if (focusRingView != null) {
            focusRingView.resetRing();
        }
    }

    /**
     * Builds the screen in a fixed order: bind views, restore crop and camera facing from
     * preferences, wire listeners and the menu data source, set the flash item, then schedule
     * delayed setup 900 ms later.
     */
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        setContentLayout(R.layout.camera_act);
        // Binding must come first, because every following step touches a bound view.
        ButterKnife.bind(this, getContentView());

        AppPreferences.getInstance().setStartState(0);
        AppPreferences.getInstance().setStartFlag(false);

        // When no crop type is stored, the config default is saved. Otherwise the stored value
        // replaces the config's static one, so the camera view always gets the stored choice.
        CropType cropType = AppPreferences.getInstance().getCropType();
        if (cropType == null) {
            AppPreferences.getInstance().setCropType(CameraConfig.activeCropType);
        } else {
            CameraConfig.activeCropType = cropType;
        }
        cameraView1.setActiveCropType(CameraConfig.activeCropType);

        boolean activeCamera = AppPreferences.getInstance().isFrontCamera();
        cameraView1.setActiveCamera(activeCamera);

        AppUtils.setupWindow(activity);
        cameraView1.setup(activity, this, null, null);

        // The sensor is created here but enabled only in resumeCamera and disabled in pauseCamera.
        orientationListener = new OrientationSensor(activity, this);
        updateRecentImage(null, false);
        previewMode = PreviewMode.fromValue(AppPreferences.getInstance().getPreviewMode());
        AnalyticsTracker.brightness = -1;

        cameraBottomLayout.setNoFaceSwapMode(noSetting);
        cameraBottomLayout.setListener(this);
        cameraBottomLayout.setIsPoster(false);
        cameraView1.setListener(this);
        focusRingView.setListener(this);
        countDownView.setListener(this);
        // Created before it is handed to both the top menu and the camera view, so they share one
        // instance.
        menuManager = new com.pribetix.camera.view.menu.MenuDataSource(cameraTopMenuLayout);
        cameraTopMenuLayout.setNoSetting(noSetting);
        cameraTopMenuLayout.setDataSource(menuManager);
        cameraView1.setMenuFunctioinManager(menuManager);

        if (activeCamera) {
            menuManager.setFrontCameraState(false);
        } else {
            menuManager.setBackCameraState(false);
        }

        CameraGuideHelper.initGuide(activity, 1);

        // Same flash mode 3 reset as in resumeCamera, done before the stored mode is copied to the
        // menu's flash item.
        if (AppPreferences.getInstance().getFlashMode() == 3) {
            AppPreferences.getInstance().setFlashMode(0);
        }

        if (menuManager != null && menuManager.getFlashItem() != null) {
            menuManager.getFlashItem().setMode(AppPreferences.getInstance().getFlashMode());
        }

        cameraView1.postDelayed(new DelayedInitRunnable(this), 900);
    }

    /**
     * Logs two stats events per capture. Without legacy Camera.Parameters, a Camera2 view supplies
     * its own bundle and addCaptureParams completes it. If neither is available, nothing is
     * logged. Otherwise the legacy parameters fill the bundle here.
     */
    public void logCaptureEvent(int w, int h) {
        int rotation;

        final Parameters cameraParameters = cameraView1.getCameraParameters();
        if (cameraParameters == null) {
            // api 2.0
            if (cameraView1.isCamera2()) {
                Bundle extras = cameraView1.getPhotoTakeEventData();
                if (extras != null) {
                    addCaptureParams(w, h, extras);
                }
            }
            return;
        }

        // api 1.0
        Bundle extras = new Bundle();
        // The display rotation is the Surface rotation constant, logged as a string.
        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        rotation = display.getRotation();
        extras.putString("rotation_s", String.valueOf(rotation));

        // Lock states are logged only when the device reports support for them.
        if (cameraParameters.isAutoExposureLockSupported()) {
            extras.putBoolean("auto_exposure_lock_b", cameraParameters.getAutoExposureLock());
        }

        if (cameraParameters.isAutoWhiteBalanceLockSupported()) {
            extras.putBoolean("auto_white_balance_lock_b", cameraParameters.getAutoWhiteBalanceLock());
        }

        extras.putInt("exposure_compensation_index_l", cameraParameters.getExposureCompensation());
        extras.putFloat("exposure_compensation_step_d", cameraParameters.getExposureCompensationStep());

        // getFocusDistances fills far, near and optimal values. Infinity is replaced with -100 so
        // each logged value is finite; for example {0.1, 0.5, Infinity} is logged with -100 for
        // the infinite entry.
        float[] focusDistances = new float[3];
        cameraParameters.getFocusDistances(focusDistances);
        for (int i = 0; i < 3; i++) {
            if (focusDistances[i] == Float.POSITIVE_INFINITY) {
                focusDistances[i] = -100;
            }
        }
        extras.putFloat("focus_distance_far_index_d", focusDistances[Parameters.FOCUS_DISTANCE_FAR_INDEX]);
        extras.putFloat("focus_distance_near_index_d", focusDistances[Parameters.FOCUS_DISTANCE_NEAR_INDEX]);
        extras.putFloat("focus_distance_optimal_index_d", focusDistances[Parameters.FOCUS_DISTANCE_OPTIMAL_INDEX]);

        // Each mode is logged only when its supported list is non-null.
        if (cameraParameters.getSupportedAntibanding() != null) {
            extras.putString("antibanding_s", cameraParameters.getAntibanding());
        }
        if (cameraParameters.getSupportedFlashModes() != null) {
            extras.putString("flash_mode_s", cameraParameters.getFlashMode());
        }
        extras.putString("focus_mode_s", cameraParameters.getFocusMode());
        if (cameraParameters.getSupportedSceneModes() != null) {
            extras.putString("scene_mode_s", cameraParameters.getSceneMode());
        }
        if (cameraParameters.getSupportedWhiteBalance() != null) {
            extras.putString("white_balance_s", cameraParameters.getWhiteBalance());
        }

        if (cameraParameters.isZoomSupported()) {
            extras.putInt("zoom_l", cameraParameters.getZoom());
        }

        extras.putFloat("focal_length_d", cameraParameters.getFocalLength());

        extras.putInt("width_l", w);
        extras.putInt("height_l", h);
        extras.putString("from_source_s", "main");

        // Integer division truncates. A capture 1000 ms after captureStartTime logs 5, and 199 ms
        // logs 0.
        long time = (System.currentTimeMillis() - captureStartTime) / 200;
        extras.putLong("take_l", time);

        extras.putString("camera_face_s", cameraView1.getActiveCamera() ? "1" : "0");

        // An empty poster is left out. A poster named "Retro" is logged as poster_retro.
        if (selectedPoster != null && !selectedPoster.isEmptyPoster()) {
            extras.putString("poster_s", "poster_" + selectedPoster.name.toLowerCase());
        }

        extras.putInt("filter_id_l", selectedFilter.id);
        extras.putInt("vignette_l", vignetteEnabled ? 1 : 0);
        extras.putInt("timer_l", AppPreferences.getInstance().getTimerSeconds());
        extras.putInt("beauty_l", beautyEnabled ? 1 : 0);
        extras.putString("crop_s", CropType.toKey(AppPreferences.getInstance().getCropType()));
        extras.putString("camera_api_s", "1");
        extras.putBoolean("is_hdr_b", previewMode == PreviewMode.HDR);
        extras.putString("mode_s", captureMode);
        StatsLogger.log(67240053, extras);

        // The summary event repeats a few fields and adds the grid name, model and flow. Its
        // take_l is computed again, so it can be one unit higher than in the first event.
        Bundle summaryExtras = new Bundle();
        summaryExtras.putString("rotation_s", String.valueOf(rotation));
        summaryExtras.putLong("take_l", (System.currentTimeMillis() - captureStartTime) / 200);
        summaryExtras.putInt("camera_face_l", cameraView1.getActiveCamera() ? 1 : 0);
        summaryExtras.putString("camera_api_s", "1");
        summaryExtras.putString("mode_s", captureMode);
        summaryExtras.putString("grid_s", CompositionManager.getInstance().getCurrentGrid().getName());
        summaryExtras.putString("model_s", AppPreferences.getInstance().isHdModel() ? "hd" : "fast");
        summaryExtras.putString("flow_s", AppPreferences.getInstance().isClassicFlow() ? "classic" : "default");
        StatsLogger.log(84043125, summaryExtras);
    }

    @Override
    public Filter getCurrentFilter() {
        return currentFilter;
    }

    /**
     * A gesture hides a visible guide. A non-gesture call restores a hidden guide from the current
     * composition. The guide only exists after onDrawAreaChanged, which needs composition, so
     * composition is set whenever this reaches it.
     */
    @Override
    public void onCompositionToggled(boolean gestured) {
        if (compositionGuide != null) {
            if (gestured) {
                if (compositionGuide.getVisibility() == View.VISIBLE) {
                    compositionGuide.setGuideState(false, 0);
                }
            } else {
                if (compositionGuide.getVisibility() != View.VISIBLE) {
                    compositionGuide.setGuideState(
                            composition.isGuideEnabled(), composition.getGuideType());
                }
            }
        }

    }

    /**
     * Does nothing before the top menu is bound. It refreshes the menu so the change shows right
     * away.
     */
    public void setBeautyEnabled(boolean flag) {
        if (cameraTopMenuLayout != null) {
            cameraTopMenuLayout.setBeautyFunction(flag);
            cameraTopMenuLayout.refresh();
        }
    }

    @Override
    public void onTouchDown() {
        cameraTopMenuLayout.dismissPopup();
    }

    /**
     * Cancelling focus is treated like a capture press and goes through the same
     * countdown-or-shoot logic.
     */
    @Override
    public void onFocusCancel() {
        onPipToggled();
    }

    @Override
    public boolean isBottomLayoutVisible() {
        return cameraBottomLayout != null && cameraBottomLayout.isPanelVisible();
    }

    /**
     * Request 1640 is the SD folder picker. Success keeps the URI only if it is the SD card root,
     * saving it and taking persistable read and write permission. Any other folder, or a cancel,
     * turns SD storage off. Request 1 is the gallery screen, and an OK result shows the no-photo
     * toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1640) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                if (AppFlags.supportsDocumentTree) {
                    if (com.fennomex.camera.lite.utils.FileUriUtils.isSdCardRootUri(uri)) {
                        com.fennomex.camera.lite.utils.FileUriUtils.saveSdCardUri(uri.toString());
                        getHostContext().getContentResolver().takePersistableUriPermission(Uri.parse(uri.toString()), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        Toast.makeText(activity, R.string.authorization_success, Toast.LENGTH_LONG).show();
                    } else {
                        AppPreferences.getInstance().setSdCardStorageEnabled(false);
                        Toast.makeText(activity, R.string.authorization_failed, Toast.LENGTH_LONG).show();
                    }
                }

            } else {
                AppPreferences.getInstance().setSdCardStorageEnabled(false);
                Toast.makeText(activity, R.string.authorization_failed, Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(activity, getString(R.string.no_photo), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (FragmentActivity) context;
    }


    @OnClick(R.id.close_btn)
    void onClickPosterLayoutClose() {
        if (posterpipLayout.getVisibility() == View.VISIBLE) {
            posterpipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the no-setting flag from a host that implements CameraCallback. Other hosts leave it
     * false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity callback = getActivity();
        if (callback instanceof com.fennomex.camera.lite.listener.CameraCallback) {
            noSetting = ((com.fennomex.camera.lite.listener.CameraCallback) callback).isNoSettingMode();
        }
    }

    /**
     * Called during stub.inflate() in onDrawAreaChanged, so the guide is assigned and laid out
     * before that method continues. guideRect is already set by then.
     */
    @Override
    public void onInflate(ViewStub stub, View inflated) {
        if (stub.getId() == R.id.camera_3d) {
            compositionGuide = inflated.findViewById(R.id.composition_3d_view);
            updateGuideLayout();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        cameraView1.saveState(outState);
    }

    /**
     * Reports the camera view's state value as the capture mode.
     */
    @Override
    public int getCaptureMode() {
        return cameraView1.getCameraState();
    }

    /**
     * Takes the picture the same way onPipToggled's immediate path does, but without
     * prepareCapture. It restores the controls that the countdown hid.
     */
    @Override
    public void beginCapture() {
        AnalyticsTracker.captureTime = System.currentTimeMillis();

        captureStartTime = System.currentTimeMillis();

        cameraView1.takePicture(imageUri);

        canCapture = false;

        showControls();
    }

    /**
     * The raw sensor angle goes to the camera view unchanged. A rounded value of -1 skips icon
     * updates. Otherwise the rounded angle is mapped through CameraConfig.orientationMap, and the
     * result is what the gesture handlers compare with 0, 90 and -90.
     */
    @Override
    public void setOrientation(int orientation) {
        cameraView1.setOrientation(orientation);

        int screenOrientation = AppUtils.roundOrientation(orientation);
        if (screenOrientation != -1) {
            screenOrientation = CameraConfig.orientationMap.get(screenOrientation);

            // set camera menu orientation
            applyOrientation(screenOrientation);

            cameraView1.setIconOrientation(screenOrientation);
        }
    }


    @Override
    public void onCompositionRequested() {
        // Throttled by ClickUtils. It opens the gallery detail screen only when a recent photo
        // path is known, and the result comes back as request 1.
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        if (recentPhotoPath != null) {
            AppPreferences.getInstance().increaseGalleryOpenCount();
            EventTracker.logPageShown("photos_page", "live_view");

            Intent galleryIntent = new Intent(activity, ImageDetailActivity.class);
            galleryIntent.putExtra("isFromDCIM", true);
            galleryIntent.putExtra("canShowRate", true);
            galleryIntent.putExtra("from_source", "photograph_page");
            startActivityForResult(galleryIntent, 1);
        }
    }

    /**
     * Central capture trigger. A press during a countdown cancels it and shows the controls.
     * Otherwise it prepares the camera, counts the capture in preferences, and either shoots right
     * away (timer 0) or starts a countdown such as start(3, false) for a 3-second timer, hiding
     * the controls.
     */
    @Override
    public void onPipToggled() {
        if (countDownView.isCounting()) {
            countDownView.cancel();
            showControls();
            return;
        }
        cameraView1.prepareCapture(noSetting);

        int timeValue = AppPreferences.getInstance().getTimerSeconds();

        // The count goes up even if the countdown is later cancelled.
        AppPreferences.getInstance().increaseCaptureCount();

        if (timeValue == 0) {
            AnalyticsTracker.captureTime = System.currentTimeMillis();

            captureStartTime = System.currentTimeMillis();

            cameraView1.takePicture(imageUri);

            canCapture = false;

        } else {
            countDownView.start(timeValue, false);
            hideControls();
        }
        showCameraGuide();

    }

    /**
     * Top and bottom styles per crop: 1:1 sets both true, 4:3 sets top false and bottom true, 16:9
     * sets both false. Any other crop leaves the styles unchanged.
     */
    @Override
    public void onPhotoSaved() {
        // Update the menu styles for the selected crop
        if (CropType.CROP_TYPE_1_1.equals(cameraView1.getSelectedCrop())) {
            cameraTopMenuLayout.updateCropStyle(true);
            cameraBottomLayout.updateCropStyle(true);
        } else if (CropType.CROP_TYPE_4_3.equals(cameraView1.getSelectedCrop())) {
            cameraTopMenuLayout.updateCropStyle(false);
            cameraBottomLayout.updateCropStyle(true);
        } else if (CropType.CROP_TYPE_16_9.equals(cameraView1.getSelectedCrop())) {
            cameraTopMenuLayout.updateCropStyle(false);
            cameraBottomLayout.updateCropStyle(false);
        }
    }

    /**
     * A null path falls back to the newest gallery photo. If a photo is found, the thumbnail
     * update runs on the UI thread with the preview flag. If none is found, a callback is posted
     * on the thumbnail view instead.
     */
    public void updateRecentImage(String file, boolean preview) {
        recentPhotoPath = file;
        if (recentPhotoPath == null)
            recentPhotoPath = AppUtils.getLatestPhotoPath(this.activity);

        if (recentPhotoPath != null) {
            activity.runOnUiThread(new GlobalLayoutListener(this, preview));
        } else {
            recentImageView.post(new UiDelayCallback(this));
        }
    }


    /**
     * Modes 4, 3 and 2 choose 1:1, 16:9 and 4:3, store the crop in preferences, apply it to the
     * camera view and restyle the menus. Modes 0 and 1 only switch the host activity's photo mode,
     * which requires the host to be a CameraActivity. Other values are ignored.
     */
    @Override
    public void onModeChanged(int mode) {
        switch (mode) {
            case 4:
                captureMode = "square";
                AppPreferences.getInstance().setCropType(CropType.CROP_TYPE_1_1);
                setCropType(CropType.CROP_TYPE_1_1);
                cameraTopMenuLayout.updateCropStyle(true);
                cameraBottomLayout.updateCropStyle(true);
                break;
            case 3:
                captureMode = "full";
                AppPreferences.getInstance().setCropType(CropType.CROP_TYPE_16_9);
                setCropType(CropType.CROP_TYPE_16_9);
                cameraTopMenuLayout.updateCropStyle(false);
                cameraBottomLayout.updateCropStyle(false);
                break;
            case 0:
                captureMode = "photo";
                ((CameraActivity) activity).setPhotoMode(true);
                break;
            case 1:
                captureMode = "face_swap";
                ((CameraActivity) activity).setPhotoMode(false);
                break;
            case 2:
                captureMode = "photo";
                AppPreferences.getInstance().setCropType(CropType.CROP_TYPE_4_3);
                setCropType(CropType.CROP_TYPE_4_3);
                cameraTopMenuLayout.updateCropStyle(false);
                cameraBottomLayout.updateCropStyle(true);
                break;
            default:
        }

    }

    /**
     * A null filter falls back to the original filter. Both filter fields are updated, then the
     * camera view receives the filter through setFilter and updateFilter.
     */
    @Override
    public void onFilterSelected(Filter filter) {
        if (filter == null) {
            filter = FilterHelper.originalFilter;
        }
        currentFilter = filter;
        selectedFilter = filter;
        cameraView1.setFilter(filter);
        applyFilter(filter);
    }


    /**
     * Runs when a capture finishes saving. It tells the observer about the new file, shows it as
     * the thumbnail in preview form, and reopens scroll and swipe handling.
     */
    public void onPhotoSaved(String path, int w, int h) {
        if (photoLoader != null) {
            photoLoader.onNewPhoto(path);
        }
        updateRecentImage(path, true);
        canCapture = true;
    }

    /**
     * Sets the active crop on the camera view and then re-lays out the preview for it.
     */
    public void setCropType(CropType cropType) {
        cameraView1.setActiveCropType(cropType);
        cameraView1.updateCrop(cropType);
    }

    /**
     * Camera2 form of the stats events. The caller's bundle already holds the hardware fields, and
     * this adds the same common keys as the legacy branch with camera_api_s set to 2. Unlike that
     * branch, the summary reuses the same elapsed value.
     */
    private void addCaptureParams(int w, int h, Bundle extras) {
        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int rotation = display.getRotation();
        extras.putString("rotation_s", String.valueOf(rotation));
        extras.putInt("width_l", w);
        extras.putInt("height_l", h);
        extras.putString("from_source_s", "main");

        long time = (System.currentTimeMillis() - captureStartTime) / 200;
        extras.putLong("take_l", time);

        extras.putString("camera_face_s", cameraView1.getActiveCamera() ? "1" : "0");

        if (selectedPoster != null && !selectedPoster.isEmptyPoster()) {
            extras.putString("poster_s", "poster_" + selectedPoster.name.toLowerCase());
        }

        extras.putInt("filter_id_l", selectedFilter.id);
        extras.putInt("vignette_l", vignetteEnabled ? 1 : 0);
        extras.putInt("timer_l", AppPreferences.getInstance().getTimerSeconds());
        extras.putInt("beauty_l", beautyEnabled ? 1 : 0);
        extras.putString("crop_s", CropType.toKey(AppPreferences.getInstance().getCropType()));
        extras.putString("camera_api_s", "2");
        extras.putBoolean("is_hdr_b", previewMode == PreviewMode.HDR);
        extras.putString("mode_s", captureMode);
        StatsLogger.log(67240053, extras);

        Bundle summaryExtras = new Bundle();
        summaryExtras.putString("rotation_s", String.valueOf(rotation));
        summaryExtras.putLong("take_l", time);
        summaryExtras.putInt("camera_face_l", cameraView1.getActiveCamera() ? 1 : 0);
        summaryExtras.putString("camera_api_s", "2");
        summaryExtras.putString("mode_s", captureMode);
        summaryExtras.putString("grid_s", CompositionManager.getInstance().getCurrentGrid().getName());
        summaryExtras.putString("model_s", AppPreferences.getInstance().isHdModel() ? "hd" : "fast");
        summaryExtras.putString("flow_s", AppPreferences.getInstance().isClassicFlow() ? "classic" : "default");
        StatsLogger.log(84043125, summaryExtras);
    }

    @Override
    public void onCameraAvailable(boolean on) {

    }

    @Override
    public void onEffectChanged(String effect) {

    }

    public void applyFilter(Filter filter) {
        cameraView1.updateFilter(filter);
    }

    /**
     * Both poster fields are set. An empty poster turns poster mode off in the menu and the bottom
     * bar, and any other poster turns it on.
     */
    @Override
    public void onPosterSelected(PosterModel poster) {
        this.poster = poster;
        selectedPoster = poster;
        cameraView1.setPoster(poster);
        menuManager.setPosterMode(!poster.isEmptyPoster());
        cameraBottomLayout.setIsPoster(!poster.isEmptyPoster());
    }

    @Override
    public void onPhotoCaptured() {

    }

    @Override
    public void onFilterUpdated() {

    }

    @Override
    public void onPreviewReady() {

    }

    /**
     * Action 2 turns SD storage off, action 5 hides the floating tip, and other values are
     * ignored.
     */
    @Override
    public void onOverlayAction(int action) {
        switch (action) {
            case 2:
                AppPreferences.getInstance().setSdCardStorageEnabled(false);
                break;
            case 5:
                tipControlButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * guideRect is cleared so the next draw-area report always lays the guide out. The renderer
     * reports draw areas to this fragment only when the composition has a guide enabled or a
     * non-zero guide type. Otherwise its listener is cleared.
     */
    @Override
    public void onEffectSelected(Composition composition) {
        this.guideRect = null;
        this.composition = composition;
        cameraView1.getCameraRenderer().setListener(
                composition.isGuideEnabled() || composition.getGuideType() != 0 ? this : null);
        cameraView1.getCameraRenderer().setCurrComposition(composition);
        if (compositionGuide != null) {
            compositionGuide.setGuideState(composition.isGuideEnabled(),
                    composition.getGuideType());
        }
    }

    /**
     * A rectangle equal to the last one is skipped. On the first report the stub is inflated, and
     * onInflate assigns and lays out the guide before the layout and guide state are applied here.
     */
    @Override
    public void onDrawAreaChanged(Rect previewRect) {
        if (previewRect.equals(guideRect)) {
            return;
        }
        guideRect = previewRect;
        if (compositionGuide == null) {
            ViewStub stub = (ViewStub) findView(R.id.camera_3d);
            stub.setOnInflateListener(this);
            stub.inflate();
        }
        updateGuideLayout();
        compositionGuide.setGuideState(composition.isGuideEnabled(), composition.getGuideType());
    }

    /**
     * Never consumes touches, so every event still reaches the gesture detector.
     */
    @Override
    public boolean onInterceptTouch(MotionEvent ev) {
        return false;
    }

    /**
     * Action 1 opens this app's system details page only if some activity can handle the intent.
     * Action 0 closes the host, 2 starts the SD folder picker, 3 opens settings, and 5 shows the
     * floating permission guide and records that it was shown.
     */
    @Override
    public void onDialogAction(int action) {
        switch (action) {
            case 1:
                Intent settingsIntent = new Intent();
                settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                settingsIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                if (settingsIntent.resolveActivity(activity.getPackageManager()) != null) {
                    startActivity(settingsIntent);
                }
                break;
            case 0:
                activity.finish();
                break;
            case 2: {
                requestSdCardAccess();
                break;
            }
            case 3:
                startActivity(new Intent(activity, SettingActivity.class));
                break;
            case 5:
                EventTracker.logClick("usage_guide_dialog_confirm_btn", "usage_guide_dialog");
                tipControlButton.setVisibility(View.GONE);
                FloatWindowHelper.show(MainApplication.getContext(), R.layout.guide_permission_instruction, 1);
                AppUtils.markFloatGuideShown(MainApplication.getContext());
                break;
        }
    }


    @Override
    public void onTap(int x, int y) {
        // A tap on the preview first closes the poster picture-in-picture
        if (posterpipLayout.getVisibility() == View.VISIBLE) {
            posterpipLayout.setVisibility(View.GONE);
            return;
        }
        // Focusing is disabled during a countdown.
        if (countDownView.isCounting()) {
            return;
        }
        // moveTo reports whether the ring accepted the position. Only then is exposure switched to
        // manual, once, and set from the ring's current progress.
        if (focusRingView.moveTo(x, y, focusRingView.getBrightness())) {
            focusRingView.startFocusAnimation();
            float brightness = brightnessFromProgress(focusRingView.getBrightness());
            if (!cameraView1.isManualExposure()) {
                cameraView1.enableManualExposure();
            }
            cameraView1.setBrightness(brightness);
            AnalyticsTracker.brightness = brightness;
        }
    }

    /**
     * Ignored during a countdown or while a capture is pending, and only acts when the focus ring
     * is showing. The orientation chooses the axis: vertical over 200 dp at 0, horizontal over 180
     * dp at ±90. For example, at density 2 and orientation 0, dy=-80 over 400 px adds 10 to the
     * progress, so 50 becomes 60 and the brightness becomes 0.1.
     */
    @Override
    public void onScroll(float dx, float dy) {
        if (countDownView.isCounting() || !canCapture) {
            return;
        }
        if (focusRingView.isRingShowing() && currentOrientation == 0) {
            focusRingView.setBrightness((int) (focusRingView.getBrightness() - dy / dpToPx(200) * 50));
            float brightness = brightnessFromProgress(focusRingView.getBrightness());
            if (!cameraView1.isManualExposure()) {
                cameraView1.enableManualExposure();
            }
            cameraView1.setBrightness(brightness);

            AnalyticsTracker.brightness = brightness;
        } else if (focusRingView.isRingShowing() && currentOrientation == 90) {
            focusRingView.setBrightness((int) (focusRingView.getBrightness() + dx / dpToPx(180) * 50));
            float brightness = brightnessFromProgress(focusRingView.getBrightness());
            if (!cameraView1.isManualExposure()) {
                cameraView1.enableManualExposure();
            }
            cameraView1.setBrightness(brightness);
            AnalyticsTracker.brightness = brightness;
        } else if (focusRingView.isRingShowing() && currentOrientation == -90) {
            focusRingView.setBrightness((int) (focusRingView.getBrightness() - dx / dpToPx(180) * 50));
            float brightness = brightnessFromProgress(focusRingView.getBrightness());
            if (!cameraView1.isManualExposure()) {
                cameraView1.enableManualExposure();
            }
            cameraView1.setBrightness(brightness);
            AnalyticsTracker.brightness = brightness;
        }

    }


    /**
     * Rounds to the nearest pixel. For example, 180 dp at density 1.5 gives 270.5 before
     * truncation, so 270.
     */
    public int dpToPx(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @OnClick(R.id.floating_tip)
    void onClickFloatTip() {

    }


    @Override
    public PosterModel getPoster() {
        return poster;
    }

    /**
     * Codes 0, 1 and 2 forward scale begin, scale and end to the zoom renderer. Other codes, or a
     * missing renderer, are ignored.
     */
    @Override
    public void onScaleState(int code, ScaleGestureDetector detector) {
        final ZoomRenderer renderer = cameraView1.getZoomRender();
        if (renderer != null) {
            switch (code) {
                case 0:
                    renderer.onScaleBegin(detector);
                    break;
                case 1:
                    renderer.onScale(detector);
                    break;
                case 2:
                    renderer.onScaleEnd(detector);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Linear map centred on 0: progress 0 gives -0.5, 50 gives 0.0 and 100 gives 0.5.
     */
    private float brightnessFromProgress(int progress) {
        return progress * 1.0f / 100.0f + -0.5f;
    }

    /**
     * Ignored during a countdown or a pending capture. Which direction codes mean next and
     * previous depends on orientation: 0/1 at 0°, 2/3 at 90° and 3/2 at -90°. Next and previous
     * scroll the filter or poster list when it is showing. Any other direction switches the
     * camera, unless the focus ring is showing.
     */
    @Override
    public void onSwipe(int direction) {
        if (countDownView.isCounting() || !canCapture) return;
        if (currentOrientation == 0) {
            if (direction == 0) {
                if (cameraBottomLayout.isFilterListShowing()) {
                    cameraBottomLayout.scrollToNextItem();
                } else if (cameraBottomLayout.isPosterListShowing()) {
                    cameraBottomLayout.scrollPosterNext();
                } else {
                    cameraBottomLayout.scrollToNextItem();
                }
                focusRingView.hideRing();
            } else if (direction == 1) {
                if (cameraBottomLayout.isFilterListShowing()) {
                    cameraBottomLayout.scrollToPreviousItem();
                } else if (cameraBottomLayout.isPosterListShowing()) {
                    cameraBottomLayout.scrollPosterPrevious();
                } else {
                    cameraBottomLayout.scrollToPreviousItem();
                }
                focusRingView.hideRing();
            } else if (!focusRingView.isRingShowing()) {
                cameraView1.switchCamera();
                focusRingView.hideRing();
            }
        } else if (currentOrientation == 90) {
            if (direction == 2) {

                if (cameraBottomLayout.isFilterListShowing()) {
                    cameraBottomLayout.scrollToNextItem();
                } else if (cameraBottomLayout.isPosterListShowing()) {
                    cameraBottomLayout.scrollPosterNext();
                } else {
                    cameraBottomLayout.scrollToNextItem();
                }
                focusRingView.hideRing();
            } else if (direction == 3) {

                if (cameraBottomLayout.isFilterListShowing()) {
                    cameraBottomLayout.scrollToPreviousItem();
                } else if (cameraBottomLayout.isPosterListShowing()) {
                    cameraBottomLayout.scrollPosterPrevious();
                } else {
                    cameraBottomLayout.scrollToPreviousItem();
                }
                focusRingView.hideRing();
            } else if (!focusRingView.isRingShowing()) {
                cameraView1.switchCamera();
                focusRingView.hideRing();
            }

        } else if (currentOrientation == -90) {
            // At -90 the fallback, used when neither list is showing, scrolls between modes. The
            // other orientations scroll items instead.
            if (direction == 3) {
                if (cameraBottomLayout.isFilterListShowing()) {
                    cameraBottomLayout.scrollToNextItem();
                } else if (cameraBottomLayout.isPosterListShowing()) {
                    cameraBottomLayout.scrollPosterNext();
                } else {
                    cameraBottomLayout.scrollToNextMode();
                }
                focusRingView.hideRing();
            } else if (direction == 2) {
                if (cameraBottomLayout.isFilterListShowing()) {
                    cameraBottomLayout.scrollToPreviousItem();
                } else if (cameraBottomLayout.isPosterListShowing()) {
                    cameraBottomLayout.scrollPosterPrevious();
                } else {
                    cameraBottomLayout.scrollToPreviousMode();
                }
                focusRingView.hideRing();
            } else if (!focusRingView.isRingShowing()) {
                cameraView1.switchCamera();
                focusRingView.hideRing();
            }
        }
    }

}
