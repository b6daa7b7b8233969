/*
 * Settings screen with one switch for the tools notification bar, saved as a boolean under
 * key_notify_toolbar through SharedPrefsHelper. onCreate loads the saved value, falling back to
 * AppConfig's default, and attaches a listener that saves each change, refreshes the notification
 * and logs the switch event. A click on the preference row flips the saved value directly, subject
 * to ClickUtils throttling.
 */
package com.fennomex.camera.lite.activites;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.views.SLPreference;
import com.fennomex.camera.lite.stats.EventTracker;
import com.fennomex.camera.lite.config.AppConfig;
import com.fennomex.camera.lite.notification.ToolsNotification;
import com.fennomex.camera.lite.prefs.SharedPrefsHelper;

public class ToolsSettingActivity extends BaseActivity {
    @BindView(R.id.preference_notify_toolbar)
    SLPreference mPreferenceNotifyToolbar;

    private final String TAG = "";

    private final boolean notifyToolbarFlag = false;

    private void initNotifyToolbar() {
        final ToolsSettingActivity activity = this;
        final boolean isOpen = SharedPrefsHelper.getBoolean("key_notify_toolbar", AppConfig.isNotifyToolbarOnByDefault());
        mPreferenceNotifyToolbar.setChecked(isOpen);
        // setChecked runs before the listener is attached, so loading the saved state does not
        // write it back or log an event.
        mPreferenceNotifyToolbar.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            SharedPrefsHelper.putBoolean("key_notify_toolbar", isChecked);
            ToolsNotification.refreshNotification(activity);
            // The old value is logged as the negation of the new one; for example, turning the
            // switch on logs old false and new true.
            EventTracker.logSwitchChanged("notification_bar", !isChecked, isChecked);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNotifyToolbar();
    }

    @OnClick(R.id.preference_notify_toolbar)
    void preference_notify_toolbar() {
        if (!ClickUtils.isClickAllowed()){
            return;
        }
        // The new state is the inverse of the saved value, not of the switch as shown; for
        // example, a saved true becomes false.
        boolean isOpen = !SharedPrefsHelper.getBoolean("key_notify_toolbar", AppConfig.isNotifyToolbarOnByDefault());
        mPreferenceNotifyToolbar.setChecked(isOpen);
        SharedPrefsHelper.putBoolean("key_notify_toolbar", isOpen);
        ToolsNotification.refreshNotification(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tools_setting;
    }
}
