/*
 * Reacts to the crash-upload privacy switch. Turning it on opens an AuthRequestDialog with the
 * crash-upload title and description. Turning it off asks the activity for a close-feature
 * confirmation. The result of each dialog goes to a CrashUploadEnableListener or
 * CrashUploadDisableListener that is given this listener; the switch value itself is not saved
 * here.
 */
package com.fennomex.camera.lite.activites;

import android.widget.CompoundButton;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.widget.AuthRequestDialog;

class PrivacyCrashUploadCheckListener implements CompoundButton.OnCheckedChangeListener {

    final PrivacySettingActivity activity;

    PrivacyCrashUploadCheckListener(PrivacySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            new AuthRequestDialog(this.activity, this.activity.getResources().getString(R.string.crash_upload_request_auth_title),
                    this.activity.getResources().getString(R.string.upload_crash_desc), new CrashUploadEnableListener(this)).showDialog();
        } else {
            this.activity.showConfirmDialog(this.activity.getResources().getString(R.string.confirm_title_close_feature),
                    this.activity.getResources().getString(R.string.remove_crash_upload_sub_title), new CrashUploadDisableListener(this));
        }
    }
}
