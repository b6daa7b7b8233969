/*
 * Handles the server's reply to a bind request. On success it passes the sign-in type and the
 * returned BindInfo to updateBindState, marked as bound. On failure it shows a short bind-failure
 * toast. Both paths do nothing once the activity is finishing, so a late reply cannot touch a
 * closing page.
 */
package org.ellalor.account.ui.view;

import android.widget.Toast;

import org.ellalor.account.core.model.BindInfo;
import org.ellalor.account.core.model.ProfileService;
import org.ellalor.account.ui.R;

/** The server bound the sign-in method to the account. */
final class BindCallback implements ProfileService.Callback<BindInfo> {
    private final ProfileCenterActivity activity;
    private final int type;
    private final String authToken;

    BindCallback(ProfileCenterActivity activity, int type, String authToken) {
        this.activity = activity;
        this.type = type;
        this.authToken = authToken;
    }

    @Override
    public void onSuccess(BindInfo info) {
        if (!activity.isFinishing()) activity.updateBindState(type, info, true);
    }

    @Override
    public void onFailure(int code, String message) {
        if (!activity.isFinishing()) Toast.makeText(activity, R.string.bind_failed, Toast.LENGTH_SHORT).show();
    }
}
