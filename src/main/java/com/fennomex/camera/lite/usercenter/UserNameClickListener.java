/*
 * Tapping the user name opens the same profile screen as the avatar, by running
 * HeaderClickListener's click.
 */
package com.fennomex.camera.lite.usercenter;

import android.view.View;

final class UserNameClickListener implements View.OnClickListener {
    private final UserInfoView view;

    UserNameClickListener(UserInfoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        new HeaderClickListener(view).onClick(v);
    }
}
