/*
 * Receives a fetched profile. It stores the user as the shown profile and a clone as the editable
 * copy, then refreshes the views and the gold tip. Failures are ignored, so the page keeps
 * whatever it showed before.
 */
package org.ellalor.account.ui.view;

import org.ellalor.account.core.model.ProfileService;
import org.ellalor.account.core.model.User;

/** The profile arrived: shown, and a copy kept for editing. */
final class ProfileUpdateCallback implements ProfileService.Callback<User> {
    private final ProfileCenterActivity activity;
    private final boolean ignoreCache;

    ProfileUpdateCallback(ProfileCenterActivity activity, boolean ignoreCache) {
        this.activity = activity;
        this.ignoreCache = ignoreCache;
    }

    @Override
    public void onSuccess(User user) {
        if (activity.isFinishing()) return;
        activity.currentUser = user;
        // Edits go to this clone, so currentUser stays the last server state. SaveProfileCallback
        // promotes the clone on success and restores it from currentUser on failure.
        activity.editedUser = user.clone();
        activity.populateViews(user);
        activity.showGoldTip(user);
    }

    @Override
    public void onFailure(int code, String message) {
    }
}
