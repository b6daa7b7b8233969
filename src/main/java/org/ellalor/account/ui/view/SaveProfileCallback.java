/*
 * Handles the reply to a profile save. Success copies the editable user into the shown profile and
 * refreshes the views and gold tip. Failure resets the editable copy from the shown profile and
 * shows a toast. Both paths skip a finishing activity.
 */
package org.ellalor.account.ui.view;

import android.widget.Toast;

import org.ellalor.account.core.model.ProfileService;
import org.ellalor.account.ui.R;

/** The server took the edit: it becomes the profile; otherwise the edit is dropped. */
final class SaveProfileCallback implements ProfileService.Callback<Boolean> {
    private final ProfileCenterActivity activity;
    private final int tag;

    SaveProfileCallback(ProfileCenterActivity activity, int tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onSuccess(Boolean result) {
        if (activity.isFinishing() || activity.editedUser == null) return;
        // Stored as a clone, not the same object, so later edits to editedUser stay out of
        // currentUser until the next successful save.
        activity.currentUser = activity.editedUser.clone();
        activity.populateViews(activity.currentUser);
        activity.showGoldTip(activity.currentUser);
    }

    @Override
    public void onFailure(int code, String message) {
        if (activity.isFinishing() || activity.currentUser == null) return;
        // After a rollback, a rejected change such as a new birthday is not carried into the next
        // save.
        activity.editedUser = activity.currentUser.clone();
        Toast.makeText(activity, R.string.profile_save_failed, Toast.LENGTH_SHORT).show();
    }
}
