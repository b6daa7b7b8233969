/*
 * Forwards clicks on the settings screen's instagram icon to
 * SettingActivity.on_instagram_icon_click.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstagramIconClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    InstagramIconClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base class calls this only for the clicks it accepts, so rapid repeat taps do
     * not reach the activity.
     */
    @Override
    public void doClick(View v) {
        activity.on_instagram_icon_click();
    }
}
