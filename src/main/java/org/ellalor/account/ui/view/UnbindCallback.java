/*
 * Handles the reply to an unbind request. On success it tells updateBindState that the type is no
 * longer bound, passing null info and false. On failure it shows the bind-failure toast. Both skip
 * a finishing activity.
 */
package org.ellalor.account.ui.view;

import android.widget.Toast;

import org.ellalor.account.core.model.ProfileService;
import org.ellalor.account.ui.R;

/** The server removed the sign-in method from the account. */
final class UnbindCallback implements ProfileService.Callback<Boolean> {
    private final ProfileCenterActivity activity;
    private final int type;

    UnbindCallback(ProfileCenterActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuccess(Boolean result) {
        if (!activity.isFinishing()) activity.updateBindState(type, null, false);
    }

    @Override
    public void onFailure(int code, String message) {
        if (!activity.isFinishing()) Toast.makeText(activity, R.string.bind_failed, Toast.LENGTH_SHORT).show();
    }
}
