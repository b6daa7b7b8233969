/*
 * Wraps show and dismiss so each acts only on a non-null dialog in the matching showing state
 * whose activity, if there is one, is not finishing. The longer-named methods only forward.
 */
package org.ellalor.account.core.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/** Shows and dismisses dialogs only while their activity is alive. */
public final class DialogUtils {
    private DialogUtils() {
    }

    private static boolean alive(Dialog dialog) {
        Context context = dialog.getContext();
        // Unwraps layers such as a themed wrapper around the activity until an Activity or a
        // non-wrapper context is reached.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // A dialog with no activity behind it counts as alive.
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    public static void show(Dialog dialog) {
        if (dialog != null && !dialog.isShowing() && alive(dialog)) {
            dialog.show();
        }
    }

    public static void showDialog(Dialog dialog) {
        show(dialog);
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing() && alive(dialog)) {
            dialog.dismiss();
        }
    }

    public static void dismissDialog(Dialog dialog) {
        dismiss(dialog);
    }
}
