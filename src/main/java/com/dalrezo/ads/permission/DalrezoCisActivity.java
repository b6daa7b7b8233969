/*
 * Acts as an entry gate that makes sure storage, camera and microphone permissions are granted
 * before starting another activity, which it names by class-name string. initView decides at
 * start: on API 23 and above, with any of these permissions missing, it shows a layout looked up
 * by name and waits for the accept button; otherwise it moves on at once. Each request result
 * narrows permissionList to the denied permissions. A RentaRixDialog then offers either to ask
 * again or to open the app's settings page, and isOpenSetting records which of the two it is, so
 * that onGrant and onResume act on it.
 */
package com.dalrezo.ads.permission;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DalrezoCisActivity extends Activity implements View.OnClickListener, RentaRixDialogListener {

    /**
     * Starts as the three requested permissions; after each result it holds only the denied ones,
     * so later checks and requests cover just those.
     */
    private List<String> permissionList = new ArrayList<>();

    /**
     * True only while the settings variant of the dialog is the current one; onGrant and onResume
     * branch on it.
     */
    private boolean isOpenSetting = false;
    /**
     * Kept only for the settings variant, so that onResume can dismiss it after the user comes
     * back with everything granted.
     */
    private RentaRixDialog rentaRixOpneSettingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, but isOpenSetting is still false then. On return from
        // the settings screen the narrowed list is checked again, and the dialog stays open if
        // anything is still denied.
        if (isOpenSetting && RentaRixCompat.isGrantedPermission(this, permissionList)) {
            rentaRixOpneSettingDialog.dismiss();
            nextPage();
        }
    }

    private void initView() {
        // Cleared first so that the list always restarts from the full set of three permissions.
        permissionList.clear();
        permissionList.addAll(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO));
        // Below API 23 permissions are granted at install time, so the screen is skipped entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !RentaRixCompat.isGrantedPermission(this, permissionList)) {
            setContentView(getResources().getIdentifier("appmix_activity", "layout", getPackageName()));
            // Uses the private overload below, which resolves the id from its name.
            findViewById("appmix_accept_permission").setOnClickListener(this);
        } else {
            nextPage();
        }
    }

    private void nextPage(){
        // The target is named only by string. Calling finish removes this gate from the back
        // stack.
        startActivity(new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setClassName(this, "com.dalrezo.message.demo.MainActivity"));
        finish();
    }

    /**
     * The generic return type is inferred from the assignment, so callers need no cast.
     */
    private <T extends View> T findViewById(String name) {
        return this.findViewById(getResources().getIdentifier(name, "id", getPackageName()));
    }

    @Override
    public void onClick(View v) {
        openAcceptPermissions();
    }

    private void openAcceptPermissions() {
        try {
            if (permissionList == null || permissionList.isEmpty()) {
                nextPage();
            } else {
                // Request code 200 is matched in onRequestPermissionsResult. Because the array
                // comes from the current list, a repeat request asks only for the denied
                // permissions.
                RentaRixCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 200);
            }
        } catch (Exception e) {
            e.printStackTrace();
            nextPage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 200) {
            // For example, with results of granted, denied and granted for storage, camera and
            // audio, the list becomes just camera. An empty grantResults array leaves the list
            // empty, and the flow moves on.
            permissionList.clear();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permissions[i]);
                }
            }
            if (permissionList.isEmpty()) {
                nextPage();
            } else if (RentaRixCompat.shouldShowRequestPermissionRationale(this, permissionList)) {
                // Ask-again variant: the dialog keeps its default text, and its grant button
                // re-requests the permissions.
                isOpenSetting = false;
                new RentaRixDialog(this).setListener(this).show();
            } else {
                isOpenSetting = true;
                rentaRixOpneSettingDialog = new RentaRixDialog(this).setListener(this);
                rentaRixOpneSettingDialog.show();
                // Text is set after show because the dialog binds its views in onCreate, which
                // runs on the first show; before that the view fields are still null.
                rentaRixOpneSettingDialog.setTextMessage("If you reject permission, you cannot use this function\nPlease turn on permissions at [Setting] > [Permission]")
                        .setGrantButtonMessage("Go to Setting");
            }
        }
    }

    @Override
    public void onGrant(Dialog dialog) {
        // The dialog is left open while the settings screen is up; onResume closes it once the
        // permissions are granted.
        if (isOpenSetting) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);
        } else {
            dialog.dismiss();
            openAcceptPermissions();
        }
    }

    @Override
    public void onLater(Dialog dialog) {
        // Declining closes both the dialog and this activity without starting the next page.
        dialog.dismiss();
        finish();
    }
}
