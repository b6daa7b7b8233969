/*
 * Builds a list of permission rows above a button that opens this app's details page in system
 * settings. onCreate only creates the empty list and onResume fills it, so a change made in system
 * settings shows when the user returns.
 */
package com.fennomex.camera.lite.activites;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

/** Shows which device permissions the app holds, with a way to change them in system settings. */
public class DataPermissionSettingActivity extends Activity {
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Parallel to PERMISSIONS: index i labels PERMISSIONS[i], so both arrays must keep the same
     * length and order.
     */
    private static final int[] LABELS = {R.string.permission_camera, R.string.permission_storage};
    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        Button open = new Button(this);
        open.setText(R.string.appmix_dl_open_setting);
        open.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getPackageName()))));
        root.addView(list);
        root.addView(open);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared first; otherwise each resume would append another copy of the rows.
        list.removeAllViews();
        for (int i = 0; i < PERMISSIONS.length; i++) {
            TextView row = new TextView(this);
            boolean granted = checkSelfPermission(PERMISSIONS[i]) == PackageManager.PERMISSION_GRANTED;
            // Each row reads as the label, a colon, then the allowed or denied string, for example
            // the camera label followed by the allowed text.
            row.setText(getString(LABELS[i]) + ": " + getString(granted ? R.string.permission_allowed : R.string.permission_denied));
            row.setTextSize(16);
            list.addView(row);
        }
    }
}
