/*
 * Wraps another dismiss listener for a CoinsPresentDialog. On dismiss it first detaches itself
 * from the dialog, then calls the wrapped listener if one was given.
 */
package com.fennomex.camera.lite.credit;

import android.content.DialogInterface;

import com.fennomex.camera.lite.credit.ui.widget.CoinsPresentDialog;

final class CoinsPresentDismissListener implements DialogInterface.OnDismissListener {
    private final DialogInterface.OnDismissListener listener;
    private final CoinsPresentDialog dialog;

    CoinsPresentDismissListener(DialogInterface.OnDismissListener listener, CoinsPresentDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        // Detaching first means a later dismiss of the same dialog does not call the wrapped
        // listener again.
        dialog.setOnDismissListener(null);
        if (listener != null) {
            listener.onDismiss(d);
        }
    }
}
