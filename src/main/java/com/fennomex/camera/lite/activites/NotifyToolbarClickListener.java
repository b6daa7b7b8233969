/*
 * Serves the same click from two screens, forwarding it to whichever activity's
 * preference_notify_toolbar was supplied at construction.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** The tools-notification row of the settings screen and of the tools setting screen. */
class NotifyToolbarClickListener extends DebouncingOnClickListener {
    /**
     * Typed as Object because it holds either screen's binding class, depending on the constructor
     * used.
     */
    final Object binding;
    final SettingActivity settings;
    final ToolsSettingActivity toolsSettings;

    NotifyToolbarClickListener(SettingActivity_ViewBinding binding, SettingActivity target) {
        this.binding = binding;
        this.settings = target;
        this.toolsSettings = null;
    }

    NotifyToolbarClickListener(ToolsSettingActivity_ViewBinding binding, ToolsSettingActivity target) {
        this.binding = binding;
        this.settings = null;
        this.toolsSettings = target;
    }

    @Override
    public void doClick(View view) {
        // Each constructor sets one target and nulls the other, so a null settings always means
        // toolsSettings is set.
        if (settings != null) settings.preference_notify_toolbar();
        else toolsSettings.preference_notify_toolbar();
    }
}
