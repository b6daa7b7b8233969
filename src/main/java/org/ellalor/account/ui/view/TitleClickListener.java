/*
 * Closes the activity when the title bar is clicked, with no other work.
 */
package org.ellalor.account.ui.view;

import android.view.View;

final class TitleClickListener implements View.OnClickListener {
    private final ProfileCenterActivity activity;

    TitleClickListener(ProfileCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
