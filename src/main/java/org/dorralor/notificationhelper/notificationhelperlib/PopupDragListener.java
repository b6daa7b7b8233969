package org.dorralor.notificationhelper.notificationhelperlib;

import org.headsup.popup.window.HeadsUpPopup;

/**
 * Holds the popup's auto-dismiss while the user drags it, and restarts the 5 s wait on release.
 */
class PopupDragListener implements HeadsUpPopup.StateDraggingListener {
    final NotificationHelper helper;

    PopupDragListener(NotificationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDragStart() {
        helper.handler.removeCallbacks(helper.dismissTask);
    }

    @Override
    public void onDragEnd() {
        helper.handler.removeCallbacks(helper.dismissTask);
        helper.handler.postDelayed(helper.dismissTask, 5000);
    }
}
