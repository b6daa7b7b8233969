package com.fennomex.camera.lite.activites;

import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.camera.lite.widget.ConfirmDialog;

/**
 * The "more" dialog: its cancel-side button ("Disable") turns the screenshot prompt off; "Not
 * now" just closes it.
 */
class ScreenShotDialogListener implements ConfirmDialog.Listener {
    private final ScreenShotActivity activity;

    ScreenShotDialogListener(ScreenShotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogCancel(int dialogId) {
        AppPreferences.getInstance().setScreenshotEnabled(false);
        activity.finish();
    }
}
