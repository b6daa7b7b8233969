/*
 * Shows the app's settings screen and keeps each preference row in step with the values stored in
 * AppPreferences and SharedPrefsHelper. onCreate applies notch styling, reads the caller's source
 * extra, binds the views with ButterKnife and fills the switches. Each switch gets its stored
 * value before its change listener is attached, so that restoring a value does not write it back.
 * onPause detaches the SD card and user-experience listeners, and onResume restores their values
 * and attaches them again. SD card write access is granted in several steps: the permission dialog
 * with id 2 leads to onDialogConfirm, which opens the document-tree picker with request code 1640.
 * onActivityResult then stores the picked tree URI and the grant flag.
 */
package com.fennomex.camera.lite.activites;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.miralor.UpdateHelper;
import com.fennomex.camera.base.BaseFragmentActivity;
import com.fennomex.camera.lite.config.AppConfig;
import com.fennomex.camera.lite.credit.member.MemberManager;
import com.fennomex.camera.lite.materialugc.activities.MaterialUploadActivity;
import com.fennomex.camera.lite.materialugc.feature.MaterialFeature;
import com.fennomex.camera.lite.materialugc.stats.MaterialUploadStats;
import com.fennomex.camera.lite.notchadaptation.NotchStatusBarHelper;
import com.fennomex.camera.lite.notchadaptation.NotchSupport;
import com.fennomex.camera.lite.notification.ToolsNotification;
import com.fennomex.camera.lite.prefs.SharedPrefsHelper;
import com.fennomex.camera.lite.social.instagram.InstagramConfig;
import com.fennomex.camera.lite.stats.EventTracker;
import com.fennomex.camera.lite.utils.AppFlags;
import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.camera.lite.utils.AppUtils;
import com.fennomex.camera.lite.utils.CameraUtils;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.utils.DeviceUtils;
import com.fennomex.camera.lite.utils.FileUriUtils;
import com.fennomex.camera.lite.utils.PermissionDeniedException;
import com.fennomex.camera.lite.utils.StatusNotifier;
import com.fennomex.camera.lite.utils.StoragePaths;
import com.fennomex.camera.lite.utils.ToastUtils;
import com.fennomex.camera.lite.views.SLPreference;
import com.fennomex.camera.lite.views.SettingPreference;
import com.fennomex.camera.lite.views.StatusNotifyPreference;
import com.fennomex.camera.lite.widget.CellularWarningDialog;
import com.fennomex.camera.lite.widget.ConfirmDialog;
import com.fennomex.camera.lite.widget.SubscribeCard;

import org.alex.analytics.a_2;
import org.device.info.DeviceInfoUtils;

import social.follow.FollowUsHelper;

import java.io.File;

public class SettingActivity extends BaseFragmentActivity implements View.OnClickListener, ConfirmDialog.Listener{

    /**
     * ButterKnife.bind in onCreate fills every field below, so none of them may be used before
     * that call runs.
     */
    @BindView(R.id.preference_resolution)
    SLPreference highResolutionSwitch;
    @BindView(R.id.selected_photo_quality)
    TextView selectedPhotoQuality;
    @BindView(R.id.preference_screen_shots)
    SLPreference screenshotsSwitch;
    @BindView(R.id.preference_notify_toolbar)
    SLPreference mPreferenceNotifyToolbar;
    @BindView(R.id.preference_shutter_sound)
    SLPreference shutterSoundSwitch;
    @BindView(R.id.preference_auto_mirror)
    SLPreference autoMirrorSwitch;
    @BindView(R.id.preference_auto_save)
    SLPreference autoSaveSwitch;
    @BindView(R.id.preference_border_save_sd_card)
    SLPreference saveSDCardSwitch;
    @BindView(R.id.preference_user_experience)
    SLPreference userExperiencePreference;
    @BindView(R.id.preference_about)
    SettingPreference aboutSetting;
    @BindView(R.id.preference_rate_us)
    SLPreference mRateUsSwitch;
    @BindView(R.id.preference_auto_add_watermark)
    SLPreference waterMarkSwitch;
    @BindView(R.id.preference_status_notify)
    StatusNotifyPreference statusNotify;
    @BindView(R.id.preference_upload_pic)
    SettingPreference uploadPicPreference;
    @BindView(R.id.sc_subscribe_card)
    SubscribeCard subscribeCard;
    @BindView(R.id.preference_instagram)
    SettingPreference mInstagramSetting;
    /**
     * This id comes from another library's R class but is still looked up in this activity's
     * layout. sendUgcEmail shows the bar, and onPause or a failed launch hides it again.
     */
    @BindView(com.evernote.android.job.R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.follow_us_container)
    RelativeLayout mFollowUsContainer;
    @BindView(R.id.preference_authorization_setting)
    SettingPreference mAuthorizationSetting;

    /**
     * Holds the "from_source" extra, which is passed to the settings page event in onCreate. It
     * stays null when the extra is absent.
     */
    private String fromSource;

    /**
     * onCreate sets this container to GONE, so the handler has nothing visible to receive clicks
     * unless that visibility changes.
     */
    @OnClick(R.id.follow_us_container)
    void on_facebook_icon_click() {
        FollowUsHelper.openFacebook(this);
    }

    @Override
    public void onClick(View view) {
    }

    @OnClick(R.id.preference_instagram)
    void on_instagram_icon_click() {
    }

    /**
     * The upload flow picks one of three routes. If material upload is enabled, the upload screen
     * opens. If consent is already stored, the email starts at once. Otherwise a cellular warning
     * dialog runs sendUgcEmail only when its confirm action fires.
     */
    @OnClick(R.id.preference_upload_pic)
    void onUploadPicClick() {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        if (MaterialFeature.isMaterialUploadEnabled()) {
            // The "settings" source and the 800000L value are passed through unchanged to the
            // upload screen.
            MaterialUploadActivity.startWithClassify(this, "settings", 800000L);
            MaterialUploadStats.recordEvent("material_upload_entrance", "settings");
        } else if (AppPreferences.getInstance().hasUploadConsent()) {
            sendUgcEmail();
        } else {
            CellularWarningDialog dialog = new CellularWarningDialog(this);
            dialog.setConfirmAction(this::sendUgcEmail);
            dialog.show();
        }

        // This tracking call runs on every click that passes the ClickUtils check, whichever
        // branch ran, including when the warning dialog is later dismissed.
        EventTracker.trackToggle("upload_background", "settings_page");
    }

    /**
     * ACTION_SENDTO with a mailto URI limits the chooser to email apps. If the launch throws, for
     * example because no app handles the intent, a toast is shown and the progress bar is hidden.
     * On success the bar stays visible until onPause.
     */
    private void sendUgcEmail() {
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:" + getString(R.string.ugc_email_address)));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.ugc_email_upload_title));
            emailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.ugc_email_upload_content));
            startActivity(emailIntent);
        } catch (Exception e) {
            Toast.makeText(this, R.string.menu_email_not_install, Toast.LENGTH_SHORT).show();
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Inverts the stored toolbar flag rather than the view's state, using the AppConfig default
     * when nothing is stored yet. For example, with no stored value and a default of true, the
     * result is false. That value is shown, saved and then applied by refreshing the tools
     * notification.
     */
    @OnClick(R.id.preference_notify_toolbar)
    void preference_notify_toolbar() {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        boolean checked = !SharedPrefsHelper.getBoolean("key_notify_toolbar", AppConfig.isNotifyToolbarDefault());
        mPreferenceNotifyToolbar.setChecked(checked);
        SharedPrefsHelper.putBoolean("key_notify_toolbar", checked);
        ToolsNotification.refreshNotification(this);
    }

    @OnClick(R.id.preference_status_notify)
    void onStatusNotifyClick() {
        // Only the view is toggled here. Saving the new state is left to the listener attached in
        // setupSwitchStates.
        statusNotify.toggle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so the window is built with it. The notch
        // window calls come after setContentView, once the content exists.
        if (NotchSupport.hasNotch(this)) {
            setTheme(R.style.NotchActivityStyle);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        if (NotchSupport.hasNotch(this)) {
            NotchStatusBarHelper.enableNotchMode(this);
            NotchStatusBarHelper.setFullScreenWindow(this, true);
            NotchStatusBarHelper.setNotchInsetsEnabled(this, true);
            NotchStatusBarHelper.setStatusBarColor(this, Color.WHITE);
        }
        if (NotchSupport.hasNotch(this)) {
            NotchStatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.white));
        }
        Intent intent = getIntent();
        if (intent != null) {
            // A launch without the extra leaves fromSource null.
            fromSource = getIntent().getStringExtra("from_source");
        }
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. Every later step in this method depends on the bound fields.
        ButterKnife.bind(this);

        mFollowUsContainer.setVisibility(View.GONE);

        mAuthorizationSetting.setVisibility(View.VISIBLE);

        if (InstagramConfig.isInstagramEnabled()) {
            mInstagramSetting.setVisibility(View.VISIBLE);
            // The link is rebuilt on each click. An empty result from buildLink makes the click do
            // nothing.
            mInstagramSetting.setOnClickListener(v -> {
                String url = FollowUsHelper.buildLink(InstagramConfig.getProfileUrl());
                if (!TextUtils.isEmpty(url)) {
                    FollowUsHelper.openLink(SettingActivity.this, url);
                }
            });
        }
        if (MaterialFeature.isMaterialUploadEnabled()) {
            EventTracker.trackPageEvent("material_upload_entrance", "settings");
        }

        // These three calls read the bound views, so they must stay after ButterKnife.bind.
        setupSwitchStates();
        setupScreenshotAndToolbar();
        refreshSubscribeCard();
        AppUtils.setupWindow(this);
        EventTracker.trackPageEvent("settings_page", fromSource);
    }

    @OnClick(R.id.preference_authorization_setting)
    void on_authorization_setting() {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        startActivity(new Intent(this, PrivacySettingActivity.class));
    }

    @OnClick(R.id.selected_photo_quality)
    void onSelectPhotoQuality() {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        startActivity(new Intent(this, ImageQualityActivity.class));
    }

    private void setupSwitchStates() {
        if (AppFlags.shutterSoundUnsupported) {
            shutterSoundSwitch.setVisibility(View.GONE);
        } else {
            shutterSoundSwitch.setVisibility(View.VISIBLE);
        }
        // The auto-mirror row is shown only when CameraUtils.hasFrontCamera reports a front camera
        // for this CameraInfo.
        Camera.CameraInfo selectedCameraInfo = new Camera.CameraInfo();
        if (CameraUtils.hasFrontCamera(selectedCameraInfo)) {
            autoMirrorSwitch.setVisibility(View.VISIBLE);
        } else {
            autoMirrorSwitch.setVisibility(View.GONE);
        }

        // As with the other switches, the stored value is set first and the listener second, so
        // restoring the value does not trigger WatermarkSwitchListener.
        boolean isChecked = AppPreferences.getInstance().isWatermarkEnabled();
        waterMarkSwitch.setChecked(isChecked);
        waterMarkSwitch.setOnCheckedChangeListener(new WatermarkSwitchListener(this));

        // 关闭声音按钮
        shutterSoundSwitch.setVisibility(View.GONE);

        isChecked = AppPreferences.getInstance().isAutoMirrorEnabled();
        autoMirrorSwitch.setChecked(isChecked);
        autoMirrorSwitch.setOnCheckedChangeListener(new AutoMirrorSwitchListener(this));

        // 关闭保存按钮
        autoSaveSwitch.setVisibility(View.GONE);

        isChecked = AppPreferences.getInstance().isHighResolutionEnabled();

        // The red dot is only ever made visible here, never hidden. It needs a view with id
        // high_red_dot in the layout, or findViewById returns null.
        boolean showRedHot = AppPreferences.getInstance().shouldShowHighResRedDot();
        if (showRedHot) {
            View viewById = findViewById(R.id.high_red_dot);
            viewById.setVisibility(View.VISIBLE);
        }
        highResolutionSwitch.setChecked(isChecked);
        highResolutionSwitch.setOnCheckedChangeListener(new QualityToggleListener(this));


        statusNotify.setChecked(StatusNotifier.isEnabled());
        // Each change writes the new state straight to AppPreferences under the key shown. No
        // other component is refreshed here.
        statusNotify.setOnCheckedChangeListener((buttonView, statusEnabled) -> {
            AppPreferences.getInstance().putBoolean("sp_s_n_e_s", statusEnabled);
        });

    }


    private void setupScreenshotAndToolbar() {
        // On a blocked device or vendor the screenshot row is hidden and no listener is attached,
        // so its stored value cannot change from this screen.
        if (DeviceUtils.isBlockedDevice() || DeviceUtils.isBlockedVendor()) {
            screenshotsSwitch.setVisibility(View.GONE);
        } else {
            boolean isChecked = AppPreferences.getInstance().isScreenshotEnabled();
            screenshotsSwitch.setChecked(isChecked);
            screenshotsSwitch.setOnCheckedChangeListener((buttonView, screenshotEnabled) -> {
                AppPreferences.getInstance().setScreenshotEnabled(screenshotEnabled);
            });
        }

        boolean isChecked = SharedPrefsHelper.getBoolean("key_notify_toolbar", AppConfig.isNotifyToolbarDefault());

        mPreferenceNotifyToolbar.setChecked(isChecked);
        // When the switch changes, the listener saves the flag, rebuilds the tools notification
        // and logs the old and new states. The old state is taken as the inverse of the new one,
        // so turning the switch on logs false then true.
        mPreferenceNotifyToolbar.setOnCheckedChangeListener((buttonView, toolbarEnabled) -> {
            SharedPrefsHelper.putBoolean("key_notify_toolbar", toolbarEnabled);
            ToolsNotification.refreshNotification(SettingActivity.this);
            EventTracker.trackSwitchChange("notification_bar", !toolbarEnabled, toolbarEnabled);
        });
    }


    /**
     * This does nothing when SD card support is off. The SHOW_ADVANCED extra asks the picker to
     * list advanced storage roots. The result comes back through onActivityResult under request
     * code 1640.
     */
    private void requestSdCardAccess() {
        if (AppFlags.sdCardSupported) {
            try {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
                this.startActivityForResult(intent, 1640);
            } catch (Exception e) {
                // no activity may handle OPEN_DOCUMENT_TREE (ActivityNotFoundException)
            }
        }
    }

    @OnClick(R.id.preference_about)
    void onAboutClick() {
        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.preference_feedback)
    void on_feedback() {
        // The title format gets one argument, the fixed version string. The body format must take
        // four string arguments in this order: manufacturer, model, SDK level and app memory.
        String feed_back_email_title = getResources().getString(R.string.feed_back_email_title);
        String formatTitle = String.format(feed_back_email_title, "1.6.8.1004");

        String user_machine = Build.MANUFACTURER;
        String user_os = Build.MODEL;
        String user_android_os_version =  Build.VERSION.SDK_INT + "";
        String user_app_memory = DeviceInfoUtils.getAppMemory();
        String formatBody = String.format(getResources().getString(R.string.feed_back_email_body),
                user_machine,
                user_os,
                user_android_os_version,
                user_app_memory
        );

        Intent i = new Intent(Intent.ACTION_SENDTO);
        Uri uri = Uri.parse("mailto:" + getString(R.string.feed_back_email));
        i.setData(uri);
        i.putExtra(Intent.EXTRA_SUBJECT, formatTitle);
        i.putExtra(Intent.EXTRA_TEXT, formatBody);
        // As in sendUgcEmail, if no email app takes the intent, only a toast is shown.
        try {
            startActivity(i);
        } catch (Exception ex) {
            ToastUtils.showToast(this, R.string.menu_email_not_install);
        }
    }

    @OnClick(R.id.preference_contract_us)
    void onContractUsClick() {
        // This row and the help row open the same screen and differ only in extra_type: 0 here and
        // 1 for help.
        if (ClickUtils.isClickAllowed()) {
            Intent intent = new Intent(this, ContactUsActivity.class);
            intent.putExtra("extra_type", 0);
            startActivity(intent);
        }
    }

    @OnClick(R.id.preference_help_us)
    void onHelpUsClick() {
        if (ClickUtils.isClickAllowed()) {
            Intent intent = new Intent(this, ContactUsActivity.class);
            intent.putExtra("extra_type", 1);
            startActivity(intent);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // Only the SD card picker started by requestSdCardAccess is handled here. Results with any
        // other request code are ignored.
        if (requestCode == 1640) {
            // Android delivers this result before onResume, while the SD card listener is still
            // detached by onPause. So the setChecked(false) below does not trigger
            // SdCardSwitchListener, and onResume then resets the switch from the stored value.
            if (resultCode == RESULT_OK) {
                Uri uri = resultData.getData();
                if (AppFlags.sdCardSupported) {
                    // The picked URI is saved and its read and write permission made persistable
                    // only if FileUriUtils accepts it as a tree URI. Otherwise the grant flag is
                    // cleared.
                    if (FileUriUtils.isValidTreeUri(uri)) {
                        FileUriUtils.savePersistedUri(uri.toString());
                        this.getApplicationContext().getContentResolver().takePersistableUriPermission(Uri.parse(uri.toString()), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        AppPreferences.getInstance().setSdCardAccessGranted(true);
                        Toast.makeText(this, R.string.authorization_success, Toast.LENGTH_LONG).show();
                    } else {
                        AppPreferences.getInstance().setSdCardAccessGranted(false);
                        Toast.makeText(this, R.string.authorization_failed, Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                AppPreferences.getInstance().setSdCardAccessGranted(false);
                saveSDCardSwitch.setChecked(false);
                Toast.makeText(this, R.string.authorization_failed, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The listeners are removed here and attached again on resume only after setChecked, so
        // restoring the stored values does not fire them.
        saveSDCardSwitch.setOnCheckedChangeListener(null);
        userExperiencePreference.setOnCheckedChangeListener(null);
        // This hides the bar shown by sendUgcEmail once the email app has covered this screen.
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Refreshing on resume picks up changes made in the quality screen, the SD card permission
     * flow, the privacy page and the subscribe page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The quality text is refreshed on every resume because the quality is chosen in
        // ImageQualityActivity.
        updatePhotoQualityText();
        // The switch is set from a_2.b() first, and its listener is attached only after that.
        userExperiencePreference.setChecked(a_2.b());
        userExperiencePreference.setOnCheckedChangeListener(new UserExperienceSwitchListener(this));
        refreshSdCardSwitch();
        refreshSubscribeCard();
    }

    /**
     * A pending trace copy is tried at most once. The copy runs only if an SD directory is known,
     * saving to SD is enabled and SD support is on, but the pending flag is cleared whether or not
     * the copy runs. For example, with an empty sdCardDir the copy is skipped and the flag is
     * still reset.
     */
    private void refreshSdCardSwitch() {
        if (AppPreferences.getInstance().hasPendingTraceCopy()) {
            if (StoragePaths.sdCardDir != null && !StoragePaths.sdCardDir.isEmpty() &&
                    AppPreferences.getInstance().isSdCardSaveEnabled() && AppFlags.sdCardSupported) {
                copyTraceFileToSdCard();
            }
            AppPreferences.getInstance().setPendingTraceCopy(false);
        }

        // The SD card row appears only when a non-empty SD directory is known. Otherwise it is
        // hidden and gets no listener.
        if (StoragePaths.sdCardDir != null && !StoragePaths.sdCardDir.isEmpty()) {
            saveSDCardSwitch.setVisibility(View.VISIBLE);
            boolean enabled = AppPreferences.getInstance().isSdCardSaveEnabled();
            saveSDCardSwitch.setChecked(enabled);
            saveSDCardSwitch.setOnCheckedChangeListener(new SdCardSwitchListener(this));
        } else {
            saveSDCardSwitch.setVisibility(View.GONE);
        }
    }

    private void refreshSubscribeCard() {
        // This is called from both onCreate and onResume, so the card shows the current state
        // after the user returns from the subscribe page or popup.
        subscribeCard.setSubscribeState(MemberManager.popupHelper.isSubscribed());
    }

    @OnClick(R.id.sc_subscribe_card)
    void onSubscribeCardClick() {
        // Subscribers are sent to the subscribe page. Everyone else gets the popup, and only that
        // path logs the subscribe button event.
        if (MemberManager.popupHelper.isSubscribed()) {
            MemberManager.popupHelper.openSubscribePage(this, "settings_page");
        } else {
            MemberManager.popupHelper.showSubscribePopup(this, "settings_page");
            EventTracker.trackButtonEvent("go_subscribe_btn", "settings_page", null,
                    "normal", null, null);
        }
    }

    final void showHighResolutionDialog() {
        // Dialog id -1 never matches the id 2 checks in onDialogConfirm and onDialogCancel. The
        // answer is handled only by HighResolutionDialogListener.
        ConfirmDialog dialog = ConfirmDialog.newInstance(this,
                getString(R.string.tips),
                getString(R.string.high_resolution_tip_message),
                -1,
                getString(R.string.cancel),
                getString(R.string.ok), true, true);
        dialog.setListener(new HighResolutionDialogListener(this));
        dialog.show(getSupportFragmentManager().beginTransaction(), "HighResolutionDialog");
    }

    @Override
    public void onDialogConfirm(int dialogId) {
        // 2: sd card permission dialog
        if (dialogId == 2) {
            requestSdCardAccess();
        }
    }

    @Override
    public void onDialogCancel(int dialogId) {
        if (dialogId == 2) {
            AppPreferences.getInstance().setSdCardAccessGranted(false);
            saveSDCardSwitch.setChecked(false);
        }
    }

    /**
     * Dialog id 2 links this dialog to the onDialogConfirm and onDialogCancel handlers of this
     * activity.
     */
    private void showSdCardPermissionDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ConfirmDialog permission = ConfirmDialog.newInstance(this,
                getString(R.string.sd_card_permission_title),
                getString(R.string.sd_card_permission_description),
                2, getString(R.string.camera_internal_cancel),
                getString(R.string.turn_on), true, true);
        permission.setListener(this);
        permission.show(fragmentManager, "sdCardPermissionDialog");
    }


    final void showUserExperienceDialog() {
        // As with the high resolution dialog, id -1 sends the answer only to
        // UxAgreeDialogListener.
        ConfirmDialog dialog = ConfirmDialog.newInstance(this,
                getString(R.string.tips),
                getString(R.string.user_experience_summary),
                -1,
                getString(R.string.cancel),
                getString(R.string.agree), true, true);
        dialog.setListener(new UxAgreeDialogListener(this));
        dialog.show(getSupportFragmentManager().beginTransaction(), "UXAgreeDialog");
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    final void copyTraceFileToSdCard() {
        try {
            File traceSrc = new File(StoragePaths.internalDir, "trace.txt");
            if (!traceSrc.exists()) {
                traceSrc.createNewFile();
            }
            File traceDst = new File(StoragePaths.sdCardDir, "trace.txt");
            FileUriUtils.copyFile(this, traceSrc.getAbsolutePath(), traceDst.getAbsolutePath());
        } catch (Exception e) {
            if (e instanceof PermissionDeniedException) {
                showSdCardPermissionDialog();
                AppPreferences.getInstance().setSdCardAccessGranted(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The custom exit animation is applied only when this activity is not the task root, that
        // is, when another activity is underneath it.
        if (!isTaskRoot()) {
            overridePendingTransition(com.nortetro.R.anim.btn_checkbox_to_checked_icon_null_animation,
                    com.nortetro.R.anim.btn_checkbox_to_unchecked_box_inner_merged_animation);
        }
    }

    private void updatePhotoQualityText() {
        // Stored quality values map as 0 to high, 1 to standard and 2 to low. Any other value
        // leaves the previous text unchanged.
        switch (AppPreferences.getInstance().getPhotoQuality()) {
            case 0:
                selectedPhotoQuality.setText(getString(R.string.quality_high));
                break;
            case 1:
                selectedPhotoQuality.setText(getString(R.string.quality_standard));
                break;
            case 2:
                selectedPhotoQuality.setText(getString(R.string.quality_low));
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.preference_email_us)
    void on_update() {
        checkForUpdate();
    }

    void checkForUpdate() {
        UpdateHelper.checkUpdate(this);
    }

}
