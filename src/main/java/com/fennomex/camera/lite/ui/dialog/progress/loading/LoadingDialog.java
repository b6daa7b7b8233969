/*
 * Builds its layout in code: a horizontal row with a spinner and a message text, padded by 16dp.
 */
package com.fennomex.camera.lite.ui.dialog.progress.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A small non-cancellable dialog: spinner and a message. */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Converts 16dp to pixels; at a density of 2.0 this is 32 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setPadding(pad, 0, 0, 0);
        layout.addView(messageView);
        setContentView(layout);
        // Back presses and outside taps do not close it, so the caller must dismiss it.
        setCancelable(false);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
