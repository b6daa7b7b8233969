/*
 * Opens the management URL fixed at construction, using the SDK's URL opener with the activity as
 * context. The opener's third argument is always null.
 */
package org.ellalor.account.ui.view;

import android.view.View;

import org.ellalor.account.core.AccountSdk;

/** Opens the account management page. */
final class ManageClickListener implements View.OnClickListener {
    private final ProfileCenterActivity activity;
    private final String url;

    ManageClickListener(ProfileCenterActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        AccountSdk.getUrlOpener().openUrl(activity, url, null);
    }
}
