/*
 * Hosts the cutout editor. onCreate reads the image path, source, tag and optional store material
 * from the intent, falling back to CutoutStats' pending entry. It builds the editor at once unless
 * PermissionHelper starts a request; in that case the build waits for request 9000 in
 * onActivityResult. setupEditor wraps a ToolbarManager in a CutOutEditBoard and registers this
 * activity as its EditEngine. The board calls onSaveComplete and onPageFinished, which finish the
 * page and may show an interstitial. onDestroy releases the board and toolbar and logs the time
 * spent editing.
 */
package com.fennomex.camera.lite.cutout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.pribetix.camera.text.TextEditCache;
import com.pribetix.camera.text.model.CustomTextInfo;
import com.nortetro.R;
import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.common.memory.ActivityReleaser;
import com.fennomex.camera.common.settings.CameraSettings;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.activites.CommonShareActivity;
import com.fennomex.camera.lite.ad.AdController;
import com.fennomex.camera.lite.ad.AdHelper;
import com.fennomex.camera.lite.ad.AdManager;
import com.fennomex.camera.lite.ad.AdPolicy;
import com.fennomex.camera.lite.credit.CreditManager;
import com.fennomex.camera.lite.cutout.engine.EditEngine;
import com.fennomex.camera.lite.cutout.ui.CutOutEditBoard;
import com.fennomex.camera.lite.cutout.ui.board.ToolModeCallback;
import com.fennomex.camera.lite.cutout.ui.loading.OperationAnimationLayout;
import com.fennomex.camera.lite.cutout.ui.operation.ToolbarManager;
import com.fennomex.camera.lite.push.CutoutStats;
import com.fennomex.camera.lite.push.MissionHolder;
import com.fennomex.camera.lite.gallery.picture.AlbumManager;
import com.fennomex.camera.lite.materialugc.dialog.UploadProgressDialog;
import com.fennomex.camera.lite.notchadaptation.NotchStatusBarHelper;
import com.fennomex.camera.lite.notchadaptation.NotchSupport;
import com.fennomex.camera.lite.permission.PermissionHelper;
import com.fennomex.camera.lite.square.bean.Mission;
import com.fennomex.camera.lite.square.config.SquareConfig;
import com.fennomex.camera.lite.statistics.EventTracker;
import com.fennomex.camera.lite.sticker.StickerLayout2;
import com.fennomex.camera.lite.store.ShareUseReporter;
import com.fennomex.camera.lite.store.StoreEntry;
import com.fennomex.camera.lite.store.image.MaterialLoader;
import com.fennomex.camera.lite.store.data.bean.StoreMaterial;

import org.uma.lifecycle.LifecycleBinder;

public class CutEditActivity extends BaseActivity implements EditEngine {


    private final boolean flag;
    private final String TAG;
    /**
     * Shared with the board created in setupEditor; onDestroy resets it and clears its tabs.
     */
    private ToolbarManager cutoutHelper;
    /**
     * Null until setupEditor runs, which is why onBackPressed, onResume and onDestroy check it
     * first.
     */
    ToolModeCallback layoutController;
    private boolean extraTag;
    String imagePath;
    private String fromSource;
    private long startTime;
    private String sourceId;
    /**
     * Starts at 2. onPageFinished overwrites it with the board's back state, and onDestroy logs
     * the edit-page time only while it is still 2.
     */
    private int pageType = 2;
    StoreMaterial material;
    /**
     * Chooses the tool mode in dispatchMaterial; 0 when the intent carries no "extra_arg1".
     */
    int materialMode;
    private PermissionHelper permissionHelper;

    public CutEditActivity() {
        flag = false;
        TAG = "";
    }

    private void setupEditor() {
        cutoutHelper = new ToolbarManager();
        layoutController = new CutOutEditBoard(this, cutoutHelper);
        // The content view comes from the board's createView rather than a layout resource, and
        // getLayoutResId returns 0.
        setContentView(layoutController.createView(getLayoutInflater()));
        if (NotchSupport.hasNotch(this)) {
            NotchStatusBarHelper.applyNotchLayout(this);
            NotchStatusBarHelper.setTranslucentStatus(this, true);
            NotchStatusBarHelper.setLightStatusBar(this, true);
        }
        // The board receives its engine before applyMaterial hands it any material.
        layoutController.setEditEngine(this);
        applyMaterial();
        // Stamped only here, so if the editor is never built, startTime stays 0 and onDestroy
        // skips the page-time log.
        startTime = System.currentTimeMillis();
        // Starts a fresh share-usage record with this source at step 0; onSaveComplete later adds
        // the source id and reports it.
        ShareUseReporter.reset();
        ShareUseReporter.setFromSource(fromSource);
        ShareUseReporter.setStep(0);
        AdManager.init(getApplicationContext());
        // Preloads with the same id, 30, that showInterstitialAd passes to AdHelper.show.
        AdHelper.getInstance(this).preload(30, false);
        StickerLayout2.init(this);
        AlbumManager.getInstance().load(AlbumManager.DataType.ALBUMSET, 0L);
    }

    /**
     * Takes one of three paths. A material with a local path is dispatched at once. A material
     * without one is loaded first through openMaterial. With no material, the board gets tool mode
     * 101 and the plain image under the id "transparent_bg".
     */
    private void applyMaterial() {
        layoutController.setFromSource(fromSource);
        if (material != null) {
            if (!TextUtils.isEmpty(material.getLocalPath())) {
                dispatchMaterial(material);
            } else {
                // not on disk yet, load it first
                openMaterial(material);
            }
        } else {
            layoutController.setToolMode(101, false);
            layoutController.loadMaterial(null, "transparent_bg", imagePath, extraTag);
        }

    }


    UploadProgressDialog ugcManager;
    /**
     * Created with the activity at construction; initUgc attaches it to a new upload dialog.
     */
    UploadProgressDialog.OnOperationListener operationListener = new UgcOperationListener(this);

    final void initUgc() {
        // Binds the dialog to a lifecycle through LifecycleBinder and then shows it, so each call
        // creates and shows a new dialog.
        ugcManager = UploadProgressDialog.create(this);
        LifecycleBinder.bind(ugcManager);
        ugcManager.setOperationListener(operationListener);
        ugcManager.show();
    }


    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void finish() {
        super.finish();
        // The custom transition is applied only when other activities remain beneath this one in
        // the task.
        if (!isTaskRoot()) {
            overridePendingTransition(R.anim.btn_checkbox_to_checked_icon_null_animation, R.anim.btn_checkbox_to_unchecked_box_inner_merged_animation);
        }
    }

    @Override
    public void close() {

    }

    @Override
    public void onPageFinished(int backState) {
        // Stored before finish, so the onDestroy that follows sees it; any value other than 2
        // suppresses the page-time log.
        pageType = backState;
        finish();
        showInterstitialAd(AdPolicy.InterstitialAdScene.FUNCTION_PAGE_GALLERY);
    }

    @Override
    public void onSaveComplete(String path, String uploadKey, String sourceId) {
        CameraSettings localSettings = CameraSettings.getInstance(MainApplication.getAppContext());
        // The pending mission is read and then cleared, so only this save carries it to the share
        // page.
        Mission mHex = MissionHolder.get();
        MissionHolder.set(null);
        ShareUseReporter.setSourceId(sourceId);
        ShareUseReporter.report();
        // "" + sourceId turns a null id into the text "null" in both the event and the share
        // intent.
        EventTracker.logPage("cutout_done_page",
                "cutout_edit_page", null, "" + sourceId,
                0, localSettings.getStatTag());
        // The upload key is passed only when SquareConfig allows uploads and the key is non-empty;
        // otherwise the share page receives null.
        Intent intent = CommonShareActivity.createIntent(this, path, (SquareConfig.isUploadEnabled() && !TextUtils.isEmpty(uploadKey) ? uploadKey : null), "cutout_edit_page", "" + sourceId, 0);
        if (mHex != null) {
            intent.putExtra("extra_b_b_m", (java.io.Serializable) mHex);
        }
        startActivity(intent);
        // The share page is started before this page finishes; the interstitial check comes last.
        finish();
        showInterstitialAd(AdPolicy.InterstitialAdScene.SAVE_BUTTON_OVER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the edited text and its bitmap are read from TextEditCache. A missing
        // "is_new" flag counts as true.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                boolean isNew = data.getBooleanExtra("is_new", true);
                CustomTextInfo info = TextEditCache.INSTANCE.getTextInfo();
                Bitmap bitmap = TextEditCache.INSTANCE.getBitmap();
                layoutController.onTextEdited(bitmap, info, isNew);
            }
        } else if (requestCode == 1001) {
            // For 1001 the board receives the result code whatever its value.
            layoutController.handleResult(resultCode);
        } else if (requestCode == 9000) {
            // back from the permission request
            if (!permissionHelper.isPermissionMissing(this)) {
                setupEditor();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (layoutController != null) {
            // A false return means the board handled back itself. The ad check and the default
            // back run only on true, or directly when the board was never built.
            if (!layoutController.handleBackPressed()) {
                return;
            }
            showInterstitialAd(AdPolicy.InterstitialAdScene.FUNCTION_PAGE_GALLERY);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // drop the saved fragment state
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            imagePath = getIntent().getStringExtra("image_path");
            fromSource = getIntent().getStringExtra("from_source");
            extraTag = getIntent().getBooleanExtra("extra_tag", false);
            material = (StoreMaterial) getIntent().getSerializableExtra("extra_arg2");
            materialMode = getIntent().getIntExtra("extra_arg1", 0);

        }

        // Used only when the intent brought no material; the pending entry supplies both the
        // material and its mode.
        if (material == null) {
            StoreEntry entry = CutoutStats.getPendingEntry();
            if (entry != null) {
                material = entry.material;
                materialMode = entry.mode;
            }
        }

        permissionHelper = new PermissionHelper();

        // A true return means a request was started, so building waits for onActivityResult with
        // code 9000 and a check that no permission is still missing.
        if (permissionHelper.requestIfNeeded(this, fromSource, true)) {
            return;
        } else {
            setupEditor();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (layoutController != null) {
            layoutController.release();
        }
        ActivityReleaser.release(this);
        if (cutoutHelper != null) {
            cutoutHelper.reset();
            cutoutHelper.getTabs().clear();
        }
        // The time is in whole seconds; for example, 125400 ms on the page becomes 125. The source
        // comes from CutoutStats' pending entry when there is one, otherwise from the intent.
        if (pageType == 2 && startTime != 0L) {
            {
                CameraSettings localSettings = CameraSettings.getInstance(MainApplication.getAppContext());
                int i = (int) ((System.currentTimeMillis() - this.startTime) / 1000L);

                EventTracker.logPage("cutout_edit_page",
                        CutoutStats.getPendingEntry() != null ? CutoutStats.getPendingEntry().fromSource : fromSource, null,
                        "" + sourceId, i, localSettings.getStatTag());
            }
        }
        // AdController is released only when credit is enabled.
        if (CreditManager.isCreditEnabled()) {
            AdController.getInstance(this).release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes credit on every resume, before the board's own onResume.
        CreditManager.refresh();
        if (layoutController != null) {
            layoutController.onResume();
        }
    }

    // Lets the callbacks of this package open a material.
    static void openMaterial(CutEditActivity activity, StoreMaterial material) {
        activity.openMaterial(material);
    }

    public static void start(Context context, String imagePath, String from) {
        startWithTag(context, imagePath, false, from);
    }

    /**
     * A null context makes this a no-op, as it does in startWithMaterial.
     */
    public static void startWithTag(Context context, String imagePath, boolean tag, String from) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CutEditActivity.class);
        intent.putExtra("image_path", imagePath);
        intent.putExtra("from_source", from);
        intent.putExtra("extra_tag", tag);
        context.startActivity(intent);
    }

    public static void startWithMaterial(Context context, StoreMaterial material, int mode, String from) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CutEditActivity.class);
        intent.putExtra("from_source", from);
        intent.putExtra("extra_arg2", material);
        intent.putExtra("extra_arg1", mode);
        context.startActivity(intent);
    }

    private void openMaterial(StoreMaterial material) {
        // The loading animation is shown only if the board provides a layout. MaterialLoadCallback
        // receives the activity, that layout (possibly null) and the material.
        OperationAnimationLayout anim = layoutController.getOperationAnimationLayout();
        if (anim != null) {
            anim.showLoading();
        }
        MaterialLoader.INSTANCE.load(this, material, fromSource, new MaterialLoadCallback(this, anim, material));
    }

    private void showInterstitialAd(AdPolicy.InterstitialAdScene scene) {
        // The course-dialog source replaces the requested scene with SMART_CROP_GUIDE. In either
        // case ad 30 shows only when AdPolicy.shouldShow agrees for that scene.
        if (TextUtils.equals(fromSource, "from_source_course_dialog")) {
            if (AdPolicy.shouldShow(AdPolicy.InterstitialAdScene.SMART_CROP_GUIDE, 30)) {
                AdHelper.getInstance(this).show(30);
            }
        } else {
            if (AdPolicy.shouldShow(scene, 30)) {
                AdHelper.getInstance(this).show(30);
            }
        }
    }


    /**
     * Maps the mode to a tool and to the slot that receives the material's local path. Modes 0, 9
     * and 11 pass it first, with no image. Mode 2 passes it third, also with no image. Modes 4 and
     * 5 pass imagePath first and the material path third; for example, mode 5 sets tool 105.
     */
    final void dispatchMaterial(StoreMaterial material) {
        // the material mode picks the tool the editor opens with
        switch (materialMode) {
            case 0:
            case 9:
            case 11:
                layoutController.setToolMode(102, true);
                layoutController.loadMaterial(material.getLocalPath(), material.getId(), null, false);
                break;
            case 2: {
                layoutController.setToolMode(101, false);
                layoutController.loadMaterial(null, material.getId(), material.getLocalPath(), false);
            }
            break;
            case 4: {

                layoutController.setToolMode(103, true);
                layoutController.loadMaterial(imagePath, material.getId(), material.getLocalPath(), true);
            }
            break;
            case 5:
                layoutController.setToolMode(105, true);
                layoutController.loadMaterial(imagePath, material.getId(), material.getLocalPath(), true);
                break;

            default: {
                // Any other mode closes the editor without loading anything.
                finish();
            }
        }
    }

}
