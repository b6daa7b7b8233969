/*
 * Forwards a debounced click to PrivacySettingActivity.onClearCookieClick, so quick repeat taps do
 * not run it more than once.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivacyClearCookieClickListener extends DebouncingOnClickListener {
    final PrivacySettingActivity_ViewBinding binding;
    final PrivacySettingActivity target;

    PrivacyClearCookieClickListener(PrivacySettingActivity_ViewBinding binding, PrivacySettingActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClearCookieClick();
    }
}
