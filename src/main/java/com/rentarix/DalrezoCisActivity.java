/*
 * Portrait-locked permission gate that runs before MenActivity. It reads the needed permission
 * names from a string array that is looked up by name at runtime, and goes straight on when they
 * are all granted or the platform is older than API 23. Otherwise it lists each permission with an
 * icon and HTML text, and the accept button requests them all with code 200. The result keeps only
 * the denied permissions: if none are denied it goes on, otherwise a RentaRixDialog either asks
 * again or sends the user to the app's system settings. In the settings case, onResume advances
 * once everything has been granted.
 */
package com.rentarix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennomex.camera.lite.activites.MenActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DalrezoCisActivity extends Activity implements View.OnClickListener, RentaRixDialogListener {

    /**
     * True only while the settings dialog is the active path; it is set together with
     * rentaRixOpneSettingDialog, so onResume can dismiss that dialog.
     */
    private boolean isOpenSetting = false;
    private LinearLayout layoutPermissions;
    /**
     * Holds all required permissions at first; after a result, it holds only the ones that were
     * denied.
     */
    private List<String> permissionList = new ArrayList<>();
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
        // Returning from system settings: the remaining denied permissions are checked again, and
        // the user moves on once they are all granted.
        if (isOpenSetting && RentaRixCompat.isGrantedPermission(this, permissionList)) {
            rentaRixOpneSettingDialog.dismiss();
            nextPage();
        }
    }

    private void initView() {
        permissionList.clear();
        // Each resource in this class is resolved by name with getIdentifier, so renaming a
        // resource breaks the lookup only at runtime.
        permissionList.addAll(Arrays.asList(getResources().getStringArray(getResources().getIdentifier("appmix_str_permissions", "array", getPackageName()))));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !RentaRixCompat.isGrantedPermission(this, permissionList)) {
            setContentView(getResources().getIdentifier("appmix_activity", "layout", getPackageName()));
            layoutPermissions = findViewById("item_permission");
            findViewById("appmix_accept_permission").setOnClickListener(this);
            initData();
        } else {
            nextPage();
        }
    }

    private void nextPage() {
        startActivity(new Intent(DalrezoCisActivity.this, MenActivity.class));
        // Finishing the gate keeps it out of the back stack once the user has passed it.
        finish();
    }

    private void initData() {
        try {
            String[] permissionsContent = getResources().getStringArray(getResources().getIdentifier("appmix_str_content_permission", "array", getPackageName()));
            TypedArray appmixIcons = getResources().obtainTypedArray(getResources().getIdentifier("appmix_permissions_drawable", "array", getPackageName()));
            // The content array and the icon array are matched by index; a missing icon resolves
            // to -1. Any exception leaves the rows added so far and is only logged.
            for (int i = 0; i < permissionsContent.length; i++) {
                layoutPermissions.addView(getItemPermission(appmixIcons.getResourceId(i, -1), permissionsContent[i]), i);
            }
            appmixIcons.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getItemPermission(int icon, String content) {
        View itemPermission = LayoutInflater.from(this).inflate(getResources().getIdentifier("appmix_permission_items", "layout", getPackageName()), null, false);
        ImageView iconView = itemPermission.findViewById(getResources().getIdentifier("appmix_per_icon", "id", getPackageName()));
        TextView contentView = (TextView) itemPermission.findViewById(getResources().getIdentifier("appmix_per_content", "id", getPackageName()));
        iconView.setImageResource(icon);
        contentView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(content));
        return itemPermission;
    }

    /**
     * Lets view lookups use resource names; the generic return type removes the need for casts at
     * call sites.
     */
    private <T extends View> T findViewById(String name) {
        return findViewById(getResources().getIdentifier(name, "id", getPackageName()));
    }

    @Override
    public void onClick(View view) {
        openAcceptPermissions();
    }

    private void openAcceptPermissions() {
        try {
            if (permissionList != null && ! permissionList.isEmpty()) {
                // If the list is empty or the request throws, the user is moved on instead of
                // being left stuck on this screen.
                RentaRixCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 200);
            } else {
                nextPage();
            }
        } catch (Exception e) {
            e.printStackTrace();
            nextPage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Example: permissions [A, B] with results [granted, denied] leaves the list as [B], so a
        // dialog is shown instead of moving on.
        if (requestCode == 200 && grantResults.length > 0) {
            permissionList.clear();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permissions[i]);
                }
            }
            if (permissionList.isEmpty()) {
                nextPage();
            } else {
                // While the system still allows a rationale, the dialog just asks again; otherwise
                // the same dialog is relabelled to point to settings.
                if (RentaRixCompat.shouldShowRequestPermissionRationale(this, permissionList)) {
                    isOpenSetting = false;
                    new RentaRixDialog(this).setListener(this).show();
                } else {
                    isOpenSetting = true;
                    rentaRixOpneSettingDialog = new RentaRixDialog(this).setListener(this);
                    rentaRixOpneSettingDialog.show();
                    rentaRixOpneSettingDialog.setTextMessage(getString(getResources().getIdentifier("appmix_dl_read_external_permission_rationale", "string", getPackageName())))
                            .setGrantButtonMessage(getString(getResources().getIdentifier("appmix_dl_open_setting", "string", getPackageName())));
                }
            }
        }
    }

    @Override
    public void onGrant(Dialog dialog) {
        // In the settings case the dialog is left open on purpose; onResume dismisses it once the
        // grants are confirmed.
        if (isOpenSetting) {
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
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
        dialog.dismiss();
        // Declining ends the gate without starting the next screen.
        finish();
    }

    public static void start(Context context, String text) {
        // The new-task flag lets this be started from a context that is not an activity.
        context.startActivity(new Intent(context, DalrezoCisActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
