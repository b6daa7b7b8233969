/*
 * Handles the reply to a picture upload. It writes the returned URL into the editable user copy
 * and saves the profile with tag 308. A finishing activity, a missing editable copy or a null URL
 * ends it without change.
 */
package org.ellalor.account.ui.view;

import android.net.Uri;
import android.widget.Toast;

import org.ellalor.account.core.model.ProfileService;
import org.ellalor.account.ui.R;

/** The picture is on the server: it becomes the avatar (or background) of the profile. */
final class UploadCallback implements ProfileService.Callback<String> {
    private final ProfileCenterActivity activity;
    private final Uri uri;

    UploadCallback(ProfileCenterActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onSuccess(String url) {
        if (activity.isFinishing() || activity.editedUser == null || url == null) return;
        // A cropShape of 0 writes the avatar URL; any other value writes the background picture
        // URL.
        if (activity.cropShape == 0) activity.editedUser.mPictureUrl = url; else activity.editedUser.mBGPictureUrl = url;
        activity.saveProfile(true, 308);
    }

    @Override
    public void onFailure(int code, String message) {
        if (!activity.isFinishing()) Toast.makeText(activity, R.string.profile_save_failed, Toast.LENGTH_SHORT).show();
    }
}
