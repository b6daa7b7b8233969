/*
 * Reacts to the personal-content privacy switch. Turning it on opens an AuthRequestDialog with the
 * personal-content title. Turning it off asks the activity for a close-feature confirmation. The
 * outcome goes to a PersonalContentEnableListener or PersonalContentDisableListener that is given
 * this listener, and no state is kept here.
 */
package com.fennomex.camera.lite.activites;

import android.widget.CompoundButton;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.widget.AuthRequestDialog;

class PrivacyPersonalContentCheckListener implements CompoundButton.OnCheckedChangeListener {

    final PrivacySettingActivity activity;

    PrivacyPersonalContentCheckListener(PrivacySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            new AuthRequestDialog(this.activity, this.activity.getResources().getString(R.string.personal_content_request_auth_title), "", new PersonalContentEnableListener(this)).showDialog();
        } else {
            this.activity.showConfirmDialog(this.activity.getResources().getString(R.string.confirm_title_close_feature), this.activity.getResources().getString(R.string.remove_personal_content_sub_title), new PersonalContentDisableListener(this));
        }
    }
}
