/*
 * Runs the camera settings screen, which initialises each bound preference switch from the shared
 * preferences singleton in onCreate and gives it its own listener class. onResume refreshes the
 * quality label and the SD card row, and onPause clears the SD card listener, which
 * refreshSdCardOption re-attaches only after restoring the checked state. SD card saving depends
 * on a document-tree grant. A pending check copies trace.txt to the card, and a
 * StoragePermissionException from that copy raises a confirm dialog with id 2. Confirming it
 * launches the tree picker with request code 1640, and onActivityResult then persists the granted
 * URI or turns saving off.
 */
package com.fennomex.camera.lite.activites;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.lite.utils.AppFlags;
import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.camera.lite.utils.CameraUtils;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.utils.FileUriUtils;
import com.fennomex.camera.lite.utils.StoragePaths;
import com.fennomex.camera.lite.utils.StoragePermissionException;
import com.fennomex.camera.lite.views.SLPreference;
import com.fennomex.camera.lite.widget.ConfirmDialog;

import java.io.File;

/**
 * 相机设置界面
 * 包括照片质量设置、高清设置、自动保存设置、快门声音设置、水印设置、前置摄像头镜像设置和存储卡设置
 */
public class CameraSettingActivity extends BaseActivity implements ConfirmDialog.Listener {

    /**
     * These fields are filled by CameraSettingActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.selected_photo_quality)
    TextView selectedPhotoQuality;
    @BindView(R.id.preference_auto_add_watermark)
    SLPreference waterMarkSwitch;
    @BindView(R.id.preference_border_save_sd_card)
    SLPreference saveSDCardSwitch;
    @BindView(R.id.preference_shutter_sound)
    SLPreference shutterSoundSwitch;
    @BindView(R.id.preference_auto_mirror)
    SLPreference autoMirrorSwitch;
    @BindView(R.id.preference_auto_save)
    SLPreference autoSaveSwitch;
    @BindView(R.id.preference_resolution)
    SLPreference highResolutionSwitch;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_camera_setting;
    }

    private void refreshSdCardOption() {
        // The pending flag is cleared after one check, whether or not the copy ran or succeeded,
        // so the copy is not retried on later resumes.
        if (AppPreferences.getInstance().isSdCardCheckPending()) {
            if (StoragePaths.sdCardPath != null && !StoragePaths.sdCardPath.isEmpty()) {
                if (AppPreferences.getInstance().isSaveToSdCard()
                        && AppFlags.supportsDocumentTree) {
                    // The copy doubles as the write-access test: copyTraceFile raises the
                    // permission dialog when it throws StoragePermissionException.
                    copyTraceFile();
                }
            }
            AppPreferences.getInstance().setSdCardCheckPending(false);

        }

        // With no detected SD path, whether null or empty, the row is hidden and the switch cannot
        // be toggled.
        if (StoragePaths.sdCardPath == null || StoragePaths.sdCardPath.isEmpty()) {
            // hide sd card save option
            saveSDCardSwitch.setVisibility(View.GONE);
        } else {
            boolean isOn = AppPreferences.getInstance().isSaveToSdCard();
            // show sd card save option
            saveSDCardSwitch.setVisibility(View.VISIBLE);
            // The checked state is restored while no listener is attached, since onPause cleared
            // it and the first resume has none, so SdCardSwitchListener does not run for it.
            saveSDCardSwitch.setChecked(isOn);
            saveSDCardSwitch.setOnCheckedChangeListener(new SdCardSwitchListener(this));
        }
    }

    /**
     * Request code 1640 is the one onActivityResult accepts. Any exception from launching the
     * picker turns SD card saving off and unchecks the switch.
     */
    private void openDirectoryPicker() {
        // When the document tree flag is off this does nothing, and the switch keeps its current
        // state.
        if (AppFlags.supportsDocumentTree) {
            try {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
                startActivityForResult(intent, 1640);
            } catch (Exception e) {
                AppPreferences.getInstance().setSaveToSdCard(false);
                saveSDCardSwitch.setChecked(false);
            }
        }
    }

    @OnClick(R.id.image_quality_container)
    void onSelectPhotoQuality() {
        // Taps that ClickUtils rejects return early; the chosen quality appears when onResume
        // refreshes the label.
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        startActivity(new Intent(this, ImageQualityActivity.class));
    }

    final void showHighResolutionDialog() {
        // Uses dialog id -1 and its own listener, so the activity's onDialogConfirmed and
        // onDialogCancelled never see it.
        ConfirmDialog dialog = ConfirmDialog.newInstance(
                this,
                getString(R.string.tips),
                getString(R.string.high_resolution_tip_message),
                -1,
                getString(R.string.cancel),
                getString(R.string.ok),
                true, true);
        dialog.setListener(new HighResolutionDialogListener(this));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        dialog.show(transaction, "HighResolutionDialog");
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a result that is not OK, falls to the else branch, which
        // turns SD saving off and unchecks the switch.
        if (requestCode == 1640 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            if (AppFlags.supportsDocumentTree) {
                // takePersistableUriPermission keeps read and write access to the chosen tree
                // across restarts. An invalid tree turns saving off here, and the switch is only
                // unchecked when refreshSdCardOption runs in the onResume that follows this
                // result.
                if (FileUriUtils.isValidTreeUri(uri)) {
                    FileUriUtils.saveTreeUri(uri.toString());
                    ContentResolver contentResolver = getApplicationContext().getContentResolver();
                    Uri treeUri = Uri.parse(uri.toString());
                    contentResolver.takePersistableUriPermission(treeUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    Toast.makeText(this, R.string.authorization_success, Toast.LENGTH_LONG).show();
                } else {
                    AppPreferences.getInstance().setSaveToSdCard(false);
                    Toast.makeText(this, R.string.authorization_failed, Toast.LENGTH_LONG).show();
                }
            }
        } else {
            AppPreferences.getInstance().setSaveToSdCard(false);
            saveSDCardSwitch.setChecked(false);
            Toast.makeText(this, R.string.authorization_failed, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag is only added from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // When the shutter sound is forced the row is hidden, though its switch is still
        // initialised and given a listener below.
        if (AppFlags.shutterSoundForced) {
            shutterSoundSwitch.setVisibility(View.GONE);
        } else {
            shutterSoundSwitch.setVisibility(View.VISIBLE);
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        if (CameraUtils.hasFrontCamera(info)) {
            autoMirrorSwitch.setVisibility(View.VISIBLE);
        } else {
            autoMirrorSwitch.setVisibility(View.GONE);
        }

        // Each switch is set from its stored value first and only then given its listener class
        // holding this activity.
        boolean isOn = AppPreferences.getInstance().isWatermarkEnabled();
        waterMarkSwitch.setChecked(isOn);
        waterMarkSwitch.setOnCheckedChangeListener(new WatermarkSwitchListener(this));

        isOn = AppPreferences.getInstance().isShutterSoundEnabled();
        shutterSoundSwitch.setChecked(isOn);
        shutterSoundSwitch.setOnCheckedChangeListener(new ShutterSoundSwitchListener(this));

        isOn = AppPreferences.getInstance().isAutoMirrorEnabled();
        autoMirrorSwitch.setChecked(isOn);
        autoMirrorSwitch.setOnCheckedChangeListener(new AutoMirrorSwitchListener(this));

        isOn = AppPreferences.getInstance().isAutoSaveEnabled();
        if (AppPreferences.getInstance().shouldShowModeRedDot()) {
            findViewById(R.id.mode_red_dot).setVisibility(View.VISIBLE);
        }
        autoSaveSwitch.setChecked(isOn);
        autoSaveSwitch.setOnCheckedChangeListener(new AutoSaveSwitchListener(this));

        isOn = AppPreferences.getInstance().isHighResolutionEnabled();
        if (AppPreferences.getInstance().shouldShowHighResolutionRedDot()) {
            findViewById(R.id.high_red_dot).setVisibility(View.VISIBLE);
        }
        highResolutionSwitch.setChecked(isOn);
        highResolutionSwitch.setOnCheckedChangeListener(new HighResolutionSwitchListener(this));
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    final void copyTraceFile() {
        try {
            // A missing trace.txt is created empty first so the copy always has a source; on a
            // first run, for example, a zero-byte file is copied.
            File sourceFile = new File(StoragePaths.internalPath, "trace.txt");
            if (!sourceFile.exists()) {
                sourceFile.createNewFile();
            }
            File targetFile = new File(StoragePaths.sdCardPath, "trace.txt");
            // Copy trace.txt to the SD card folder
            FileUriUtils.copyFile(this, sourceFile.getAbsolutePath(), targetFile.getAbsolutePath());

        } catch (Exception e) {
            if (e instanceof StoragePermissionException) {
                showSdCardPermissionDialog();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        saveSDCardSwitch.setOnCheckedChangeListener(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both refreshes run on every resume, so the label and the SD row pick up changes made in
        // ImageQualityActivity or through the tree picker.
        refreshQualityLabel();
        refreshSdCardOption();
    }

    private void refreshQualityLabel() {
        // Values 0, 1 and 2 map to high, standard and low; any other value leaves the label text
        // unchanged.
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
        }
    }

    private void showSdCardPermissionDialog() {
        FragmentManager manager = getSupportFragmentManager();
        // Dialog id 2 ties this dialog to onDialogConfirmed and onDialogCancelled, which ignore
        // every other id.
        ConfirmDialog dialog = ConfirmDialog.newInstance(this,
                getString(R.string.sd_card_permission_title),
                getString(R.string.sd_card_permission_description),
                2,
                getString(R.string.camera_internal_cancel),
                getString(R.string.turn_on), true, true);
        dialog.setListener(CameraSettingActivity.this);
        dialog.show(manager, "sdCardPermissionDialog");
    }

    @Override
    public void onDialogConfirmed(int dialogId) {
        if (dialogId == 2) {
            // The picker's answer comes back through onActivityResult with request code 1640.
            openDirectoryPicker();
        }
    }

    @Override
    public void onDialogCancelled(int dialogId) {
        if (dialogId == 2) {
            // disable sd card option
            AppPreferences.getInstance().setSaveToSdCard(false);
            saveSDCardSwitch.setChecked(false);
        }
    }
}
