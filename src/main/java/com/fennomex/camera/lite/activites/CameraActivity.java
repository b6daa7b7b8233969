/*
 * Hosts the camera flow in one container, swapping between a photo camera fragment, a face-swap
 * camera fragment and a capture-complete fragment. onCreate reads launch extras and an optional
 * deep link to pick the first page, and the switch methods and onBackPressed then move between
 * pages with fragment replace transactions. Two flags, isCameraPage and isPhotoPage, record which
 * page is showing and steer back presses, volume keys and result forwarding. The photo and
 * face-swap fragments are created once and reused, while each completed capture gets a new
 * complete fragment. Other code reaches the shown fragments through public forwarding methods that
 * check the fragment type first.
 */
package com.fennomex.camera.lite.activites;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pribetix.camera.view.CameraFragment;
import com.pribetix.camera.view.FaceSwapCameraFragment;
import com.nortetro.R;
import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.common.lifecycle.ActivityReleaser;
import com.fennomex.camera.lite.ad.AdHelper;
import com.fennomex.camera.lite.ad.AdManager;
import com.fennomex.camera.lite.ad.AdPolicy;
import com.fennomex.camera.lite.callback.CameraCallback;
import com.fennomex.camera.lite.camera.complete.CameraCompleteFragment;
import com.fennomex.camera.lite.camera.complete.page.CompletePageHandler;
import com.fennomex.camera.lite.camera.complete.page.TouchDispatchable;
import com.fennomex.camera.lite.deeplink.Analytics;
import com.fennomex.camera.lite.home.AdManagerActivity;
import com.fennomex.camera.lite.permission.PermissionHelper;
import com.fennomex.camera.lite.stats.EventTracker;
import com.fennomex.camera.lite.utils.EventBus;
import com.fennomex.camera.lite.utils.ScreenUtils;

import camera.capture.event.CameraEventListener;

public class CameraActivity extends BaseActivity implements CameraEventListener, CameraCallback {

    private final boolean locked = false;
    private final String TAG = "";
    /**
     * Launch extras read once in onCreate; galleryToCamera is also returned by isGalleryToCamera,
     * and it goes with editMode and fromSource into every complete-page bundle.
     */
    private boolean galleryToCamera;
    private boolean fromStore;
    private int editMode;
    private String fromSource;
    /**
     * Created on the first photo-page show and then reused for every later switch back; stays null
     * until that page is first shown.
     */
    Fragment cameraFragment;
    /**
     * Created on the first face-swap show, with its arguments fixed at that moment; once it exists
     * it receives every activity result.
     */
    Fragment faceSwapFragment;
    /**
     * Replaced by a new CameraCompleteFragment on each showCompleteFragment call and never set
     * back to null in this class.
     */
    Fragment completeFragment;
    private PermissionHelper permissionHelper;
    /**
     * True while the photo or face-swap page is shown and false after showCompleteFragment; back
     * presses and volume keys branch on it.
     */
    boolean isCameraPage = true;
    /**
     * Starts true so the first photo page enters with the custom animation; showPhotoFragment
     * clears it and onBackPressed sets it again before leaving the complete page.
     */
    boolean needsTransitionAnim = true;

    public CameraActivity() {
    }

    @Override
    public int getLayoutResId() {
        return com.ImageCutter.PhotoEditor.CutPastePhoto.R.layout.snapshot_complete_layout;
    }

    /**
     * Defaults to photo; onCreate may replace it from a deep link or from the face-swap extra.
     */
    private String launchMode = "photo";
    /**
     * Which camera page is current, true for photo and false for face swap; showCompleteFragment
     * leaves it unchanged, so it still names the camera page that led there.
     */
    boolean isPhotoPage = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdManagerActivity.showAdCut();
        galleryToCamera = getIntent().getBooleanExtra("gallery_to_camera", false);
        fromStore = getIntent().getBooleanExtra("is_from_store", false);
        editMode = getIntent().getIntExtra("EDIT_MODE", 0);
        fromSource = getIntent().getStringExtra("from_source");
        // A deep link wins over the jump_face_swap_mode extra. For example, a deep link with
        // launch_mode=face_swap opens face swap, and one without the parameter yields null, which
        // TextUtils.isEmpty maps back to photo; the extra is only read when there is no deep link.
        Uri data = getIntent().getData();
        if (data != null && Analytics.isDeepLink(data.toString())) {
            launchMode = data.getQueryParameter("launch_mode");
            if (TextUtils.isEmpty(launchMode)) {
                launchMode = "photo";
            }
        } else if (getIntent().getBooleanExtra("jump_face_swap_mode", false)) {
            launchMode = "face_swap";
        }
        // Any launch mode other than the two known ones, such as video, falls back to the photo
        // page.
        switch (launchMode) {
            case "photo":
                showPhotoFragment();
                break;
            case "face_swap":
                showFaceSwapFragment();
                break;
            default:
                showPhotoFragment();
        }
        EventTracker.trackPage("photograph_page", fromSource);
        // The slot-40 interstitial preloaded here is the one onBackPressed shows under the same
        // AdPolicy check when the activity is left.
        if (AdPolicy.isEnabled(AdPolicy.InterstitialAdScene.FUNCTION_PAGE_GALLERY, 40)) {
            AdHelper.getInstance(this).preload(40, false);
        }
        AdManager.initialize(this.getApplicationContext());
    }

    private void showPhotoFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (needsTransitionAnim) {
            transaction.setCustomAnimations(R.anim.btn_checkbox_to_checked_icon_null_animation, 0);
            needsTransitionAnim = false;
        }
        if (cameraFragment == null) {
            cameraFragment = new CameraFragment();
        }
        final Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad", false);
        // replace removes whatever fragment is in the container, face swap or complete page;
        // commitAllowingStateLoss lets this run even after the activity state was saved.
        transaction.replace(com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.container, cameraFragment);
        transaction.commitAllowingStateLoss();
        isCameraPage = true;
        isPhotoPage = true;
    }

    private void showFaceSwapFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Arguments are set only when the fragment is first created, so later switches reuse the
        // original from_source, store flag and store_material.
        if (faceSwapFragment == null) {
            faceSwapFragment = new FaceSwapCameraFragment();
            final Bundle bundle = new Bundle();
            bundle.putBoolean("intent_boolean_lazyLoad", true);
            bundle.putString("from_source", fromSource);
            bundle.putBoolean("is_from_store", fromStore);
            bundle.putSerializable("store_material", getIntent().getSerializableExtra("store_material"));
            faceSwapFragment.setArguments(bundle);
        }
        transaction.replace(com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.container, faceSwapFragment);
        transaction.commit();
        isCameraPage = true;
        isPhotoPage = false;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the intent be started from a non-activity Context.
     */
    public static Intent newFaceSwapIntent(Context context, boolean isFromStore, String fromSource) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("from_source", fromSource);
        intent.putExtra("jump_face_swap_mode", true);
        intent.putExtra("is_from_store", isFromStore);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private void switchFragment(boolean isPhotoPageSelected) {
        if (isPhotoPageSelected) {
            showPhotoFragment();
        } else {
            showFaceSwapFragment();
        }
    }

    /**
     * Does nothing until the first capture has created a complete fragment.
     */
    public void refreshCompleteFragment() {
        if (completeFragment != null && completeFragment instanceof CameraCompleteFragment) {
            ((CameraCompleteFragment)completeFragment).toggleAutoSave();
        }
    }

    /**
     * This and the other photo-fragment forwarders below are no-ops until the photo fragment has
     * been created.
     */
    public void refreshCameraFragment() {
        if (cameraFragment!= null && this.cameraFragment instanceof CameraFragment) {
            ((CameraFragment)this.cameraFragment).resetFocusRing();
        }
    }

    public void forwardCameraSize(int width, int height){
        if (cameraFragment!= null && this.cameraFragment instanceof CameraFragment) {
            ((CameraFragment)this.cameraFragment).logCaptureEvent(width, height);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touches are copied to the complete fragment and then still dispatched normally. At
        // density 3 the excluded band is 480px, so on a 2000px screen a touch at y=1600 skips the
        // copy.
        if (completeFragment != null && completeFragment instanceof TouchDispatchable) {
            // touches in the bottom 160dp are not forwarded to the complete page
            if (event.getY() > ScreenUtils.getScreenHeight(this) - dpToPx(160.0F)) {
                return super.dispatchTouchEvent(event);
            }
            ((TouchDispatchable)completeFragment).dispatchTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    public void setCameraFlag(boolean open) {
        if (cameraFragment!= null && this.cameraFragment instanceof CameraFragment) {
            ((CameraFragment)this.cameraFragment).setBeautyEnabled(open);
        }
    }

    /**
     * Toggles between the photo page and the face swap page; with fromSave set,
     * an open photo page is kept.
     */
    public void switchToCameraPage(boolean fromSave) {
        // Example: with fromSave true it switches to photo from the face-swap page but does
        // nothing on the photo page; with fromSave false it flips to the other page.
        if (!fromSave || !isPhotoPage) {
            switchFragment(!isPhotoPage);
        }
    }

    public void forwardCameraParam(int mode) {
        if (cameraFragment!= null && this.cameraFragment instanceof CameraFragment) {
            ((CameraFragment)cameraFragment).onModeChanged(mode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1100 posts event code 4 on the EventBus before the result is forwarded.
        if (requestCode == 1100) {
            EventBus.post(new EventBus.EventCenter(4));
        }
        // Every result goes to the face-swap fragment once it exists, even when another page is
        // showing.
        if (faceSwapFragment != null) {
            faceSwapFragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onBackPressed() {
        boolean handled = false;
        if (isCameraPage) {
            if (cameraFragment != null && cameraFragment instanceof CameraFragment) {
                CameraFragment cameraFragment = (CameraFragment) this.cameraFragment;
                // A visible bottom layout counts as handled, so that back press neither finishes
                // the activity nor shows the interstitial.
                handled = ((CameraFragment)cameraFragment).isBottomLayoutVisible();
            }
            if (!handled) {
                super.onBackPressed();
                // The exit animation is set right after finishing so it replaces the default
                // window transition.
                overridePendingTransition(R.anim.btn_checkbox_to_checked_icon_null_animation, R.anim.btn_checkbox_to_unchecked_box_inner_merged_animation);
                if (AdPolicy.isEnabled(AdPolicy.InterstitialAdScene.FUNCTION_PAGE_GALLERY, 40)) {
                    AdHelper.getInstance(this).show(40);
                }
            }
        } else {
            // Finish Complete Page
            if (completeFragment != null && completeFragment instanceof CompletePageHandler) {
                handled = ((CompletePageHandler) completeFragment).handleBackPressed();
            }

            if (!handled) {
                // Re-arming the flag gives the photo page its enter animation; a complete page
                // reached from face swap still returns to the photo camera.
                needsTransitionAnim = true;
                showPhotoFragment();
            }
        }
    }

    @Override
    public void onDestroy() {
        ActivityReleaser.release(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:
                // Volume keys are consumed on every page, so they never change the volume here;
                // only when isCameraPage is true and the photo fragment exists do they call
                // onPipToggled.
                if (isCameraPage && cameraFragment != null) {
                    if (cameraFragment instanceof CameraFragment) {
                        ((CameraFragment)cameraFragment).onPipToggled();
                    }
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The helper is created lazily, and the camera permission is checked on every resume,
        // including returns from other screens.
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper();
        }
        permissionHelper.checkPermissions(this, "camera");
    }

    @Override
    public boolean isGalleryToCamera() {
        return galleryToCamera;
    }

    public int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest before truncation: 160dp at density 2.75 is 440.0, plus 0.5
        // is 440.5, cast to 440.
        return (int)(dp * density + 0.5F);
    }

    /**
     * shows the camera complete fragment
     */
    public void showCompleteFragment(String filePath, String decryptPath, int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A fresh fragment is built for every capture, with arguments from this call and from the
        // launch extras.
        completeFragment = new CameraCompleteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("image_path", filePath);
        bundle.putString("key_str", decryptPath);
        bundle.putString("from_source", fromSource);
        bundle.putInt("filter_id", position);
        bundle.putBoolean("gallery_to_camera", galleryToCamera);
        bundle.putInt("EDIT_MODE", editMode);
        completeFragment.setArguments(bundle);
        transaction.replace(com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.container, completeFragment);
        transaction.commit();
        // isPhotoPage is left as is, so forwardCameraResult still reaches the photo fragment while
        // the complete page is shown.
        isCameraPage = false;
    }

    @Override
    public void forwardCameraResult(String keyPath, int index, int resultType) {
        // Results reach the photo fragment only while isPhotoPage is true; on the face-swap page
        // they are dropped.
        if (isPhotoPage && cameraFragment!= null && this.cameraFragment instanceof CameraFragment) {
            ((CameraFragment)cameraFragment).onPhotoSaved(keyPath, index, resultType);
        }
    }

    public static void startFromHome(Context context) {
        context.startActivity(newFaceSwapIntent(context, false, "home_page"));
    }

    /** Switches between the photo camera and the face-swap camera. */
    public void setPhotoMode(boolean photo) {
        // Asking for the page already shown does nothing, so no transaction or animation runs.
        if (photo != isPhotoPage) {
            switchFragment(photo);
        }
    }
}
