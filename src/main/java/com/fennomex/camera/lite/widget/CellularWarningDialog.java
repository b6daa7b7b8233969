/*
 * Warns before using mobile data. OK stores upload consent in AppPreferences and then runs the
 * confirm action, while Cancel or Back only close the dialog.
 */
package com.fennomex.camera.lite.widget;

import android.app.Activity;
import android.app.AlertDialog;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.utils.AppPreferences;

/** Warns that uploading pictures may use mobile data; agreeing is remembered and runs the action. */
public class CellularWarningDialog {
    private final Activity activity;
    private Runnable confirmAction;

    public CellularWarningDialog(Activity activity) {
        this.activity = activity;
    }

    public void setConfirmAction(Runnable action) {
        confirmAction = action;
    }

    public void show() {
        // When the activity is finishing, the dialog is not shown and the action never runs.
        if (activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.cellular_warning_title)
                .setMessage(R.string.cellular_warning_message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // Consent is saved before the action runs, so the action already sees it set.
                    AppPreferences.getInstance().setUploadConsent(true);
                    // The field is read when the click happens, so an action set after show() is
                    // still used; a null action is skipped.
                    if (confirmAction != null) confirmAction.run();
                })
                .show();
    }
}
