/*
 * Shows a full-screen permission dialog for one of three permission sets, then closes and tells
 * the caller whether that set ended up granted. start launches it for a result with request code
 * 9000 and passes the set type, a source string and an auto-finish flag as extras. onCreate reads
 * those extras, builds the matching list of PermissionItem rows and shows a PermissionListDialog.
 * The back key is ignored, so dismissing the dialog is how the activity closes. On dismissal
 * checkPermissionsAndFinish re-checks the set and sets result code 9001 when it is not fully
 * granted.
 */
package com.fennomex.camera.lite.permission.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.common.AppContextHolder;
import com.fennomex.camera.common.release.ActivityReleaser;
import com.fennomex.camera.lite.permission.PermissionListDialog;
import com.fennomex.camera.lite.permission.R;
import com.fennomex.camera.lite.permission.PermissionItem;
import com.fennomex.camera.lite.utils.EventBus;

import java.util.ArrayList;
import java.util.List;

import dialog.widget.base.full.FullScreenDialog;

import org.hercules.prm.PermissionState;
import org.hercules.prm.PermissionStateChecker;

public class PermissionActivity extends BaseActivity {

    /**
     * Source string read from the launching extra and handed unchanged to the dialog.
     */
    private String fromSource;
    /**
     * Which set to request: 0 is storage, 1 is camera plus storage and 2 is location. Any other
     * value builds no list and always counts as denied.
     */
    private int permissionType;
    /**
     * When false, the activity finishes without checking anything, so the caller sees the default
     * result rather than 9001.
     */
    private boolean autoFinishParent;

    /**
     * The screen itself stays empty; all visible content comes from the full-screen dialog shown
     * in onCreate.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_empty;
    }

    /**
     * Left empty so the back key cannot close the activity while the dialog is up; leaving goes
     * through the dialog's dismissal.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 检查参数权限并自动结束
     */
    final void checkPermissionsAndFinish() {
        // Without auto-finish the result is never set, so the caller receives the platform's
        // default result code (cancelled) whatever was granted.
        if (!autoFinishParent) {
            finish();
            return;
        }
        boolean permissionAccept = true;
        // Each case below asks the shared checker for the current state; only
        // FLAG_PERMISSIOIN_ACCEPT counts as granted.
        PermissionStateChecker permissionUtilL = PermissionStateChecker.getInstance(this);

        switch (permissionType) {
            case 0:
                /* 检查存储权限 */
                PermissionState permissionResult = permissionUtilL.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionAccept = PermissionState.FLAG_PERMISSIOIN_ACCEPT == permissionResult;
                break;
            // Both location permissions go to the checker in one call, and the set counts as
            // granted only if the combined state equals the accept flag.
            case 2:
                /* 检查地址权限 */
                PermissionState locationPermission = permissionUtilL.checkPermissions(new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION
                        , Manifest.permission.ACCESS_FINE_LOCATION});
                permissionAccept = PermissionState.FLAG_PERMISSIOIN_ACCEPT == locationPermission;
                break;
            // Camera and write-storage must both be accepted; for example, camera granted but
            // storage denied gives false and so result 9001.
            case 1:
                PermissionState cameraPermission = permissionUtilL.checkPermission(Manifest.permission.CAMERA);
                PermissionState storagePermission = permissionUtilL.checkPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionAccept = PermissionState.FLAG_PERMISSIOIN_ACCEPT == cameraPermission
                        && PermissionState.FLAG_PERMISSIOIN_ACCEPT
                        == storagePermission;
                break;
            default:
                permissionAccept = false;
        }
        // 9001 is the denial signal for the 9000 request made by start; a fully granted set leaves
        // the result untouched.
        if (!permissionAccept) {
            setResult(9001);
        }
        finish();
    }

    /**
     * 相机+存储权限的列表
     */
    private List<PermissionItem> buildCameraAndStorageItems() {
        // Camera row first, then storage; both are required and share the title, subtitle and
        // button colours, differing only in text, icon and icon background.
        List<PermissionItem> mList = new ArrayList<>();
        // Colours are resolved from the application context's resources rather than from this
        // activity.
        Resources resources = AppContextHolder.getContext().getResources();
        /* 相机权限数据 */
        PermissionItem cameraItem = new PermissionItem();
        cameraItem.permissions = new String[]{
                Manifest.permission.CAMERA
        };
        cameraItem.required = true;

        cameraItem.titleRes = R.string.permission_camera_title;
        cameraItem.titleColor = resources.getColor(R.color.permission_color_title);
        cameraItem.titleTextColor = resources.getColor(R.color.white);

        cameraItem.subtitleRes = R.string.permission_camera_title_sub;
        cameraItem.subtitleColor = resources.getColor(R.color.permission_color_title);
        cameraItem.subtitleTextColor = resources.getColor(R.color.white);

        cameraItem.iconBgColor = resources.getColor(R.color.permission_color_camera);
        cameraItem.buttonColor = resources.getColor(R.color.permission_color_common);
        cameraItem.iconRes = R.drawable.icon_permission_camera;
        mList.add(cameraItem);

        /* 存储权限数据 */
        PermissionItem sdCardItem = new PermissionItem();
        sdCardItem.permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        sdCardItem.required = true;

        sdCardItem.titleRes = R.string.permission_storage_title;
        sdCardItem.titleColor = resources.getColor(R.color.permission_color_title);
        sdCardItem.titleTextColor = resources.getColor(R.color.white);


        sdCardItem.subtitleRes = R.string.permission_storage_title_sub;
        sdCardItem.subtitleColor = resources.getColor(R.color.permission_color_title);
        sdCardItem.subtitleTextColor = resources.getColor(R.color.white);

        sdCardItem.iconBgColor = resources.getColor(R.color.permission_color_storage);
        sdCardItem.buttonColor = resources.getColor(R.color.permission_color_common);
        sdCardItem.iconRes = R.drawable.icon_permission_storage;
        mList.add(sdCardItem);

        return mList;
    }

    /**
     * Only request code 1100 is acted on, by posting an EventBus event with code 4; any other
     * result is only passed to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1100) {
            EventBus.post(new EventBus.EventCenter(4));
        }
    }

    /**
     * 位置权限的列表
     */
    private List<PermissionItem> buildLocationItems() {
        // Returns one required row covering coarse and fine location, the same two permissions
        // checkPermissionsAndFinish tests for type 2.
        List<PermissionItem> mList = new ArrayList<>();
        Resources resources = AppContextHolder.getContext().getResources();
        /* 位置权限数据 */
        PermissionItem cameraItem = new PermissionItem();
        cameraItem.permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        cameraItem.required = true;

        cameraItem.titleRes = R.string.permission_location_title;
        cameraItem.titleColor = resources.getColor(R.color.permission_color_title);
        cameraItem.titleTextColor = resources.getColor(R.color.white);

        cameraItem.subtitleRes = R.string.permission_location_title_sub;
        cameraItem.subtitleColor = resources.getColor(R.color.permission_color_title);
        cameraItem.subtitleTextColor = resources.getColor(R.color.white);

        cameraItem.iconBgColor = resources.getColor(R.color.permission_color_location);
        cameraItem.buttonColor = resources.getColor(R.color.permission_color_common);
        cameraItem.iconRes = R.drawable.icon_permission_location;
        mList.add(cameraItem);

        return mList;
    }

    /**
     * 存储权限的列表
     */
    private List<PermissionItem> buildStorageItems() {
        // The same storage row as in the camera-and-storage list, on its own, for type 0.
        List<PermissionItem> mList = new ArrayList<>();
        Resources resources = AppContextHolder.getContext().getResources();
        /* 存储权限数据 */
        PermissionItem sdCardItem = new PermissionItem();
        sdCardItem.permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        sdCardItem.required = true;

        sdCardItem.titleRes = R.string.permission_storage_title;
        sdCardItem.titleColor = resources.getColor(R.color.permission_color_title);
        sdCardItem.titleTextColor = resources.getColor(R.color.white);


        sdCardItem.subtitleRes = R.string.permission_storage_title_sub;
        sdCardItem.subtitleColor = resources.getColor(R.color.permission_color_title);
        sdCardItem.subtitleTextColor = resources.getColor(R.color.white);

        sdCardItem.iconBgColor = resources.getColor(R.color.permission_color_storage);
        sdCardItem.buttonColor = resources.getColor(R.color.permission_color_common);
        sdCardItem.iconRes = R.drawable.icon_permission_storage;
        mList.add(sdCardItem);

        return mList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to type 0 (storage), a null source and no auto-finish.
        if (getIntent() != null) {
            permissionType = getIntent().getIntExtra("type", 0);
            fromSource = getIntent().getStringExtra("from_source");
            autoFinishParent = getIntent().getBooleanExtra("auto_finsh_parent", false);
        }
        // Stays null for an unknown type, and that null is passed to the dialog as its item list.
        List<PermissionItem> list = null;
        switch (permissionType) {
            case 0:
                list = buildStorageItems();
                break;
            case 2:
                list = buildLocationItems();
                break;
            case 1:
                list = buildCameraAndStorageItems();
                break;
            default:
                break;
        }
        PermissionListDialog mDialog = new PermissionListDialog(PermissionActivity.this, list, FullScreenDialog.FullDialogStyle.FULL_STYLE, fromSource);
        // Each dismissal, however the dialog closes, runs the check and finishes this activity, so
        // the activity ends together with the dialog.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                checkPermissionsAndFinish();
            }
        });
        mDialog.show();
    }

    /**
     * Launches for a result with request code 9000. Result code 9001 then means the requested set
     * was not fully granted, and it is set only when autoFinsh is true.
     */
    public static void start(Activity activity, int type, String fromSource, boolean autoFinsh) {
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("auto_finsh_parent", autoFinsh);
        intent.putExtra("from_source", fromSource);
        activity.startActivityForResult(intent, 9000);
    }

    /**
     * Hands this activity to ActivityReleaser after the superclass has run its own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityReleaser.release(this);
    }
}
