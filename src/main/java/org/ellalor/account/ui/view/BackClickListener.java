/*
 * Closes the profile center page when its back view is clicked.
 */
package org.ellalor.account.ui.view;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private final ProfileCenterActivity activity;

    BackClickListener(ProfileCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
