/*
 * Shows an OK/Cancel alert and reports the user's choice to the listener. OK reports true. Cancel
 * and any other dismissal, including Back, report false. The answered flag ensures that at most
 * one result is ever delivered.
 */
package com.fennomex.camera.lite.widget;

import android.app.Activity;
import android.app.AlertDialog;

/** Asks the user to allow one kind of data use; the answer goes to the listener once. */
public class AuthRequestDialog {
    private final Activity activity;
    private final String title;
    private final String message;
    private final Listener listener;
    private boolean answered;

    public interface Listener {
        void onAuthResult(boolean allowed);
    }

    public AuthRequestDialog(Activity activity, String title, String message, Listener listener) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.listener = listener;
    }

    private void answer(boolean allowed) {
        // A button click also dismisses the dialog, which fires the dismiss listener; without this
        // flag an OK would be followed by a false.
        if (answered) return;
        answered = true;
        if (listener != null) listener.onAuthResult(allowed);
    }

    public void showDialog() {
        // When the activity is finishing, no dialog appears and the listener is never called.
        if (activity.isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title)
                .setPositiveButton(android.R.string.ok, (d, w) -> answer(true))
                .setNegativeButton(android.R.string.cancel, (d, w) -> answer(false))
                .setOnDismissListener(d -> answer(false));
        // A null or empty message leaves the dialog with only a title and buttons.
        if (message != null && !message.isEmpty()) builder.setMessage(message);
        builder.show();
    }
}
