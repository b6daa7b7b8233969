/*
 * Runs when the education dialog closes. If the dialog was confirmed, it stores the entered
 * education in the editable user copy and saves the profile with tag 320.
 */
package org.ellalor.account.ui.view;

import android.content.DialogInterface;

import org.ellalor.account.core.model.Education;

/** The education dialog closed: a saved entry goes to the profile. */
final class EducationDismissListener implements DialogInterface.OnDismissListener {
    private final ProfileCenterActivity activity;

    EducationDismissListener(ProfileCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Education education = activity.educationDialog.getEducation();
        // getEducation is null when the dialog closed without its save button, so cancelling
        // leaves the profile untouched.
        if (education == null || activity.editedUser == null) return;
        activity.editedUser.mEducation = education;
        activity.saveProfile(true, 320);
    }
}
