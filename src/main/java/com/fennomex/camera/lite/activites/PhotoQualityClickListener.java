/*
 * Forwards a debounced click to SettingActivity.onSelectPhotoQuality, so quick repeat taps do not
 * run it more than once.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoQualityClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity target;

    PhotoQualityClickListener(SettingActivity_ViewBinding binding, SettingActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onSelectPhotoQuality();
    }
}
