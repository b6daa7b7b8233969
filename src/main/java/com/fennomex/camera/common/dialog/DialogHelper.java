/*
 * Shows a dialog only when it is not already showing and its activity is neither finishing nor
 * destroyed. To find that activity, it unwraps the dialog's context. The alias methods delegate to
 * show or dismiss.
 */
package com.fennomex.camera.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/** Shows dialogs only while their activity is alive; dismisses them whenever they are showing. */
public class DialogHelper {
    private static Activity activityOf(Dialog dialog) {
        // Unwraps ContextWrapper layers until an Activity or a non-wrapper is reached; null means
        // no activity was found.
        Context c = dialog.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    private static boolean alive(Dialog dialog) {
        Activity a = activityOf(dialog);
        // A dialog with no activity behind it counts as alive and may be shown.
        return a == null || !a.isFinishing() && !a.isDestroyed();
    }

    public static void show(Dialog dialog) {
        if (dialog != null && !dialog.isShowing() && alive(dialog)) dialog.show();
    }

    public static void showDialog(Dialog dialog) {
        show(dialog);
    }

    /** True when the dialog is showing afterwards. */
    public static boolean showSafely(Dialog dialog) {
        show(dialog);
        // Checked after the call, so false also covers a null dialog or a finished activity.
        return dialog != null && dialog.isShowing();
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public static void dismissDialog(Dialog dialog) {
        dismiss(dialog);
    }
}
