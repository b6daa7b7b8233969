package org.ellalor.account.ui.view;

import android.view.View;

/** The tips dialog's confirm button without its own action: handled like the page's other buttons (unbind). */
final class DefaultTipsClickListener implements View.OnClickListener {
    private final ProfileCenterActivity activity;

    DefaultTipsClickListener(ProfileCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
