/*
 * A camera toolbar that inflates its own layout, binds its controls with ButterKnife and keeps
 * toggle buttons in step with AppPreferences. A tap advances a MultiToggleViewGroup's state. Each
 * state change comes back through onStateChanged, which writes the preference and notifies the
 * CameraMenuCallback. refreshControls copies saved values back into the buttons and re-evaluates
 * which controls are shown. setCameraMenu must run before refreshControls, updateFlashVisibility,
 * setHDR or the beauty, vignette and aspect taps, because those use cameraMenu directly. The
 * static hdrVisible flag is shared by all instances, and an attached FilterListView has its
 * vignette and blur buttons mirrored.
 */
package com.fennomex.camera.lite.views.cameracontrols;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribetix.camera.view.camera.SwitchCameraHelper;
import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.activites.CameraSettingActivity;
import com.fennomex.camera.lite.model.camera.CameraSettingsAccessor;
import com.fennomex.camera.lite.model.crop.CropType;
import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.camera.lite.utils.CameraUtils;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.views.FilterListView;
import com.fennomex.camera.lite.stats.EventTracker;
import com.fennomex.camera.lite.widget.TapBarMenu;

import java.util.List;

public class MenuControlView extends FrameLayout implements MultiToggleViewGroup.OnStateChangeListener {

    @BindView(R.id.aspect_ratio_toggle_button)
    MultiToggleViewGroup aspectRatioToggleViewGroup;
    @BindView(R.id.flash_toggle_button)
    MultiToggleViewGroup flashToggleButton;
    @BindView(R.id.hdr_button)
    MultiToggleViewGroup hdrButton;
    @BindView(R.id.hdr_button_container)
    View hdrContainer;
    @BindView(R.id.touch_toggle_button)
    MultiToggleViewGroup touchToCaptureButton;
    @BindView(R.id.timer_toggle_button)
    MultiToggleViewGroup timerToggleButton;
    @BindView(R.id.beauty_toggle_button)
    MultiToggleViewGroup beautyToggleButton;
    @BindView(R.id.vignette_toggle_button)
    MultiToggleViewGroup vignetteToggleButton;
    @BindView(R.id.sub_menu_options)
    TapBarMenu subMenuOptions;
    @BindView(R.id.switch_camera)
    ImageView switchCamera;
    @BindView(R.id.home_button)
    ImageView homeButton;
    @BindView(R.id.more_button)
    ImageView moreButton;
    @BindView(R.id.switch_camera_layout)
    LinearLayout switch_camera_layout;
    @BindView(R.id.menuControlsLayout)
    LinearLayout menuControlsLayout;
    @BindView(R.id.aspect_ratio_toggle_button_container)
    View aspect_ratio_button_container;
    @BindView(R.id.flash_toggle_button_container)
    View flash_button_container;
    /**
     * Receives every camera-affecting change; stays null until setCameraMenu.
     */
    private CameraMenuCallback cameraMenu = null;
    /**
     * fadeOutControls animates switchCamera only while this is true.
     */
    boolean switchCameraVisible = false;
    @BindView(R.id.blur_button)
    MultiToggleViewGroup blurButton;
    @BindView(R.id.poster_list_button)
    ImageView posterListButton;
    /**
     * Optional; when it is set, vignette and blur changes are mirrored onto its own buttons.
     */
    private FilterListView filterView;
    @BindView(R.id.setting_button)
    View settingButton;

    // true while the HDR control is hidden
    public static boolean hdrVisible;


    /**
     * True when the callback reports auto scene or the device lacks HDR; with no callback yet,
     * only HDR support decides. init uses this to seed hdrVisible.
     */
    public boolean shouldHideHdr() {
        boolean autoscene = cameraMenu == null ? false : cameraMenu.isSceneAuto();
        return autoscene || !CameraUtils.isHdrSupported();
    }

    public MenuControlView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    /**
     * One Animation instance is shared by every faded button, and FadeOutListener is attached to
     * it after the animations start.
     */
    private void fadeOutControls() {
        Animation fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        if (switchCameraVisible) {
            switchCamera.startAnimation(fadeOut);
        }
        homeButton.startAnimation(fadeOut);
        posterListButton.startAnimation(fadeOut);
        moreButton.startAnimation(fadeOut);
        beautyToggleButton.startAnimation(fadeOut);
        timerToggleButton.startAnimation(fadeOut);
        fadeOut.setAnimationListener(new FadeOutListener(this));
    }

    /**
     * Maps stored seconds to toggle indexes: 0, 3, 5 and 10 become 0 to 3. Any other value falls
     * back to 0; for example, 5 s gives state 2. This is the inverse of setTimerToggleButton.
     */
    private void syncTimerButton() {
        int timer = AppPreferences.getInstance().getTimerSeconds();
        int state = 0;
        switch (timer) {
            case 0:
                state = 0;
                break;
            case 3:
                state = 1;
                break;
            case 5:
                state = 2;
                break;
            case 10:
                state = 3;
                break;
        }
        timerToggleButton.setState(state, false);
    }

    /**
     * 16:9, 4:3 and 1:1 map to indexes 0, 1 and 2. A null or other crop type shows index 0. This
     * mirrors setAspectRatio.
     */
    private void syncAspectRatioButton() {
        CropType cropType = AppPreferences.getInstance().getCropType();
        int state = 0;
        if (cropType != null) {
            switch (cropType) {
                case CROP_TYPE_16_9:
                    state = 0;
                    break;
                case CROP_TYPE_4_3:
                    state = 1;
                    break;
                case CROP_TYPE_1_1:
                    state = 2;
                    break;
            }
        }
        aspectRatioToggleViewGroup.setState(state, false);
    }

    private void syncFlashButton() {
        // The stored flash mode is used directly as the toggle index, as setFlash stores the
        // index; the HDR sync below works the same way.
        int state = AppPreferences.getInstance().getFlashMode();
        flashToggleButton.setState(state, false);
    }

    private void syncHdrButton() {
        int state = AppPreferences.getInstance().getHdrMode();
        hdrButton.setState(state, false);
    }

    private void syncTouchButton() {
        int state = AppPreferences.getInstance().isTouchToCapture() ? 1 : 0;
        touchToCaptureButton.setState(state, false);
    }

    private void syncVignetteButton() {
        int state = AppPreferences.getInstance().isVignetteEnabled() ? 1 : 0;
        vignetteToggleButton.setState(state, false);
        // Keeps the filter list's vignette button on the same state as this one.
        if (filterView != null) {
            filterView.mainAnjiaoBtn.setState(state,false);
        }
    }

    private void syncAspectRatioOptions() {
        // Switches to the full icon set when the camera reports a full aspect ratio, before the
        // disabled indexes are worked out.
        if (CameraSettingsAccessor.getInstance().hasFullAspectRatio()) {
            aspectRatioToggleViewGroup.setImageIds(R.array.full_aspect_ratio_icons);
        }
        List<CropType> list = CameraSettingsAccessor.getInstance().getSupportedCropTypes();
        // Clears any earlier disabling, so a null or empty list leaves every option enabled.
        aspectRatioToggleViewGroup.setDisableIndexes(null);
        if (list != null && list.size() != 0) {
            if (!list.contains(CropType.CROP_TYPE_16_9)) {
                int[] array = {0};
                aspectRatioToggleViewGroup.setDisableIndexes(array);
            }
            // The last call decides the result. Supported {4:3, 1:1} leaves {0} disabled, {16:9,
            // 1:1} gives {1}, and {1:1} alone gives {0, 1}.
            if (!list.contains(CropType.CROP_TYPE_4_3)) {
                int[] array = list.contains(CropType.CROP_TYPE_16_9) ? new int[]{1} : new int[]{0, 1};
                aspectRatioToggleViewGroup.setDisableIndexes(array);
            }
        }
    }

    /**
     * Saves the CropType for a toggle index and reports it. An index outside 0 to 2 saves nothing
     * and passes a null crop type to the callback.
     */
    private void setAspectRatio(int state) {
        CropType cropType = null;
        switch (state) {
            case 0:
                AppPreferences.getInstance().setCropType(CropType.CROP_TYPE_16_9);
                cropType = CropType.CROP_TYPE_16_9;
                break;
            case 1:
                AppPreferences.getInstance().setCropType(CropType.CROP_TYPE_4_3);
                cropType = CropType.CROP_TYPE_4_3;
                break;
            case 2:
                AppPreferences.getInstance().setCropType(CropType.CROP_TYPE_1_1);
                cropType = CropType.CROP_TYPE_1_1;
                break;
        }
        cameraMenu.onAspectRatioChanged(cropType);
    }

    private void setFlash(int nowflashOn) {
        // The old mode is written as the previous flash mode before the new one replaces it; the
        // callback receives the new index.
        int beforeFlashOn = AppPreferences.getInstance().getFlashMode();
        AppPreferences.getInstance().setPreviousFlashMode(beforeFlashOn);
        AppPreferences.getInstance().setFlashMode(nowflashOn);
        cameraMenu.onFlashChanged(nowflashOn);
    }

    /**
     * Inverse of syncTimerButton; a state outside 0 to 3 changes nothing.
     */
    private void setTimerToggleButton(int state) {
        switch (state) {
            case 0:
                AppPreferences.getInstance().setTimerSeconds(0);
                break;
            case 1:
                AppPreferences.getInstance().setTimerSeconds(3);
                break;
            case 2:
                AppPreferences.getInstance().setTimerSeconds(5);
                break;
            case 3:
                AppPreferences.getInstance().setTimerSeconds(10);
                break;
        }
    }

    /**
     * Only states 0 and 1 are stored; others leave the preference unchanged.
     */
    private void setTouchToCaptureState(int state) {
        switch (state) {
            case 0:
                AppPreferences.getInstance().setTouchToCapture(false);
                break;
            case 1:
                AppPreferences.getInstance().setTouchToCapture(true);
                break;
        }
    }

    /**
     * Re-evaluates flash visibility first, since a shown flash control is synced there. It ends
     * with HDR visibility, using the current shared hdrVisible value.
     */
    public void refreshControls() {
        updateFlashVisibility();
        syncAspectRatioButton();
        syncFlashButton();
        syncTouchButton();
        syncVignetteButton();
        syncTimerButton();
        syncAspectRatioOptions();
        updateHdrVisibility(hdrVisible);
    }

    @OnClick(R.id.beauty_toggle_button)
    void onClickBeautyButton() {
        if (!ClickUtils.isNotFastClick()) {
            return;
        }
        // Beauty advances only when the callback's orientation is 3; any other value, 4 included,
        // ignores the tap.
        int orientate = cameraMenu.getOrientation();
        if (orientate == 4) {
            return;
        }
        if (orientate != 3) {
            return;
        }
        beautyToggleButton.nextState();
    }

    @OnClick(R.id.blur_button)
    public void onClickBlurButton() {
        if (!ClickUtils.isNotFastClick()) {
            return;
        }
        // Both blur buttons are advanced separately, so they match only if they started at the
        // same state. The mirror is dimmed to 0.3 alpha while at state 0.
        blurButton.nextState();
        if(filterView != null) {
            filterView.mianBlurBtn.nextState();
            if(filterView.mianBlurBtn.getState() == 0) {
                filterView.mianBlurBtn.setAlpha(0.3f);
            } else {
                filterView.mianBlurBtn.setAlpha(1f);
            }
        }
    }

    @OnClick(R.id.more_button)
    void onClickMoreButton() {
        if (!ClickUtils.isNotFastClick()) {
            return;
        }
        // Resyncs every control before the submenu opens, then fades the main buttons.
        refreshControls();
        subMenuOptions.toggle();
        fadeOutControls();
    }

    @OnClick(R.id.poster_list_button)
    void onClickPosterList() {
        if (!ClickUtils.isNotFastClick()) {
            return;
        }
        if (cameraMenu != null) {
            cameraMenu.onPosterListClick();
        }
    }

    @OnClick(R.id.setting_button)
    void onClickSetting() {
        if (!ClickUtils.isNotFastClick()) {
            return;
        }
        // The click is logged before the settings activity starts from this view's context.
        EventTracker.logClick("settings", "live_view");
        Intent intent = new Intent(getContext(), CameraSettingActivity.class);
        getContext().startActivity(intent);
    }

    @OnClick(R.id.switch_camera)
    void onClickSwitchCamera() {
        if (!ClickUtils.isNotFastClick()) {
            return;
        }
        if (cameraMenu != null) {
            cameraMenu.onSwitchCamera();
        }
        // Runs even when no callback is set, after the callback has been told to switch.
        SwitchCameraHelper.onCameraSwitched(getContext());
    }

    @OnClick(R.id.timer_toggle_button)
    void onClickTimerButton() {
        if (!ClickUtils.isNotFastClick()) {
            return;
        }
        timerToggleButton.nextState();
    }

    @OnClick(R.id.touch_toggle_button)
    void onClickTouchButton() {
        if (!ClickUtils.isNotFastClick()) {
            return;
        }
        touchToCaptureButton.nextState();
    }

    @OnClick(R.id.vignette_toggle_button)
    public void onClickVignette() {
        if (!ClickUtils.isNotFastClick()) {
            return;
        }
        // Same orientation gate as beauty: only orientation 3 lets the tap through.
        int orientate = cameraMenu.getOrientation();
        if (orientate == 4) {
            return;
        }
        if (orientate != 3) {
            return;
        }
        // The filter list's vignette button is advanced separately and dimmed while at state 0, as
        // with blur.
        vignetteToggleButton.nextState();
        if(filterView != null) {
            filterView.mainAnjiaoBtn.nextState();
            if(filterView.mainAnjiaoBtn.getState() == 0) {
                filterView.mainAnjiaoBtn.setAlpha(0.3f);
            } else {
                filterView.mainAnjiaoBtn.setAlpha(1f);
            }
        }
    }

    @OnClick(R.id.home_button)
    void onHomeButtonClick() {
        // Unlike the other handlers, this one has no fast-click guard.
        if (cameraMenu != null) {
            cameraMenu.onHomeClick();
        }
    }

    @OnClick(R.id.aspect_ratio_toggle_button)
    void onclickAspectButton() {
        if (!ClickUtils.isNotFastClick()) {
            return;
        }
        // The aspect toggle also advances only when orientation is 3.
        int orientate = cameraMenu.getOrientation();
        if (orientate == 4) {
            return;
        }
        if (orientate != 3) {
            return;
        }
        aspectRatioToggleViewGroup.nextState();
    }

    @OnClick(R.id.flash_toggle_button)
    void onclickFlashButton() {
        if (!ClickUtils.isNotFastClick()) {
            return;
        }
        flashToggleButton.nextState();
    }

    @OnClick(R.id.hdr_button)
    void onclickHDRButton() {
        if (!ClickUtils.isNotFastClick()) {
            return;
        }
        hdrButton.nextState();
    }

    public void setCameraMenu(CameraMenuCallback menu) {
        cameraMenu = menu;
    }

    public void setFilterView(FilterListView filterView) {
        this.filterView = filterView;
    }

    /**
     * Writes the HDR mode and notifies the callback, which must already be set.
     */
    public void setHDR(int state) {
        AppPreferences.getInstance().setHdrMode(state);
        cameraMenu.onHdrChanged(state);
    }

    /**
     * Stored only on HDR-capable devices. It does not touch any view until updateHdrVisibility
     * runs.
     */
    public void setHdrVisiable(boolean visibility) {
        if (CameraUtils.isHdrSupported()) {
            hdrVisible = visibility;
        }
    }

    /**
     * The computed flag is true when the caller asks, the scene is auto or HDR is unsupported. For
     * example, false with auto scene still gives true. A true flag hides and disables the HDR
     * container; false shows it and resyncs its state.
     */
    public void updateHdrVisibility(boolean visibility) {
        boolean isSceneAuto = false;
        if (cameraMenu != null) {
            isSceneAuto = cameraMenu.isSceneAuto();
        }
        hdrVisible = (visibility || isSceneAuto|| !CameraUtils.isHdrSupported());
        if (hdrVisible) {
            hdrButton.setAlpha(0.5f);
            hdrContainer.setClickable(false);
            hdrContainer.setVisibility(GONE);
            hdrButton.setClickable(false);
            hdrButton.setClickEnabled(false);
        } else {
            hdrButton.setAlpha(1f);
            hdrContainer.setClickable(true);
            hdrContainer.setVisibility(VISIBLE);
            hdrButton.setClickable(true);
            hdrButton.setClickEnabled(true);
            // Copies moreButton's rotation so the revealed control is turned like the rest of the
            // toolbar.
            hdrContainer.setRotation(moreButton.getRotation());
            syncHdrButton();
        }
    }

    /**
     * Needs a non-null cameraMenu. Flash is hidden under auto scene or when the device has no
     * flash, and otherwise shown with its rotation and state synced.
     */
    public void updateFlashVisibility() {
        boolean isSceneAuto = cameraMenu.isSceneAuto();
        boolean hideFlash = (isSceneAuto || !CameraUtils.isFlashSupported());
        if (hideFlash) {
            flashToggleButton.setAlpha(0.5f);
            flash_button_container.setClickable(false);
            flash_button_container.setVisibility(GONE);
            flashToggleButton.setClickable(false);
            flashToggleButton.setClickEnabled(false);
        } else {
            flashToggleButton.setAlpha(1f);
            flash_button_container.setClickable(true);
            flash_button_container.setVisibility(VISIBLE);
            flashToggleButton.setClickable(true);
            flashToggleButton.setClickEnabled(true);
            flash_button_container.setRotation(moreButton.getRotation());
            syncFlashButton();
        }
    }

    private void init(Context context) {
        // The layout must be inflated before ButterKnife.bind, or the bound fields stay empty.
        inflate(context, R.layout.snippet_menu_control, this);
        ButterKnife.bind(this);
        flashToggleButton.setOnStateChangeListener(this);
        aspectRatioToggleViewGroup.setOnStateChangeListener(this);
        timerToggleButton.setOnStateChangeListener(this);
        touchToCaptureButton.setOnStateChangeListener(this);
        vignetteToggleButton.setOnStateChangeListener(this);
        beautyToggleButton.setOnStateChangeListener(this);
        blurButton.setOnStateChangeListener(this);
        subMenuOptions.setButtonPosition(2);
        hdrButton.setOnStateChangeListener(this);
        // With fewer than two cameras, the switch-camera slot is removed and the row's weight sum
        // shrinks to 5.
        if (Camera.getNumberOfCameras() < 2) {
            menuControlsLayout.setWeightSum(5f);
            switch_camera_layout.setVisibility(View.GONE);
        }
        // cameraMenu is still null here, so only device HDR support decides the starting value.
        hdrVisible = shouldHideHdr();
        // The icon setup is posted to run later on the UI thread.
        aspectRatioToggleViewGroup.post(new AspectRatioIconsTask(this));
    }

    @Override
    public void onStateChanged(View view, int state) {
        switch (view.getId()) {
            case R.id.flash_toggle_button:
                setFlash(state);
                break;
            case R.id.aspect_ratio_toggle_button:
                setAspectRatio(state);
                break;
            case R.id.timer_toggle_button:
                setTimerToggleButton(state);
                break;
            case R.id.touch_toggle_button:
                setTouchToCaptureState(state);
                break;
            case R.id.hdr_button:
                setHDR(state);
                break;
            case R.id.beauty_toggle_button:
                // Under auto scene the beauty choice goes to its own preference; both branches
                // send the same on or off to the callback.
                if(cameraMenu.isSceneAuto()) {
                    if (state == 1) {
                        AppPreferences.getInstance().setSceneAutoBeauty(true);
                        cameraMenu.onBeautyChanged(true);
                    } else {
                        AppPreferences.getInstance().setSceneAutoBeauty(false);
                        cameraMenu.onBeautyChanged(false);
                    }
                } else {
                    if (state == 1) {
                        AppPreferences.getInstance().setBeauty(true);
                        cameraMenu.onBeautyChanged(true);
                    } else {
                        AppPreferences.getInstance().setBeauty(false);
                        cameraMenu.onBeautyChanged(false);
                    }
                }
                break;
            case R.id.vignette_toggle_button:
                // The callback is notified before the vignette preference is written.
                if (state == 1) {
                    cameraMenu.onVignetteOn();
                    AppPreferences.getInstance().setVignetteEnabled(true);
                } else {
                    cameraMenu.onVignetteOff();
                    AppPreferences.getInstance().setVignetteEnabled(false);
                }
                break;
            case R.id.blur_button:
                // Blur has three states: 1 reports true, 2 reports false, and any other value,
                // such as 0, calls onBlurOff.
                if (state == 1) {
                    cameraMenu.onBlurChanged(true);
                } else if (state == 2) {
                    cameraMenu.onBlurChanged(false);
                } else {
                    cameraMenu.onBlurOff();
                }
                break;
            default:
                break;
        }
    }
}
