package com.rentarix;

import android.content.Context;

/** The permission gate's dialog: the shared dialog, handing back this type from setListener. */
public class RentaRixDialog extends com.dalrezo.ads.permission.RentaRixDialog {
    public RentaRixDialog(Context context) {
        super(context);
    }

    @Override
    public RentaRixDialog setListener(com.dalrezo.ads.permission.RentaRixDialogListener listener) {
        super.setListener(listener);
        return this;
    }
}
