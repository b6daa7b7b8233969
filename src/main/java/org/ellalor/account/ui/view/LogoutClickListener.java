package org.ellalor.account.ui.view;

import android.view.View;

import org.ellalor.account.core.account.AccountManager;
import org.ellalor.account.core.utils.DialogUtils;

/** Confirmed sign-out: forgets the account (the logout broadcast closes the account pages). */
final class LogoutClickListener implements View.OnClickListener {
    private final ProfileCenterActivity activity;

    LogoutClickListener(ProfileCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismiss(activity.tipsDialog);
        AccountManager.logout(activity);
        activity.finish();
    }
}
