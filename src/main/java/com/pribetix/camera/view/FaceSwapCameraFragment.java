/*
 * Runs the face-swap capture page. It configures the preview and checks storage before each shot.
 * A shot (processAlbumImage) or a gallery pick (request 0 in onActivityResult) goes through the
 * same steps: decode, prepareBitmap, store in FaceSwapResultHolder, then
 * FaceSwapManager.detectFaces. onFaceProcessed opens FaceSwapEditActivity when face data comes
 * back; otherwise it shows a hint chosen by face count and resets the preview. A result that
 * arrives while paused is parked in the pending fields and replayed by onPageResume, while
 * uiHandler messages and numbered confirm dialogs tie hints, SD-card access and settings back into
 * the page.
 */
package com.pribetix.camera.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.pribetix.camera.view.bottom.adapter.ModeListAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fennomex.camera.base.BaseFragment;
import com.fennomex.camera.lite.activites.ActivitiesActivity;
import com.fennomex.camera.lite.activites.CameraActivity;
import com.fennomex.camera.lite.activites.SettingActivity;
import com.fennomex.camera.lite.ad.AdManager;
import com.fennomex.camera.lite.ad.widget.SavingDialog;
import com.fennomex.camera.lite.facecheck.FaceCheckResult;
import com.fennomex.camera.lite.faceswap.FaceSwapEditActivity;
import com.fennomex.camera.lite.faceswap.FaceSwapManager;
import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;
import com.fennomex.camera.lite.faceswap.FaceSwapResultHolder;
import com.fennomex.camera.lite.faceswap.dialog.FaceSwapLoader;
import com.fennomex.camera.lite.faceswap.tutorial.TutorialUrlProvider;
import com.fennomex.camera.lite.faceswap.util.FaceSwapBitmapUtils;
import com.fennomex.camera.lite.media.util.CameraLauncher;
import com.fennomex.camera.lite.media.util.ImageLoader;
import com.fennomex.camera.lite.model.crop.CropType;
import com.fennomex.camera.lite.model.tip.PhotoLoadTask;
import com.fennomex.camera.lite.orientation.OrientationListener;
import com.fennomex.camera.lite.permission.PermissionHelper;
import com.fennomex.camera.lite.sensor.OrientationSensor;
import com.fennomex.camera.lite.stats.EventTracker;
import com.fennomex.camera.lite.stats.StatsLogger;
import com.fennomex.camera.lite.utils.AppFlags;
import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.camera.lite.utils.AppUtils;
import com.fennomex.camera.lite.utils.CameraUtils;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.utils.EventBus;
import com.fennomex.camera.lite.utils.FileUriUtils;
import com.fennomex.camera.lite.utils.PermissionDeniedException;
import com.fennomex.camera.lite.utils.StoragePaths;
import com.fennomex.camera.lite.views.CircularImageView;
import com.fennomex.camera.lite.views.camerapreview.CameraFaceSwapView;
import com.fennomex.camera.lite.widget.ConfirmDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Listens for orientation, confirm-dialog choices and face-processing results itself, so each
 * callback acts directly on the state fields below.
 */
public class FaceSwapCameraFragment extends BaseFragment implements OrientationListener,
        ConfirmDialog.Listener, FaceSwapManager.IFaceSwapFaceProcessListener {

    @BindView(R.id.capture_view)
    CameraFaceSwapView captureView;

    @BindView(R.id.take_picture_button)
    View takePictureButton;

    @BindView(R.id.switch_camera)
    ImageView switchCamera;

    @BindView(R.id.image_preview_button)
    CircularImageView recentImage;

    @BindView(R.id.back_button)
    ImageView backButton;

    @BindView(R.id.tvCameraErrorHint)
    TextView mCameraErrorHint;

    @BindView(R.id.camera_bottom_mode)
    RecyclerView mCameraModeLayout;

    @BindView(R.id.iv_course)
    ImageView mCourseView;

    @BindView(R.id.iv_course_placeholder)
    View mCoursePlaceholderView;

    @BindView(R.id.overlay_view)
    ImageView mOverlayView;

    /**
     * Read from the "is_from_store" argument and handed unchanged to the editor together with
     * storeMaterial.
     */
    private boolean isFromStore;
    /** The face-swap material chosen in the store, which the editor swaps in first. */
    private MaterialItem storeMaterial;

    /**
     * Set by onPagePause and cleared by resume and destroy; while true, onFaceProcessed parks its
     * result instead of acting on it.
     */
    private boolean isPaused = false;

    /**
     * Parked result and tag; onPageResume replays them only when both are set, and clears both
     * afterwards, as does destroy.
     */
    private FaceCheckResult pendingFaceResult;

    private String pendingFaceTag;

    /**
     * Starts as whether a front camera exists, then flips on each switch; when there is none it
     * starts false and the switch button is made INVISIBLE.
     */
    private boolean isFrontCamera = true;

    /**
     * Set true in onCreate, so every resume shows the recent-image button and reloads its
     * thumbnail.
     */
    private boolean showRecentImage = false;

    /**
     * Set when the gallery opens and cleared by the gallery result and by every resume; a resume
     * that still sees it true skips startPreview.
     */
    private boolean fromGallery;

    /**
     * Created in onCreate, enabled on resume, disabled on pause, and disabled, released and nulled
     * on destroy.
     */
    private OrientationSensor orientationListener = null;

    /**
     * Popup anchored to the course placeholder, built by showFaceSwapError and dismissed and
     * nulled by hideFaceHint.
     */
    private PhotoLoadTask faceDialog;

    /**
     * At most one progress dialog is kept; showDetectingDialog dismisses any previous one before
     * creating a new one.
     */
    private SavingDialog detectingDialog;

    /**
     * A non-empty value makes each resume with camera permission show FaceSwapLoader; with
     * arguments present, an empty value falls back to "photograph_page".
     */
    private String fromSource;

    private PermissionHelper permissionHelper;

    /**
     * Receives messages 0, 3 and 4 sent from this class through FaceSwapHandlerCallback; all of
     * them are removed on destroy.
     */
    private Handler uiHandler = new Handler(new FaceSwapHandlerCallback(this));

    private DialogInterface.OnDismissListener dismissListener = new FaceSwapDismissListener(this);

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        super.onPageCreate(savedInstanceState);
        setContentLayout(R.layout.camera_face_swap);
        ButterKnife.bind(this, getContentView());
        captureView.setFragment(this);
        captureView.enableFaceDetection(true);
        captureView.enableMirror(true);
        captureView.setCropType(CropType.CROP_TYPE_4_3);
        captureView.enableAutoFocus(true);
        captureView.setFlashMode(0);

        mCameraErrorHint.setText(R.string.face_swap_guid_title);

        // hasFrontCamera fills info and its answer both seeds isFrontCamera and decides the switch
        // button's visibility; INVISIBLE keeps the button's layout space.
        Camera.CameraInfo info = new Camera.CameraInfo();
        isFrontCamera = CameraUtils.hasFrontCamera(info);
        switchCamera.setVisibility(isFrontCamera ? View.VISIBLE : View.INVISIBLE);

        // The trace copy is only attempted on builds with SD-card support.
        if (AppFlags.isSdCardSupported) {
            copyTraceLog();
        }

        setupModeSelector();

        AdManager.init(getAppContext());
        // Without arguments, fromSource stays null, so neither the default source nor the resume
        // loader applies.
        if (getArguments() != null) {
            fromSource = getArguments().getString("from_source");
            isFromStore = getArguments().getBoolean("is_from_store", false);
            storeMaterial = (MaterialItem) getArguments().getSerializable("store_material");
            if (TextUtils.isEmpty(fromSource)) {
                fromSource = "photograph_page";
            }
        }

        trackPageView();
        setupLayoutListener();
    }

    /**
     * Moves the error hint to sit on R.id.space with a 10dp bottom margin and hangs the shutter
     * below that space; bottomToTop and topToBottom are unset first so only the new bottom
     * constraint positions the hint.
     */
    final void layoutBottomControls() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mCameraErrorHint
                .getLayoutParams();
        layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
        layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
        layoutParams.bottomToBottom = R.id.space;
        layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.dimen_10dp);
        mCameraErrorHint.setLayoutParams(layoutParams);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) takePictureButton
                .getLayoutParams();
        params.topToBottom = R.id.space;
        takePictureButton.setLayoutParams(params);
    }

    /**
     * Returns true only when the storage state is neither 2 nor 1. State 2 opens a type-3 dialog
     * whose OK opens settings; state 1 shows a not-enough-storage toast. The caller refreshes the
     * state first.
     */
    private boolean checkStorageAvailable() {
        int storageAvailable = FileUriUtils.getStorageState();
        if (storageAvailable == 2) {
            FragmentManager fragmentManager = getChildFragmentManager();
            String tile = getString(R.string.setting_save_location);
            String message = getString(R.string.setting_save_location_description);
            String cancel = getString(R.string.camera_internal_cancel);
            String determine = getString(R.string.ok);
            ConfirmDialog dialog = ConfirmDialog.newInstance(getActivity(), tile, message,
                    3, cancel, determine, true, true);
            dialog.setListener(this);
            dialog.show(fragmentManager, "sdCardSaveLocationDialog");
            return false;
        } else if (storageAvailable == 1) {
            Toast.makeText(getActivity(), R.string.not_enough_storage, Toast.LENGTH_LONG).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Type-2 dialog: OK opens the document-tree picker through onDialogChoice, and cancel turns
     * SD-card saving off through onDialogCancel.
     */
    private void showSdCardPermissionDialog() {
        FragmentManager fragmentManager = getChildFragmentManager();
        String tile = getString(R.string.sd_card_permission_title);
        String message = getString(R.string.sd_card_permission_description);
        String cancel = getString(R.string.camera_internal_cancel);
        String determine = getString(R.string.turn_on);
        ConfirmDialog dialog = ConfirmDialog.newInstance(getActivity(), tile, message,
                2, cancel, determine, true, true);
        dialog.setListener(this);
        dialog.show(fragmentManager, "sdCardPermissionDialog");
    }

    /**
     * Runs one second later on the UI executor, sending message 4 and hiding the album display;
     * the picked picture stays on screen until then while the editor opens.
     */
    private void scheduleAlbumReset() {
        Task.delay(1000).onSuccess(task -> {
            uiHandler.sendEmptyMessage(4);
            captureView.setAlbumDisplayViewVisible(false);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void disableTakePictureClick() {
        takePictureButton.setClickable(false);
    }

    /**
     * Nulling the field makes the next showFaceSwapError build a new popup.
     */
    final void hideFaceHint() {
        if (faceDialog != null) {
            faceDialog.dismiss();
            faceDialog = null;
        }
    }

    private void dismissDetectingDialog() {
        if (detectingDialog != null) {
            detectingDialog.dismiss();
            detectingDialog = null;
        }
    }

    /**
     * Two fixed entries: camera at position 0 and face swap at position 1, which is marked
     * selected and matches the index the layout manager attaches at.
     */
    private void setupModeSelector() {
        List<ModeListAdapter.ModeData> modeList = new ArrayList<>();
        modeList.add(new ModeListAdapter.ModeData(getContext().getString(R.string.camera), false));
        modeList.add(new ModeListAdapter.ModeData(getContext().getString(R.string.face_swap_title), true));

        ModeListAdapter adapter = new ModeListAdapter(getContext());

        GalleryLayoutManager layoutManager = new GalleryLayoutManager(LinearLayoutManager.HORIZONTAL);
        layoutManager.attach(mCameraModeLayout, 1);
        mCameraModeLayout.setAdapter(adapter);
        adapter.setData(modeList);

        // Clicks are dropped when ClickUtils.isClickAllowed refuses them or there is no activity;
        // only position 0 acts, casting the host to CameraActivity to switch back to the camera
        // page.
        adapter.setOnItemClickListener((v, position) -> {
            if (!ClickUtils.isClickAllowed()) {
                return;
            }
            if (getActivity() == null) {
                return;
            }
            if (position == 0) {
                ((CameraActivity)getActivity()).switchToCameraPage(true);
            }
        });
    }

    final void setupLayoutListener() {
        takePictureButton.getViewTreeObserver()
                .addOnGlobalLayoutListener(new FaceSwapLayoutListener(this));
    }

    /**
     * Only runs when an SD-card directory is known and saving there is enabled and granted. It
     * makes sure the internal trace.txt exists, then copies it to the card. A
     * PermissionDeniedException re-asks for access through the SD-card dialog; any other exception
     * is dropped.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void copyTraceLog() {
        if (StoragePaths.sdCardDir != null &&
                !StoragePaths.sdCardDir.isEmpty() && AppPreferences.getInstance().isSdCardSaveEnabled() && AppPreferences.getInstance()
                .hasSdCardAccess()) {
            try {
                File traceDebug = new File(StoragePaths.internalDir, "trace.txt");
                if (!traceDebug.exists()) {
                    traceDebug.createNewFile();
                }
                File traceRelease = new File(StoragePaths.sdCardDir, "trace.txt");
                FileUriUtils.copyFile(getAppContext(), traceDebug.getAbsolutePath(), traceRelease.getAbsolutePath());
            } catch (Exception e) {
                if (e instanceof PermissionDeniedException) {
                    showSdCardPermissionDialog();
                }
            }
        }
    }

    /**
     * Stops the camera and marks the page paused, so detection results that arrive from now on are
     * parked until resume.
     */
    @Override
    protected void onPagePause() {
        super.onPagePause();
        captureView.pauseCamera();
        if (orientationListener != null) {
            orientationListener.disable();
        }
        captureView.stopPreview();
        isPaused = true;
    }

    @Override
    protected void onPageDestroy() {
        // Drops parked results and unregisters this page from FaceSwapManager before releasing the
        // camera; queued handler messages are cleared too.
        super.onPageDestroy();
        isPaused = false;
        pendingFaceResult = null;
        pendingFaceTag = null;
        FaceSwapManager.setListener(null);
        hideFaceHint();
        captureView.clearAlbumDisplay();
        uiHandler.removeCallbacksAndMessages(null);
        captureView.release();

        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener.release();
            orientationListener = null;
        }
    }

    @Override
    protected void onPageResume() {
        super.onPageResume();
        // Camera permission only gates the loader dialog; the camera resumes either way.
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper();
        }
        if (permissionHelper.checkPermission(getActivity(), "camera")) {
            if (!TextUtils.isEmpty(fromSource)) {
                FaceSwapLoader.show(getActivity(), fromSource, dismissListener);
            }
        }

        captureView.resumeCamera();

        if (orientationListener != null) {
            orientationListener.enable();
        }

        if (showRecentImage) {
            recentImage.setVisibility(View.VISIBLE);
            loadRecentImage(null, false);
        } else {
            recentImage.setVisibility(View.GONE);
        }

        if (!fromGallery) {
            captureView.startPreview();
        }
        fromGallery = false;
        // Re-enables the shutter, which disableTakePictureClick may have turned off.
        takePictureButton.setClickable(true);
        isPaused = false;

        // isPaused is already false here, so the replayed onFaceProcessed takes its normal branch
        // instead of parking the result again; registering first matches what that branch expects,
        // since it unregisters.
        FaceSwapManager.setListener(this);
        if (!TextUtils.isEmpty(pendingFaceTag) && pendingFaceResult != null) {
            onFaceProcessed(pendingFaceResult, pendingFaceTag);
            pendingFaceResult = null;
            pendingFaceTag = null;
        }
    }

    public boolean isFrontFacing() {
        return isFrontCamera;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Gallery result: the same pipeline as processAlbumImage but tagged "album_btn" and
            // leaving the source file in place. Message 3 is queued 100 ms ahead and is removed
            // again if decoding or detection setup throws, after which the hint and preview reset
            // run.
            case 0:
                if (resultCode == Activity.RESULT_OK && data.getExtras() != null) {
                    String path = data.getExtras().getString("imagepath");
                    if (path != null) {
                        try {
                            uiHandler.sendEmptyMessageDelayed(3, 100);
                            captureView.clearAlbumDisplay();
                            FaceSwapManager.setListener(this);
                            float maxSize = FaceSwapBitmapUtils.Companion.getMaxSize(getAppContext());
                            Bitmap bitmap = ImageLoader.decodeBitmap(path, maxSize, maxSize, false);
                            bitmap = FaceSwapBitmapUtils.Companion.prepareBitmap(bitmap);
                            captureView.setAlbumDisplayView(new BitmapDrawable(bitmap));
                            showDetectingDialog();
                            FaceSwapResultHolder.INSTANCE.store(bitmap);
                            FaceSwapManager.detectFaces(bitmap, "album_btn");
                        } catch (Exception e) {
                            uiHandler.removeMessages(3);
                            uiHandler.sendEmptyMessage(4);
                            dismissDetectingDialog();
                            showErrorHint(getString(R.string.swap_swap_camera_common_error_title));
                            captureView.clearAlbumDisplay();
                            resetCaptureView();
                        }
                    }
                }
                fromGallery = false;
                break;
            // Any result of request 1100 just posts event 4.
            case 1100:
                EventBus.post(new EventBus.EventCenter(4));
                break;
            // Document-tree result: a valid tree URI is saved and its read/write grant persisted.
            // An invalid URI (on SD-capable builds) or a cancelled picker turns SD-card saving
            // off.
            case 1640:
                if (resultCode == Activity.RESULT_OK) {
                    Uri treeUri = data.getData();
                    if (AppFlags.isSdCardSupported) {
                        if (FileUriUtils.isValidTreeUri(treeUri)) {
                            FileUriUtils.saveTreeUri(treeUri.toString());
                            getAppContext().getContentResolver().takePersistableUriPermission(
                                    Uri.parse(treeUri.toString()),
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            Toast.makeText(getActivity(), R.string.authorization_success,
                                    Toast.LENGTH_LONG).show();
                        } else {
                            AppPreferences.getInstance().setSdCardSaveEnabled(false);
                            Toast.makeText(getActivity(), R.string.authorization_failed,
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    AppPreferences.getInstance().setSdCardSaveEnabled(false);
                    Toast.makeText(getActivity(), R.string.authorization_failed,
                            Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @OnClick(R.id.back_button)
    void onClickBackButton() {
        EventTracker.logClick(
                "faceswap_photograph_page", null, "return_btn");
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.iv_course)
    void onClickCourseButton() {
        EventTracker.logClick(
                "faceswap_photograph_page", null, "tutorial_btn");
        final TutorialUrlProvider urlProvider = new TutorialUrlProvider(getAppContext());
        startActivity(
                new Intent(getContext(), ActivitiesActivity.class)
                        .putExtra("extra_title",
                                getResources().getString(R.string.how_to_play_title))
                        .putExtra("extra_url", urlProvider.getTutorialUrl())
        );
    }

    /**
     * Flips the flag before switching, so isFrontFacing reports the camera being switched to.
     */
    @OnClick(R.id.switch_camera)
    public void onClickSwitchCamera() {
        isFrontCamera = !isFrontCamera;
        captureView.switchCamera();
        EventTracker.logClick("faceswap_photograph_page",
                null, "jtchange_btn");
    }

    @OnClick(R.id.take_picture_button)
    void onClickTakePicture() {
        EventTracker.logClick(
                "faceswap_photograph_page", null, "shoot_btn");
        // Storage state is refreshed right before the check, so the shot is gated on current space
        // and location.
        FileUriUtils.refreshStorageState(getAppContext());
        if (checkStorageAvailable()) {
            captureView.takePicture();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sensor reports to this page, and setOrientation passes each reading on to the
        // preview.
        orientationListener = new OrientationSensor(getContext(), this);
        AppUtils.init(getContext());
        showRecentImage = true;
    }

    @OnClick(R.id.image_preview_button)
    void openGalleryScreen() {
        EventTracker.logClick(
                "faceswap_photograph_page", null, "album_btn");
        Bundle bd = new Bundle();
        bd.putBoolean("CHOOSEIMAGE", true);
        bd.putString("from_source", "faceswap_photograph_page");
        // Request code 0 brings the pick back to the first case of onActivityResult.
        CameraLauncher.openGallery(getActivity(), bd, 0);
        fromGallery = true;
    }

    @Override
    public void setOrientation(final int orientation) {
        captureView.setOrientation(orientation);
    }

    /**
     * Hides the album image, blanks the render view with an empty ColorDrawable, restarts the
     * preview by stopping then starting it, and re-enables the shutter.
     */
    private void resetCaptureView() {
        captureView.setAlbumDisplayViewVisible(false);
        captureView.setCameraRenderView(new ColorDrawable());
        captureView.stopPreview();
        captureView.startPreview();
        takePictureButton.setClickable(true);
    }

    @Override
    public void onFaceProcessed(FaceCheckResult faceCheckResult, String tag) {
        if (isPaused) {
            // Handled again once the page resumes.
            pendingFaceResult = faceCheckResult;
            pendingFaceTag = tag;
            return;
        } else {
            // Unregisters before acting, so one detection is handled once; each new detection
            // (processAlbumImage, gallery result, resume replay) registers again first.
            FaceSwapManager.setListener(null);
            if (faceCheckResult != null) {
                // With faceData, the editor opens with that data, the source tag ("shoot_btn" or
                // "album_btn") and the store material, and the "1" result is logged.
                if (faceCheckResult.faceData != null) {
                    dismissDetectingDialog();
                    logFaceSwapEvent("1", tag);
                    FaceSwapEditActivity.Companion.start(getContext(), isFromStore, faceCheckResult.faceData,
                            "faceswap_photograph_page", tag, "default", storeMaterial);
                    scheduleAlbumReset();
                } else {
                    uiHandler.sendEmptyMessage(4);
                    dismissDetectingDialog();
                    // The hint is chosen by faceCount: for example 0 gives the no-face text, 2
                    // gives the multiple-face text, and 1 or any negative count gives the common
                    // error. The hint and reset run on the UI executor.
                    Task.call(() -> {
                        logFaceSwapEvent("0", tag);
                        int faceCount = faceCheckResult.faceCount;
                        if (faceCount == 0) {
                            showErrorHint(getString(R.string.swap_swap_no_face_title));
                        } else if (faceCount > 1) {
                            showErrorHint(getString(R.string.swap_swap_multiple_face_title));
                        } else {
                            showErrorHint(getString(R.string.swap_swap_camera_common_error_title));
                        }
                        captureView.clearAlbumDisplay();
                        resetCaptureView();
                        return null;
                    }, Task.UI_THREAD_EXECUTOR);
                }
            } else {
                // A null result shows no hint; it only dismisses progress and resets the preview.
                dismissDetectingDialog();
                captureView.clearAlbumDisplay();
                resetCaptureView();
            }
        }
    }

    @Override
    public void onDialogCancel(int type) {
        // Only the SD-card permission dialog (type 2) has a cancel effect: saving to the card is
        // turned off.
        if (type == 2) {
            AppPreferences.getInstance().setSdCardSaveEnabled(false);
        }
    }

    @Override
    public void onDialogChoice(int type) {
        // Type 2 opens the document-tree picker, type 3 opens settings, and type 0 finishes the
        // host activity.
        switch (type) {
            case 2:
                openDocumentTree();
                break;
            case 3:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case 0:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
        }
    }

    private void openDocumentTree() {
        if (AppFlags.isSdCardSupported) {
            try {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                // The result comes back as request 1640 in onActivityResult.
                intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
                startActivityForResult(intent, 1640);
            } catch (Exception e) {

            }
        }
    }

    private void showFaceSwapError() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // hideFaceHint always leaves faceDialog null, so the builder below runs on every call and
        // each error gets a new auto-dismissing popup.
        hideFaceHint();
        if (faceDialog == null) {
            final int color = getResources().getColor(R.color.face_swap_camera_error_color);
            PhotoLoadTask.Builder builder = new PhotoLoadTask.Builder(getActivity());
            builder.setAnchorView(mCoursePlaceholderView);
            builder.setBackgroundColor(color);
            builder.setArrowColor(color);
            builder.setDirection(1);
            builder.setText(R.string.face_swap_camera_failed_hint);
            builder.setTextColor(getResources().getColor(R.color.face_swap_edit_background));
            builder.setCancelable(true);
            builder.setCancelOnTouchOutside(true);
            builder.setAutoDismiss(true);
            faceDialog = builder.build();
        }
        faceDialog.show();
    }

    /**
     * Any earlier dialog is dismissed first; if show or startAnimation throws, detection still
     * goes ahead without visible progress.
     */
    private void showDetectingDialog() {
        dismissDetectingDialog();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        detectingDialog = SavingDialog.newInstance(getString(R.string.detecting_face), false);
        try {
            detectingDialog.show(fragmentTransaction, "savingdialog");
            detectingDialog.startAnimation();
        } catch (Exception e) {
        }
    }

    /**
     * Entry for a captured photo. It registers before detecting so the result reaches this page,
     * and it decodes within getMaxSize on both sides. The file is deleted in the background only
     * after decoding has read it. The bitmap is shown frozen and stored in FaceSwapResultHolder
     * before detectFaces runs with the "shoot_btn" tag.
     */
    public void processAlbumImage(final String filePath, String tag, int sampleSize) {
        System.currentTimeMillis();
        FaceSwapManager.setListener(this);
        float maxSize = FaceSwapBitmapUtils.Companion.getMaxSize(getAppContext());
        Bitmap bitmap = ImageLoader.decodeBitmap(filePath, maxSize, maxSize, false);
        deleteFileInBackground(filePath);
        bitmap = FaceSwapBitmapUtils.Companion.prepareBitmap(bitmap);
        captureView.setAlbumDisplayView(new BitmapDrawable(bitmap));
        showDetectingDialog();
        FaceSwapResultHolder.INSTANCE.store(bitmap);
        FaceSwapManager.detectFaces(bitmap, "shoot_btn");
    }

    private void deleteFileInBackground(final String filePath) {
        // Runs on a background thread through Task.callInBackground, off the UI thread.
        Task.callInBackground(() -> {
            File file = new File(filePath);
            org.d.a.f.m.c(file);
            return null;
        });
    }

    /**
     * Enables or disables all five on-screen controls together.
     */
    void setControlsEnabled(boolean enabled) {
        takePictureButton.setEnabled(enabled);
        recentImage.setEnabled(enabled);
        switchCamera.setEnabled(enabled);
        mCourseView.setEnabled(enabled);
        backButton.setEnabled(enabled);
    }

    /**
     * Shows the popup and the hint text, then queues message 0 for 4000 ms later.
     */
    private void showErrorHint(String hint) {
        showFaceSwapError();
        mCameraErrorHint.setVisibility(View.VISIBLE);
        mCameraErrorHint.setText(hint);
        uiHandler.sendEmptyMessageDelayed(0, 4000);
    }

    private void loadRecentImage(final String filePath, final boolean showDetect) {
        // With no recent image path, the button is cleared and made unclickable; otherwise Glide
        // loads the path on the UI executor.
        final String imagePath = AppUtils.getRecentImagePath(getActivity());
        if (imagePath != null) {
            Task.call(() -> {
                // Disk caching is off, so a new picture saved at the same path is read fresh; the
                // centre-cropped bitmap goes to RecentImageTarget together with showDetect.
                Glide.with(getActivity())
                        .load(imagePath)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop()
                        .into(new RecentImageTarget(FaceSwapCameraFragment.this, recentImage, showDetect));
                return null;
            }, Task.UI_THREAD_EXECUTOR);
        } else {
            recentImage.setClickable(false);
            recentImage.setImageDrawable(null);
        }
    }

    /**
     * resultCode is "1" when face data came back and "0" otherwise; type is the source tag.
     */
    private void logFaceSwapEvent(String resultCode, String type) {
        Bundle bd = new Bundle();
        bd.putString("name_s", "faceswap_detect_count");
        bd.putString("from_source_s", "faceswap_photograph_page");
        bd.putString("result_code_s", resultCode);
        bd.putString("type_s", type);
        StatsLogger.log(67244405, bd);
    }

    private void trackPageView() {
        EventTracker.logPageShow("faceswap_photograph_page", fromSource, "default");
    }

    /**
     * Compares the two views' on-screen visible rectangles and reports whether they intersect.
     */
    boolean isViewOverlapping(View firstView, View secondView) {
        Rect rectView = new Rect();
        Rect rectOverlay = new Rect();
        firstView.getGlobalVisibleRect(rectView);
        secondView.getGlobalVisibleRect(rectOverlay);
        return Rect.intersects(rectView, rectOverlay);
    }
}
