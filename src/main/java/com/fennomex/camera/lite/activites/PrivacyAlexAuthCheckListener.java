/*
 * Reacts to the Alex privacy switch. Turning it on opens an AuthRequestDialog with the request
 * subtitle and program description. Turning it off asks the activity for a close-feature
 * confirmation. Each dialog reports to an AlexAuthEnableListener or AlexAuthDisableListener that
 * is given this listener, and nothing is saved here.
 */
package com.fennomex.camera.lite.activites;

import android.widget.CompoundButton;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.widget.AuthRequestDialog;

class PrivacyAlexAuthCheckListener implements CompoundButton.OnCheckedChangeListener {

    final PrivacySettingActivity activity;

    PrivacyAlexAuthCheckListener(PrivacySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            new AuthRequestDialog(this.activity, this.activity.getResources().getString(R.string.alex_request_auth_subtitle),
                    this.activity.getResources().getString(R.string.user_experience_program_desc), new AlexAuthEnableListener(this)).showDialog();
        } else {
            this.activity.showConfirmDialog(this.activity.getResources().getString(R.string.confirm_title_close_feature),
                    this.activity.getResources().getString(R.string.alex_remove_auth_subtitle), new AlexAuthDisableListener(this));
        }
    }
}
