package org.dorralor.notificationhelper.notificationhelperlib;

import org.headsup.popup.window.HeadsUpPopup;

/**
 * When the heads-up popup closes, drops its pending auto-dismiss and the helper's reference.
 */
class PopupDismissListener implements HeadsUpPopup.OnDismissListener {
    final NotificationHelper helper;

    PopupDismissListener(NotificationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        helper.handler.removeCallbacks(helper.dismissTask);
        helper.popup = null;
    }
}
