/*
 * Shows a notification-settings prompt with two buttons and logs its display in onCreate. Both
 * handlers ignore a tap when ClickUtils.isClickAllowed returns false. The later button only closes
 * the screen, while close first stores false under key_notify_toolbar and refreshes
 * ToolsNotification. Each handled tap is logged after finish.
 */
package com.fennomex.camera.lite.activites;

import android.os.Bundle;

import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.lite.notification.ToolsNotification;
import com.fennomex.camera.lite.prefs.SharedPrefsHelper;
import com.fennomex.camera.lite.statistics.EventTracker;
import com.fennomex.camera.lite.utils.ClickUtils;

public class ToolsNotificationActivity extends BaseActivity {
    @OnClick({R.id.later_btn})
    void later_btn() {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        finish();
        EventTracker.logClick("notification_dialog", "later", null);
    }

    @OnClick({R.id.close_btn})
    void close_btn() {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        // The preference is written before the refresh, so refreshNotification runs after the
        // stored value has changed.
        SharedPrefsHelper.putBoolean("key_notify_toolbar", false);
        ToolsNotification.refreshNotification(this);
        finish();
        EventTracker.logClick("notification_dialog", "close", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tools_notification_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.logShow("notification_dialog", null);
    }
}
