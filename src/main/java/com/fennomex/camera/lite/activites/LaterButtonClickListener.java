/*
 * Forwards a debounced click to ToolsNotificationActivity.later_btn, so a quick double tap
 * triggers it only once.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LaterButtonClickListener extends DebouncingOnClickListener {
    final ToolsNotificationActivity_ViewBinding binding;
    final ToolsNotificationActivity target;

    LaterButtonClickListener(ToolsNotificationActivity_ViewBinding binding, ToolsNotificationActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.later_btn();
    }
}
