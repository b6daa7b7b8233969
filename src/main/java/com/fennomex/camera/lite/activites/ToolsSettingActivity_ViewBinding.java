/*
 * Binds ToolsSettingActivity's notify-toolbar preference. The constructor looks up the required
 * view, casts it into the activity's field and installs a NotifyToolbarClickListener on it. unbind
 * clears those references and removes the click listener, so the view no longer points back to the
 * activity.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.views.SLPreference;

public class ToolsSettingActivity_ViewBinding implements Unbinder {
    private ToolsSettingActivity target;

    private View notifyToolbarView;

    @UiThread
    public ToolsSettingActivity_ViewBinding(ToolsSettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.preference_notify_toolbar, "field 'mPreferenceNotifyToolbar' and method 'preference_notify_toolbar'");
        target.mPreferenceNotifyToolbar = Utils.castView(view, R.id.preference_notify_toolbar, "field 'mPreferenceNotifyToolbar'", SLPreference.class);
        // The raw view is kept so unbind can remove its click listener later.
        notifyToolbarView = view;
        view.setOnClickListener(new NotifyToolbarClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolsSettingActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPreferenceNotifyToolbar = null;

        notifyToolbarView.setOnClickListener(null);
        notifyToolbarView = null;
    }
}
