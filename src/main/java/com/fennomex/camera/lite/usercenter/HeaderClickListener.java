/*
 * Opens the account profile screen, named by a class string, from the user centre header.
 */
package com.fennomex.camera.lite.usercenter;

import android.content.Intent;
import android.view.View;

/** Avatar or name of the user centre: opens the account profile. */
final class HeaderClickListener implements View.OnClickListener {
    private final UserInfoView view;

    HeaderClickListener(UserInfoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent().setClassName(view.getContext(), "org.ellalor.account.ui.view.ProfileCenterActivity");
        // Starting an activity from a context that is not an activity needs the new-task flag.
        if (!(view.getContext() instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        view.getContext().startActivity(intent);
    }
}
