package com.dalrezo.ads.permission;

import android.app.Dialog;

/**
 * Button choices of the permission dialog.
 */
public interface RentaRixDialogListener {
    void onGrant(Dialog dialog);

    void onLater(Dialog dialog);
}
