/*
 * Shows a captured or passed-in photo, saves it, and sends the user on to editing or sharing.
 * onCreateContent binds the views, reads the arguments, sets up the auto-save checkbox and calls
 * loadImage. loadImage loads the bitmap in the background and hands it to BitmapLoadedHandler on
 * the UI thread; that handler sets bitmap and isTall, then calls saveImage. saveImage writes the
 * file off the main thread and stores the path in savedPath and imagePath. The click handlers read
 * those fields. onBackPressed removes the saved media entry unless a button cleared autoSaveOnExit
 * or the checkbox is checked.
 */
package com.fennomex.camera.lite.camera.complete;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import bolts.Continuation;
import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.base.BaseFragment;
import com.fennomex.camera.lite.AppContextHolder;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.ad.AdHelper;
import com.fennomex.camera.lite.ad.AdPolicy;
import com.fennomex.camera.lite.activites.CameraActivity;
import com.fennomex.camera.lite.activites.CommonShareActivity;
import com.fennomex.camera.lite.activites.SettingActivity;
import com.fennomex.camera.lite.camera.complete.page.CompletePageHandler;
import com.fennomex.camera.lite.camera.complete.view.ModeChangeTipView;
import com.fennomex.camera.lite.cutout.CutEditActivity;
import com.fennomex.camera.lite.edit.main.EditActivity;
import com.fennomex.camera.lite.gl.GLRenderTarget;
import com.fennomex.camera.lite.gl.GLRenderer;
import com.fennomex.camera.lite.model.filter.helper.FilterCatalog;
import com.fennomex.camera.lite.model.effect.filter.FilterEffect;
import com.fennomex.camera.lite.model.saver.BitmapSaver;
import com.fennomex.camera.lite.model.tip.PhotoLoadTask;
import com.fennomex.camera.lite.navigation.editor.CameraLauncher;
import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.utils.FileUriUtils;
import com.fennomex.camera.lite.widget.ConfirmDialog;
import com.fennomex.camera.lite.widget.PhotoView;

import java.io.File;
import java.io.IOException;

/*
 * Showing the captured photo
 */
public class CameraCompleteFragment extends BaseFragment implements ConfirmDialog.Listener, CompletePageHandler {

    /**
     * Set in onAttach. Every activity call in this class goes through it.
     */
    CameraActivity activity;

    //Bitmap this fragment is showing
    Bitmap bitmap;
    //The image is not full screen
    boolean isTall;
    //Whether this page was opened from the gallery
    boolean galleryToCamera;

    /**
     * The tip popup built by showTakePhotoTip. onBackPressed dismisses and clears it.
     */
    PhotoLoadTask tipGuide;

    /**
     * The save and frame buttons clear this, so leaving the page afterwards keeps the saved photo.
     * Only onBackPressed reads it.
     */
    private boolean autoSaveOnExit = true;

    /**
     * Read from the EDIT_MODE argument, default 0. cameraSave routes on the values 21, 22 and 23
     * and passes the value on to the editors.
     */
    private int editMode;

    @BindView(R.id.show_photo_view)
    PhotoView showPhoto;

    @BindView(R.id.camera_save)
    ImageView cameraSave;

    //Frame icon
    @BindView(R.id.ll_camera_frame)
    View llCameraFrame;

    @BindView(R.id.menu_layout)
    View menuLayout;

    @BindView(R.id.iv_camera_back)
    ImageView ivCameraBack;

    @BindView(R.id.iv_camera_frame)
    ImageView ivCameraFrame;

    @BindView(R.id.autosave_cb)
    CheckBox mAutoSaveCb;

    @BindView(R.id.ll_autosave)
    View mAutoSaveLayout;

    @BindView(R.id.auto_save_tv)
    TextView mAutoSaveTv;

    /**
     * Null until the background save in saveImage finishes. The editor, the share page and
     * deletion all use it.
     */
    String savedPath = null;

    /**
     * Starts as the image_path argument and is replaced by the saved path once saving completes.
     */
    String imagePath;

    private String savedName = null;
    //Where this page was opened from
    String fromSource;
    //Selected filter id
    int filterId;
    String keyString;

    /**
     * This class only ever clears it. onBackPressed dismisses it if it is still showing.
     */
    ModeChangeTipView overlay;

    private Animation menuAnimation;

    /**
     * BitmapLoadedHandler checks this before it calls saveImage.
     */
    boolean saveStarted = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must be a CameraActivity, or this cast throws ClassCastException.
        activity = (CameraActivity) context;
    }

    private void pressBack() {
        activity.onBackPressed();
    }

    /**
     * Resources are read through MainApplication's context rather than through this fragment.
     */
    final Resources getAppResources() {
        return MainApplication.getAppContext().getResources();
    }

    final Point getDisplaySize() {
        Display display = activity.getWindowManager().getDefaultDisplay();

        Point screenSize = new Point();

        // getRealSize, available from API 17, measures the whole display including system bars.
        // Older versions fall back to getSize, which gives the usable area.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            display.getRealSize(screenSize);
        } else {
            display.getSize(screenSize);
        }

        return screenSize;
    }

    private void openEditor() {
        // The editor opens on the saved photo, which stays in the library.
        EditActivity.start(this.activity, this.editMode, savedPath, fromSource);
    }

    final void setupAutoSaveListener() {
        // The checkbox starts from the stored auto-save preference. Later changes go to
        // TextEditorWatcher.
        mAutoSaveCb.setChecked(AppPreferences.getInstance().isAutoSaveEnabled());
        mAutoSaveCb.setOnCheckedChangeListener(new TextEditorWatcher(this));
    }

    final void readArguments() {
        if (getArguments() != null) {
            keyString = getArguments().getString("key_str");
            imagePath = getArguments().getString("image_path");
            fromSource = getArguments().getString("from_source");
            // Without arguments every field keeps its default. filter_id falls back to the
            // original filter's id.
            filterId = getArguments().getInt("filter_id", FilterCatalog.originalFilter.id);
            galleryToCamera = getArguments().getBoolean("gallery_to_camera", false);

            editMode = getArguments().getInt("EDIT_MODE", 0);
        }
    }

    final void loadImage() {
        Task.callInBackground(new LoadBitmapCallable(this))
                .onSuccess(new BitmapLoadedHandler(this), Task.UI_THREAD_EXECUTOR);
    }

    final void updateAutoSaveVisibility() {
        // The layout is hidden with GONE by default. A page opened from the gallery switches it,
        // and the frame icon, to INVISIBLE, which keeps their layout space.
        mAutoSaveLayout.setVisibility(View.GONE);

        if (galleryToCamera) {
            mAutoSaveLayout.setVisibility(View.INVISIBLE);
            ivCameraFrame.setVisibility(View.INVISIBLE);
        }
    }

    final void saveImage() {
        // The save button stays unclickable while a save runs. It is made clickable again on each
        // early return and after a successful save.
        cameraSave.setClickable(false);

        int storageStatus = FileUriUtils.getStorageStatus();

        // 2: the save location needs to be chosen, 1: not enough storage
        if (storageStatus == 2) {
            cameraSave.setClickable(true);
            showSaveLocationDialog();
            return;
        } else if (storageStatus == 1) {
            cameraSave.setClickable(true);
            Toast.makeText(activity, R.string.not_enough_storage, Toast.LENGTH_LONG).show();
            return;
        }

        Task.callInBackground(() -> {
            final BitmapSaver bitmapSaver = new BitmapSaver(
                    CameraCompleteFragment.this.activity.getBaseContext(),
                    null,
                    this.savedPath,
                    this.bitmap,
                    AppPreferences.getInstance().isUseSdCard()
            );
            // The task result, later stored in savedPath, is the path returned by
            // bitmapSaver.save(). The return value of saveBitmap goes to savedName.
            savedName = BitmapSaver.saveBitmap(AppContextHolder.get(), bitmap);
            return bitmapSaver.save();
        }).onSuccess(new Continuation<String, Object>() {
            @Override
            public Object then(Task<String> task) throws Exception {
                cameraSave.setClickable(true);
                savedPath = task.getResult();
                imagePath = task.getResult();

                // Once a saved file exists, the photo view's down listener is removed.
                clearPhotoListener();

                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    private void clearPhotoListener() {
        showPhoto.setDownListner(null);
    }


    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Order matters here. Views must be bound before the auto-save setup uses them, and
        // arguments must be read before updateAutoSaveVisibility checks galleryToCamera.
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.fragment_camera_complete);
        ButterKnife.bind(this, getContentView());
        readArguments();
        setupAutoSaveListener();
        updateAutoSaveVisibility();
        loadImage();
        scheduleLayoutTasks(getContentView());
    }

    final void showMenu() {
        menuLayout.setVisibility(View.VISIBLE);
        startMenuAnimation(menuLayout);
    }


    private void showSaveLocationDialog() {
        FragmentManager fm = activity.getSupportFragmentManager();
        String confirmText = getString(R.string.setting_save_location);
        String description = getString(R.string.setting_save_location_description);
        String cancellText = getString(R.string.camera_internal_cancel);
        String okText = getString(R.string.ok);
        // The 3 passed here is the action value that onDialogResult answers by opening the
        // settings page.
        ConfirmDialog sdCardSaveLocationDialog = ConfirmDialog.newInstance(activity, confirmText,
                description, 3, cancellText, okText, true, true);
        sdCardSaveLocationDialog.setListener(this);
        sdCardSaveLocationDialog.show(fm, "sdCardSaveLocationDialog");
    }

    @Override
    public void onDialogResult(int action) {
        switch (action) {
            // The value -1 leaves the page through the activity's back handling.
            case -1:
                pressBack();
                break;
            case 3:
                //Go to setting page
                startActivity(new Intent(activity, SettingActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialogDismiss(int id) {

    }

    public void deleteImageFile() {
        try {
            // Any exception from the check or the deletion is swallowed, so a failed delete goes
            // unnoticed.
            if (FileUriUtils.isFileDeletable(activity, savedPath)) {
                File f = new File(savedPath);
                deleteFromMediaStore(f);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Removes MediaStore rows whose DATA column equals the file's canonical path. If none match
     * and the absolute path differs, for example through a symbolic link, it tries again with the
     * absolute path.
     */
    public void deleteFromMediaStore(File file) {
        ContentResolver resolver = activity.getContentResolver();
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }

        Uri uri = MediaStore.Files.getContentUri("external");
        int result = resolver.delete(uri,
                MediaStore.Files.FileColumns.DATA + "=?", new String[]{canonicalPath});
        if (result == 0) {
            final String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                resolver.delete(uri,
                        MediaStore.Files.FileColumns.DATA + "=?", new String[]{absolutePath});
            }
        }
    }

    public void toggleAutoSave() {
        // performClick toggles the checkbox and fires its change listener, just as a user tap
        // would.
        mAutoSaveCb.performClick();
    }


    @OnClick(R.id.ll_camera_back)
    void back() {
        // ClickUtils decides whether this click counts. A rejected click does nothing.
        if (!ClickUtils.isValidClick()) {
            return;
        }

        activity.onBackPressed();
    }

    @OnClick(R.id.camera_save)
    void cameraSave() {
        if (!ClickUtils.isValidClick()) {
            return;
        }

        // Stops onBackPressed from deleting the saved photo after this button is used.
        autoSaveOnExit = false;
        if (galleryToCamera) {
            // Reads the camera_to_gallery extra from the activity's intent. It is false when there
            // is no activity or no intent.
            boolean isCameraToGallery = getActivity() != null && getActivity().getIntent() != null ?
                    getActivity().getIntent().getBooleanExtra("camera_to_gallery", false) : false;
            // In that case the photo's content Uri goes back to the caller with RESULT_OK, and no
            // editor is opened.
            if (isCameraToGallery && getActivity() != null) {
                Intent intent = new Intent();
                intent.setData(FileUriUtils.getContentUri(getActivity(), new File(imagePath)));
                getActivity().setResult(Activity.RESULT_OK, intent);
            } else {
                // Mode 21 opens the cut editor, and 22 and 23 go through CameraLauncher. Any other
                // value opens the main editor with savedPath instead of imagePath.
                if (editMode == 21) {
                    CutEditActivity.start(getContext(), imagePath, fromSource);
                } else if (editMode == 22 || editMode == 23) {
                    CameraLauncher.launch(getContext(), editMode, imagePath, fromSource);
                } else {
                    EditActivity.start(this.activity, editMode, savedPath, fromSource);
                }
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else {
            // The share page receives savedPath, which stays in the library.
            startActivity(CommonShareActivity.createShareIntent(activity, savedPath, savedPath, "photograph_page"));
            // The interstitial for scene 40 is recorded only when AdPolicy allows one for the
            // save-button scene.
            if (AdPolicy.shouldShowInterstitial(AdPolicy.InterstitialAdScene.SAVE_BUTTON_OVER, 40)) {
                AdHelper.getInstance(activity).recordInterstitial(40);
            }
        }
    }

    @OnClick(R.id.ll_camera_frame)
    void openFrame() {
        if (!ClickUtils.isValidClick()) {
            return;
        }

        // Pages opened from the gallery ignore the frame button.
        if (galleryToCamera) {
            return;
        }
        autoSaveOnExit = false;
        openEditor();
    }


    final void showTakePhotoTip(View anchor) {
        // The flag is set after the first showing, so every later call returns here.
        if (AppPreferences.getInstance().hasFlag("sp_tp_c_to_s")) {
            return;
        }

        if (getContext() == null) {
            return;
        }

        PhotoLoadTask.Builder builder = new PhotoLoadTask.Builder(getContext());
        builder.setAnchor(anchor);
        builder.setGravity(Gravity.TOP);
        builder.setButtonColor(ContextCompat.getColor(getContext(), R.color.permission_color_done_btn));
        builder.setLayoutRes(R.layout.item_layout_takephoto_tip);
        builder.setTextRes(R.string.click_save_to_img);
        // Offsets of 13 and 6 are scaled by screen density. At density 3 they become 39 and 18
        // pixels.
        builder.setHorizontalOffset(13 * getResources().getDisplayMetrics().density);
        builder.setVerticalOffset(6 * getResources().getDisplayMetrics().density);
        builder.setCancelable(true);
        builder.setDismissOnClick(true);
        builder.setOutsideTouchable(true);
        builder.setFocusable(true);
        tipGuide = builder.build();
        tipGuide.show();
        AppPreferences.getInstance().setFlag("sp_tp_c_to_s", true);
    }


    private void scheduleLayoutTasks(final View layout) {
        // Runs after layout, using isTall as it stands then. Before the bitmap loads that is
        // false, so the icons start white; BitmapLoadedHandler sets the colours again after
        // loading.
        layout.post(new Runnable() {
            @Override
            public void run() {
                setIconColor(isTall);
            }
        });

        // The tip appears 300 ms later, anchored to the save button.
        layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                showTakePhotoTip(cameraSave);
            }
        }, 300);
    }

    /**
     * Renders bitmap through filter into a GL target of the same size, then releases the filter,
     * renderer and target and returns the result. On OutOfMemoryError it releases whichever of the
     * renderer and target were created and returns the input bitmap unchanged.
     */
    public Bitmap applyFilterToBitmap(FilterEffect filter, Bitmap bitmap) {
        GLRenderer renderer = null;
        GLRenderTarget renderTarget = null;
        try {
            renderer = new GLRenderer(filter);
            renderTarget = new GLRenderTarget(bitmap.getWidth(), bitmap.getHeight());
            renderTarget.setRenderer(renderer);
            renderer.setInputBitmap(bitmap, false);
            Bitmap result = renderTarget.getResult();
            filter.release();
            renderer.release();
            renderTarget.release();
            return result;
        } catch (OutOfMemoryError ex) {
            if (renderer != null) {
                renderer.release();
            }
            if (renderTarget != null) {
                renderTarget.release();
            }
            return bitmap;
        }
    }


    @Override
    public boolean onBackPressed() {
        // An overlay that is already dismissed is dropped first, so it does not consume the back
        // press below.
        if (overlay != null && overlay.isDismissed()) {
            overlay = null;
        }

        if (tipGuide != null && tipGuide.isShowing()) {
            tipGuide.dismiss();
            tipGuide = null;
        }

        // An overlay that is still showing takes the back press: it is dismissed and true is
        // returned, so the page stays open.
        if (overlay != null) {
            overlay.dismiss();
            overlay = null;
            return true;
        }
        // With auto save on, the photo saved stays.
        if (autoSaveOnExit && !mAutoSaveCb.isChecked()) {
            deleteImageFile();
        }
        // Returning false lets the activity carry on with its own back handling.
        return false;
    }

    private void startMenuAnimation(View view) {
        if (menuAnimation == null) {
            // Slides the view from one full view height below its place up to its place, over 300
            // ms. The animation is built once and reused, but its listener is replaced on every
            // call.
            menuAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                    0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            menuAnimation.setDuration(300);
        }
        menuAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clears the background once the slide ends. setBackground is the form available
                // above API 16.
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    view.setBackground(null);
                } else {
                    view.setBackgroundDrawable(null);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(menuAnimation);
    }


    final void setIconColor(boolean isTall) {
        // Tall photos get black back and frame icons; all others get white.
        if (isTall) {
            ivCameraBack.setColorFilter(0xFF000000);
            ivCameraFrame.setColorFilter(0xFF000000);
        } else {
            ivCameraBack.setColorFilter(0xFFFFFFFF);
            ivCameraFrame.setColorFilter(0xFFFFFFFF);
        }
    }

}
