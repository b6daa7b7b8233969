/*
 * Builds a coin-unlock dialog from a layout. The unlock button passes the dialog to the caller's
 * listener, and the close button only dismisses it.
 */
package com.fennomex.camera.lite.credit.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.fennomex.camera.lite.credit.R;

/** Asks whether to unlock a paid resource with coins. */
public class UnlockDialog extends Dialog {
    public interface OnUnlockListener {
        void onUnlock(UnlockDialog dialog);
    }

    public UnlockDialog(Context context, String fromSource, OnUnlockListener listener) {
        super(context);
        setContentView(R.layout.credit_unlock_dialog);
        // Unlocking does not dismiss the dialog here. The listener receives the dialog so it can
        // close it once it has acted.
        findViewById(R.id.unlock_btn).setOnClickListener(v -> listener.onUnlock(this));
        findViewById(R.id.close_btn).setOnClickListener(v -> dismiss());
    }
}
